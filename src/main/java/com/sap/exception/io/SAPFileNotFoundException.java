/*
 * A checked FileNotFoundException that keeps its message, cause, stack-trace printing and log
 * settings in a BaseExceptionInfo field, using the same delegation scheme as the runtime base
 * exception. Each constructor that takes a pattern key wraps it and its arguments in a
 * LocalizableTextFormatter. The public constructors bind that formatter to
 * IOResourceAccessor.getInstance(), and the protected ones bind it to a ResourceAccessor the
 * caller supplies. The text, this exception and the cause then go to the info. Every constructor
 * reaches the no-argument super(), so FileNotFoundException's own message and cause stay unset and
 * only the overridden getters reveal them.
 */
package com.sap.exception.io;

import com.sap.exception.BaseExceptionInfo;
import com.sap.exception.IBaseException;
import com.sap.localization.LocalizableText;
import com.sap.localization.LocalizableTextFormatter;
import com.sap.localization.ResourceAccessor;
import com.sap.tc.logging.Category;
import com.sap.tc.logging.Location;

import java.io.FileNotFoundException;
import java.io.PrintStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Locale;
import java.util.TimeZone;

/**
 * An exception that is thrown when a file is not found.
 */
public class SAPFileNotFoundException extends FileNotFoundException implements IBaseException {

  /* ---------------------------------------------------------------
   * Class constants
   * --------------------------------------------------------------- */

  public static final String FILE_NOT_EXISTENT = "com.sap.exception.io_0006";

  /* ---------------------------------------------------------------
   * Class members
   * --------------------------------------------------------------- */

  private BaseExceptionInfo info;

  /* ---------------------------------------------------------------
   * Constructors
   * --------------------------------------------------------------- */

  public SAPFileNotFoundException(Throwable rootCause) {
    super();
    info = new BaseExceptionInfo(this, rootCause);
  }

  public SAPFileNotFoundException(Location loc, Throwable rootCause) {
    super();
    info = new BaseExceptionInfo(loc, this, rootCause);
  }

  /**
   * This constructor and its protected twin below are the only ones that take a Category and
   * severity up front. The key and args are wrapped in a formatter on the IO accessor before the
   * info is built.
   */
  public SAPFileNotFoundException(Category cat, int severity, Location loc, String patternKey, Object[] args, Throwable rootCause) {
    super();
    info = new BaseExceptionInfo(cat, severity, loc, new LocalizableTextFormatter(IOResourceAccessor.getInstance(), patternKey, args),
        this, rootCause);
  }

  /**
   * Protected, so a subclass can supply its own ResourceAccessor and use keys from another
   * resource bundle while keeping the same info wiring.
   */
  protected SAPFileNotFoundException(Category cat, int severity, Location loc, ResourceAccessor resAccessor, String patternKey, Object[] args,
      Throwable rootCause) {
    super();
    info = new BaseExceptionInfo(cat, severity, loc, new LocalizableTextFormatter(resAccessor, patternKey, args), this, rootCause);
  }

  public SAPFileNotFoundException(String patternKey) {
    // Resolves to the (String, Object[], Throwable) constructor, because that is the only
    // three-argument signature that starts with a String. The result has null arguments and no
    // cause.
    this(patternKey, null, null);
  }

  public SAPFileNotFoundException(Location loc, String patternKey) {
    super();
    // With no args supplied, the formatter receives null for them and the info receives null as
    // the root cause.
    info = new BaseExceptionInfo(loc, new LocalizableTextFormatter(IOResourceAccessor.getInstance(), patternKey, null), this, null);
  }

  public SAPFileNotFoundException(String patternKey, Object[] args) {
    super();
    info = new BaseExceptionInfo(new LocalizableTextFormatter(IOResourceAccessor.getInstance(), patternKey, args), this, null);
  }

  public SAPFileNotFoundException(Location loc, String patternKey, Object[] args) {
    super();
    info = new BaseExceptionInfo(loc, new LocalizableTextFormatter(IOResourceAccessor.getInstance(), patternKey, args), this, null);
  }

  public SAPFileNotFoundException(String patternKey, Throwable cause) {
    super();
    // The cause goes only to the info; FileNotFoundException offers no constructor that takes one.
    info = new BaseExceptionInfo(new LocalizableTextFormatter(IOResourceAccessor.getInstance(), patternKey, null), this, cause);
  }

  public SAPFileNotFoundException(Location loc, String patternKey, Throwable cause) {
    super();
    info = new BaseExceptionInfo(loc, new LocalizableTextFormatter(IOResourceAccessor.getInstance(), patternKey, null), this, cause);
  }

  public SAPFileNotFoundException(String patternKey, Object[] args, Throwable cause) {
    super();
    info = new BaseExceptionInfo(new LocalizableTextFormatter(IOResourceAccessor.getInstance(), patternKey, args), this, cause);
  }

  public SAPFileNotFoundException(Location loc, String patternKey, Object[] args, Throwable cause) {
    super();
    info = new BaseExceptionInfo(loc, new LocalizableTextFormatter(IOResourceAccessor.getInstance(), patternKey, args), this, cause);
  }

  protected SAPFileNotFoundException(ResourceAccessor resAccessor, String patternKey, Object[] args, Throwable cause) {
    // Like the protected constructor above, these two let a subclass swap the resource accessor
    // while keeping the same message and cause wiring as the public constructors.
    super();
    info = new BaseExceptionInfo(new LocalizableTextFormatter(resAccessor, patternKey, args), this, cause);
  }

  protected SAPFileNotFoundException(Location loc, ResourceAccessor resAccessor, String patternKey, Object[] args, Throwable cause) {
    super();
    info = new BaseExceptionInfo(loc, new LocalizableTextFormatter(resAccessor, patternKey, args), this, cause);
  }

  /* ---------------------------------------------------------------
   * Delegations
   * --------------------------------------------------------------- */

  public Throwable initCause(Throwable cause) {
    // Throwable's own initCause is never called, so its cause field stays empty. getCause below
    // must therefore read from the info as well.
    return info.initCause(cause);
  }

  public Throwable getCause() {
    return info.getCause();
  }

  public String getLocalizedMessage() {
    // Throwable.toString calls getLocalizedMessage, so this override also puts the info's text
    // into toString and into the header of every stack trace.
    return info.getLocalizedMessage();
  }

  public LocalizableText getLocalizableMessage() {
    return info.getLocalizableMessage();
  }

  public String getLocalizedMessage(Locale loc) {
    return info.getLocalizedMessage(loc);
  }

  public String getLocalizedMessage(TimeZone timeZone) {
    return info.getLocalizedMessage(timeZone);
  }

  public String getLocalizedMessage(Locale loc, TimeZone timeZone) {
    return info.getLocalizedMessage(loc, timeZone);
  }

  public String getNestedLocalizedMessage() {
    return info.getNestedLocalizedMessage();
  }

  public String getNestedLocalizedMessage(Locale loc) {
    return info.getNestedLocalizedMessage(loc);
  }

  public String getNestedLocalizedMessage(TimeZone timeZone) {
    return info.getNestedLocalizedMessage(timeZone);
  }

  public String getNestedLocalizedMessage(Locale loc, TimeZone timeZone) {
    return info.getNestedLocalizedMessage(loc, timeZone);
  }

  public void finallyLocalize() {
    info.finallyLocalize();
  }

  public void finallyLocalize(Locale loc) {
    info.finallyLocalize(loc);
  }

  public void finallyLocalize(TimeZone timeZone) {
    info.finallyLocalize(timeZone);
  }

  public void finallyLocalize(Locale loc, TimeZone timeZone) {
    info.finallyLocalize(loc, timeZone);
  }

  @Override
  public String getSystemStackTraceString() {
    StringWriter s = new StringWriter();
    // Uses FileNotFoundException's inherited printStackTrace through super, bypassing the
    // info-based overrides below, and captures the output in a StringWriter. The header and any
    // "Caused by" part still come from the overridden getLocalizedMessage and getCause.
    super.printStackTrace(new PrintWriter(s));
    return s.toString();
  }

  public String getStackTraceString() {
    return info.getStackTraceString();
  }

  public String getNestedStackTraceString() {
    return info.getNestedStackTraceString();
  }

  /* ---------------------------------------------------------------
   * Logging delegation
   * --------------------------------------------------------------- */

  public void setLogSettings(Category cat, int severity, Location loc) {
    // The getLog getters further down read the same info, so they reflect the values set here.
    info.setLogSettings(cat, severity, loc);
  }

  public void log() {
    info.log();
  }

  @Override
  public void printStackTrace() {
    // Standard printStackTrace calls are routed to the info. Only getSystemStackTraceString above
    // still yields the inherited JDK output.
    info.printStackTrace();
  }

  @Override
  public void printStackTrace(PrintStream s) {
    info.printStackTrace(s);
  }

  @Override
  public void printStackTrace(PrintWriter s) {
    info.printStackTrace(s);
  }

  public String getMessage() {
    // Mirrors the no-argument localized text. Without this override the inherited getMessage would
    // return null, because super() got no message.
    return getLocalizedMessage();
  }

  public Category getLogCategory() {
    return info.getLogCategory();
  }

  public int getLogSeverity() {
    return info.getLogSeverity();
  }

  public Location getLogLocation() {
    return info.getLogLocation();
  }

  public void restoreLogSettings() {
    info.restoreLogSettings();
  }

} // end of class SAPFileNotFoundException
