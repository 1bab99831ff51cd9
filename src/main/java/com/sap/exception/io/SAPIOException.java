/*
 * A checked IOException that stores its message, cause, stack-trace printing and log settings in a
 * BaseExceptionInfo field, following the same scheme as the file-not-found exception in this
 * package. Each pattern-key constructor wraps the key and optional args in a
 * LocalizableTextFormatter. Public constructors bind it to IOResourceAccessor.getInstance(), while
 * protected ones take a ResourceAccessor from a subclass. That formatter, this exception and the
 * optional cause then form the info. Every constructor calls the no-argument super(), so
 * IOException's own message and cause stay unset and every public accessor reads through the info.
 */
package com.sap.exception.io;

import com.sap.exception.BaseExceptionInfo;
import com.sap.exception.IBaseException;
import com.sap.localization.LocalizableText;
import com.sap.localization.LocalizableTextFormatter;
import com.sap.localization.ResourceAccessor;
import com.sap.tc.logging.Category;
import com.sap.tc.logging.Location;

import java.io.IOException;
import java.io.PrintStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Locale;
import java.util.TimeZone;

/**
 * An <code>IOException</code> carrying a localizable message, by default
 * resolved through the IO resource accessor.
 */
public class SAPIOException extends IOException implements IBaseException {

  /* ---------------------------------------------------------------
   * Class constants
   * --------------------------------------------------------------- */

  public static final String DIRECTORY_PATH = "com.sap.exception.io_0001";
  /**
   * Like DIRECTORY_PATH, these constants are intended as the patternKey argument. They only have
   * meaning together with the accessor that the chosen constructor binds.
   */
  public static final String FILE_PATH = "com.sap.exception.io_0002";
  public static final String FILE_NOT_READABLE = "com.sap.exception.io_0003";
  public static final String FILE_NOT_WRITABLE = "com.sap.exception.io_0004";
  public static final String FILE_EMPTY = "com.sap.exception.io_0005";

  /* ---------------------------------------------------------------
   * Class members
   * --------------------------------------------------------------- */

  private BaseExceptionInfo info;

  /* ---------------------------------------------------------------
   * Constructors
   * --------------------------------------------------------------- */

  public SAPIOException(Throwable rootCause) {
    super();
    info = new BaseExceptionInfo(this, rootCause);
  }

  public SAPIOException(Location loc, Throwable rootCause) {
    super();
    info = new BaseExceptionInfo(loc, this, rootCause);
  }

  /**
   * Together with its protected twin below, this is the only constructor that sets a Category and
   * severity at construction time. All others leave those to the info until setLogSettings is
   * called.
   */
  public SAPIOException(Category cat, int severity, Location loc, String patternKey, Object[] args, Throwable rootCause) {
    super();
    info = new BaseExceptionInfo(cat, severity, loc, new LocalizableTextFormatter(IOResourceAccessor.getInstance(), patternKey, args), this,
        rootCause);
  }

  protected SAPIOException(Category cat, int severity, Location loc, ResourceAccessor resAccessor, String patternKey, Object[] args,
      Throwable rootCause) {
    super();
    // Protected so that subclasses can format keys from their own ResourceAccessor while the info
    // wiring stays the same.
    info = new BaseExceptionInfo(cat, severity, loc, new LocalizableTextFormatter(resAccessor, patternKey, args), this, rootCause);
  }

  public SAPIOException(String patternKey) {
    super();
    // This builds the info directly instead of chaining, with null arguments and no root cause.
    // The result matches the single-key constructor of SAPFileNotFoundException.
    info = new BaseExceptionInfo(new LocalizableTextFormatter(IOResourceAccessor.getInstance(), patternKey, null), this, null);
  }

  public SAPIOException(Location loc, String patternKey) {
    super();
    info = new BaseExceptionInfo(loc, new LocalizableTextFormatter(IOResourceAccessor.getInstance(), patternKey, null), this, null);
  }

  public SAPIOException(String patternKey, Object[] args) {
    super();
    info = new BaseExceptionInfo(new LocalizableTextFormatter(IOResourceAccessor.getInstance(), patternKey, args), this, null);
  }

  public SAPIOException(Location loc, String patternKey, Object[] args) {
    super();
    info = new BaseExceptionInfo(loc, new LocalizableTextFormatter(IOResourceAccessor.getInstance(), patternKey, args), this, null);
  }

  public SAPIOException(String patternKey, Throwable cause) {
    super();
    // The cause goes to the info and is not passed to IOException's super constructor, so it is
    // visible only through the overridden getCause.
    info = new BaseExceptionInfo(new LocalizableTextFormatter(IOResourceAccessor.getInstance(), patternKey, null), this, cause);
  }

  public SAPIOException(Location loc, String patternKey, Throwable cause) {
    super();
    info = new BaseExceptionInfo(loc, new LocalizableTextFormatter(IOResourceAccessor.getInstance(), patternKey, null), this, cause);
  }

  public SAPIOException(String patternKey, Object[] args, Throwable cause) {
    super();
    info = new BaseExceptionInfo(new LocalizableTextFormatter(IOResourceAccessor.getInstance(), patternKey, args), this, cause);
  }

  public SAPIOException(Location loc, String patternKey, Object[] args, Throwable cause) {
    super();
    info = new BaseExceptionInfo(loc, new LocalizableTextFormatter(IOResourceAccessor.getInstance(), patternKey, args), this, cause);
  }

  protected SAPIOException(ResourceAccessor resAccessor, String patternKey, Object[] args, Throwable cause) {
    super();
    // These two protected constructors add a subclass-chosen accessor to the args-and-cause forms
    // above. The Location variant passes the log location to the info as well.
    info = new BaseExceptionInfo(new LocalizableTextFormatter(resAccessor, patternKey, args), this, cause);
  }

  protected SAPIOException(Location loc, ResourceAccessor resAccessor, String patternKey, Object[] args, Throwable cause) {
    super();
    info = new BaseExceptionInfo(loc, new LocalizableTextFormatter(resAccessor, patternKey, args), this, cause);
  }

  /* ---------------------------------------------------------------
   * Delegations
   * --------------------------------------------------------------- */

  public Throwable initCause(Throwable cause) {
    // Throwable's own initCause is never reached, so its cause field stays unset. Returning the
    // info's result keeps initCause and getCause in agreement.
    return info.initCause(cause);
  }

  public Throwable getCause() {
    return info.getCause();
  }

  public String getLocalizedMessage() {
    // Because Throwable.toString calls getLocalizedMessage, this override also determines the text
    // that toString and the stack-trace header show.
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
    // Calls the inherited printStackTrace through super, skipping the info-based overrides below,
    // and gathers the text in a StringWriter. The first line and any "Caused by" section still use
    // the overridden getLocalizedMessage and getCause.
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
    // The getLogCategory, getLogSeverity and getLogLocation methods below read the same info, so
    // they report these values afterwards.
    info.setLogSettings(cat, severity, loc);
  }

  public void log() {
    info.log();
  }

  @Override
  public void printStackTrace() {
    // All three printStackTrace overrides hand output to the info. The inherited JDK format is
    // reachable only through getSystemStackTraceString above.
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
    // Makes getMessage equal to the no-argument localized message. The inherited version would
    // return null, because super() received no message.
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

} // end of class SAPIOException
