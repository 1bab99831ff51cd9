/*
 * An unchecked exception that keeps its message, cause, stack-trace output and log settings in one
 * BaseExceptionInfo field rather than in Throwable's own state. Every constructor ends in the
 * no-argument super() and then builds that info from the pieces it was given: a log Location, a
 * Category with severity, a LocalizableText, a resource accessor with pattern key and parameters,
 * or a root cause. Most constructors also hand this exception to the info. The public methods
 * forward to the info, so Throwable's detail message and cause stay unset, and getMessage,
 * getCause and printStackTrace must all go through the info to see them.
 */
package com.sap.exception;

import com.sap.localization.LocalizableText;
import com.sap.localization.ResourceAccessor;
import com.sap.tc.logging.Category;
import com.sap.tc.logging.Location;

import java.io.PrintStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Locale;
import java.util.TimeZone;

/**
 * SAP base runtime exception.
 */
public class BaseRuntimeException extends RuntimeException implements IBaseException {

  /**
   * serialVersionUID.
   */
  private static final long serialVersionUID = -7638151717837638447L;

  /**
   * exception info.
   */
  private BaseExceptionInfo exceptionInfo;

  public BaseRuntimeException() {
    super();
    exceptionInfo = new BaseExceptionInfo(this);
  }

  public BaseRuntimeException(Location loc) {
    super();
    exceptionInfo = new BaseExceptionInfo(loc, this);
  }

  /**
   * Stores a prepared info as is. Unlike the other constructors, this one does not pass this
   * exception to the info. A null info makes every delegating method below throw
   * NullPointerException, since each of them dereferences the field.
   */
  public BaseRuntimeException(BaseExceptionInfo info) {
    super();
    exceptionInfo = info;
  }
  
  public BaseRuntimeException(Throwable rootCause) {
    super();
    exceptionInfo = new BaseExceptionInfo(this, rootCause);
  }

  public BaseRuntimeException(Location loc, Throwable rootCause) {
    super();
    exceptionInfo = new BaseExceptionInfo(loc, this, rootCause);
  }

  public BaseRuntimeException(LocalizableText locMessage) {
    super();
    exceptionInfo = new BaseExceptionInfo(locMessage, this);
  }

  public BaseRuntimeException(Location loc, LocalizableText locMessage) {
    super();
    exceptionInfo = new BaseExceptionInfo(loc, locMessage, this);
  }

  public BaseRuntimeException(LocalizableText locMessage, Throwable rootCause) {
    super();
    exceptionInfo = new BaseExceptionInfo(locMessage, this, rootCause);
  }

  public BaseRuntimeException(Location loc, LocalizableText locMessage, Throwable rootCause) {
    super();
    exceptionInfo = new BaseExceptionInfo(loc, locMessage, this, rootCause);
  }

  public BaseRuntimeException(Category cat, int severity, Location loc, LocalizableText locMessage, Throwable rootCause) {
    super();
    exceptionInfo = new BaseExceptionInfo(cat, severity, loc, locMessage, this, rootCause);
  }

  public BaseRuntimeException(ResourceAccessor accessor, String patternKey) {
    // Resolves to the (accessor, patternKey, Object[], Throwable) constructor and fills the
    // missing parameters and root cause with null.
    this(accessor, patternKey, null, null);
  }

  /**
   * The Location variants cannot chain, because the chained constructors take no Location. They
   * pass null for the absent parameters and root cause straight to the info instead.
   */
  public BaseRuntimeException(Location loc, ResourceAccessor accessor, String patternKey) {
    super();
    exceptionInfo = new BaseExceptionInfo(loc, accessor, patternKey, null, this, null);
  }

  public BaseRuntimeException(ResourceAccessor accessor, String patternKey, Throwable rootCause) {
    this(accessor, patternKey, null, rootCause);
  }

  public BaseRuntimeException(Location loc, ResourceAccessor accessor, String patternKey, Throwable rootCause) {
    super();
    exceptionInfo = new BaseExceptionInfo(loc, accessor, patternKey, null, this, rootCause);
  }

  public BaseRuntimeException(ResourceAccessor accessor, String patternKey, Object[] parameters) {
    this(accessor, patternKey, parameters, null);
  }

  public BaseRuntimeException(Location loc, ResourceAccessor accessor, String patternKey, Object[] parameters) {
    super();
    exceptionInfo = new BaseExceptionInfo(loc, accessor, patternKey, parameters, this, null);
  }

  public BaseRuntimeException(ResourceAccessor accessor, String patternKey, Object[] parameters, Throwable rootCause) {
    super();
    exceptionInfo = new BaseExceptionInfo(accessor, patternKey, parameters, this, rootCause);
  }

  public BaseRuntimeException(Location loc, ResourceAccessor accessor, String patternKey, Object[] parameters, Throwable rootCause) {
    super();
    exceptionInfo = new BaseExceptionInfo(loc, accessor, patternKey, parameters, this, rootCause);
  }

  /**
   * Only this constructor and the LocalizableText one with Category take a Category and severity
   * up front. With the other constructors, getLogCategory and getLogSeverity report whatever the
   * info holds until setLogSettings changes it.
   */
  public BaseRuntimeException(Category cat, int severity, Location loc, ResourceAccessor accessor, String patternKey, Object[] parameters,
      Throwable rootCause) {
    super();
    exceptionInfo = new BaseExceptionInfo(cat, severity, loc, accessor, patternKey, parameters, this, rootCause);
  }

  /**
   * The Msg variants pass the accessor and LocalizableText.Msg to the info unchanged. Those
   * without a cause argument pass null as the root cause.
   */
  public BaseRuntimeException(ResourceAccessor accessor, LocalizableText.Msg msg) {
    super();
    exceptionInfo = new BaseExceptionInfo(accessor, msg, this, null);
  }

  public BaseRuntimeException(Location loc, ResourceAccessor accessor, LocalizableText.Msg msg) {
    super();
    exceptionInfo = new BaseExceptionInfo(loc, accessor, msg, this, null);
  }

  public BaseRuntimeException(ResourceAccessor accessor, LocalizableText.Msg msg, Throwable rootCause) {
    super();
    exceptionInfo = new BaseExceptionInfo(accessor, msg, this, rootCause);
  }

  public BaseRuntimeException(Location loc, ResourceAccessor accessor, LocalizableText.Msg msg, Throwable rootCause) {
    super();
    exceptionInfo = new BaseExceptionInfo(loc, accessor, msg, this, rootCause);
  }

  /* ---------------------------------------------------------------
   * Delegations
   * --------------------------------------------------------------- */

  public Throwable initCause(Throwable cause) {
    // Throwable's own initCause is never invoked, so its cause field stays unset. The value the
    // info returns is passed back, which keeps getCause below consistent with what initCause
    // recorded.
    return exceptionInfo.initCause(cause);
  }

  public Throwable getCause() {
    return exceptionInfo.getCause();
  }

  public LocalizableText getLocalizableMessage() {
    return exceptionInfo.getLocalizableMessage();
  }

  /**
   * Throwable.toString calls getLocalizedMessage, so this override also makes toString show the
   * info's text rather than the unset detail message.
   */
  public String getLocalizedMessage() {
    return exceptionInfo.getLocalizedMessage();
  }

  public String getLocalizedMessage(Locale loc) {
    return exceptionInfo.getLocalizedMessage(loc);
  }

  public String getLocalizedMessage(TimeZone timeZone) {
    return exceptionInfo.getLocalizedMessage(timeZone);
  }

  public String getLocalizedMessage(Locale loc, TimeZone timeZone) {
    return exceptionInfo.getLocalizedMessage(loc, timeZone);
  }

  public String getNestedLocalizedMessage() {
    return exceptionInfo.getNestedLocalizedMessage();
  }

  public String getNestedLocalizedMessage(Locale loc) {
    return exceptionInfo.getNestedLocalizedMessage(loc);
  }

  public String getNestedLocalizedMessage(TimeZone timeZone) {
    return exceptionInfo.getNestedLocalizedMessage(timeZone);
  }

  public String getNestedLocalizedMessage(Locale loc, TimeZone timeZone) {
    return exceptionInfo.getNestedLocalizedMessage(loc, timeZone);
  }

  /**
   * Each finallyLocalize overload forwards only the arguments it received. Any Locale or TimeZone
   * the caller leaves out is left for the info to choose.
   */
  public void finallyLocalize() {
    exceptionInfo.finallyLocalize();
  }

  public void finallyLocalize(Locale loc) {
    exceptionInfo.finallyLocalize(loc);
  }

  public void finallyLocalize(TimeZone timeZone) {
    exceptionInfo.finallyLocalize(timeZone);
  }

  public void finallyLocalize(Locale loc, TimeZone timeZone) {
    exceptionInfo.finallyLocalize(loc, timeZone);
  }

  @Override
  public String getSystemStackTraceString() {
    // Calls Throwable's own printStackTrace through super, which skips the delegating overrides
    // below, and collects the output in memory. The header still comes from the overridden
    // getLocalizedMessage via toString, and any "Caused by" section from the overridden getCause.
    StringWriter s = new StringWriter();
    super.printStackTrace(new PrintWriter(s));
    return s.toString();
  }

  public String getStackTraceString() {
    return exceptionInfo.getStackTraceString();
  }

  public String getNestedStackTraceString() {
    return exceptionInfo.getNestedStackTraceString();
  }

  @Override
  public void printStackTrace() {
    // All three printStackTrace overrides send output through the info, so the standard Throwable
    // entry points print the info's format. getSystemStackTraceString above is the way to get the
    // JDK format instead.
    exceptionInfo.printStackTrace();
  }

  @Override
  public void printStackTrace(PrintStream s) {
    exceptionInfo.printStackTrace(s);
  }

  @Override
  public void printStackTrace(PrintWriter s) {
    exceptionInfo.printStackTrace(s);
  }

  public Category getLogCategory() {
    return exceptionInfo.getLogCategory();
  }

  public int getLogSeverity() {
    return exceptionInfo.getLogSeverity();
  }

  public Location getLogLocation() {
    return exceptionInfo.getLogLocation();
  }

  public void setLogSettings(Category cat, int severity, Location loc) {
    // The getLog getters above read the same info, so they report the Category, severity and
    // Location set here.
    exceptionInfo.setLogSettings(cat, severity, loc);
  }

  public void log() {
    exceptionInfo.log();
  }

  public String getMessage() {
    // Returns the no-argument localized text, so getMessage and getLocalizedMessage give the same
    // string. Without this override Throwable.getMessage would return null, because super()
    // received no message.
    return getLocalizedMessage();
  }

  public void trace(int severity, Location loc) {
    exceptionInfo.trace(severity, loc);
  }

  public void trace(int severity, Location loc, String subloc) {
    exceptionInfo.trace(severity, loc, subloc);
  }
  
  public void restoreLogSettings() {
    exceptionInfo.restoreLogSettings();
  }

}
