package com.sap.exception;

import com.sap.localization.LocalizableText;
import com.sap.tc.logging.Category;
import com.sap.tc.logging.Location;

import java.io.PrintStream;
import java.io.PrintWriter;
import java.util.Locale;
import java.util.TimeZone;

/**
 * This interface defines the functions of a SAP Base Exception.
 */
public interface IBaseException {

  /* ---------------------------------------------------------------
   * interface constants
   * --------------------------------------------------------------- */

  public static final Category audit = Category.getCategory("/System/Audit");

  /**
   * Default locale for English,
   * to free programmer from the need of passing
   * the default locale throughout all methods.
   */
  public static final Locale defaultLocale = new Locale("en", "");
  
  /* ---------------------------------------------------------------
   * interface functions
   * --------------------------------------------------------------- */

  /**
   * Override, but do not set cause (delegated).
   * 
   * @param cause nested cause Throwable
   * @see java.lang.Throwable#initCause(Throwable)
   */
  public Throwable initCause(Throwable cause);

  /**
   * Delegates to an underlying Base Exception.  
   * 
   * @return nested cause, if any
   * @see java.lang.Throwable#getCause()
   */
  public Throwable getCause();

  /**
   * Return non-localized exception message.
   * 
   * @return non-localized exception message, if available
   */
  public LocalizableText getLocalizableMessage();

  /**
   * Return localized exception message.
   * 
   * @return localized exception message in default locale
   */
  public String getLocalizedMessage();

  /**
   * Return localized exception message for the specified locale.
   * 
   * @param loc Locale to use
   * @return localized exception message for the given locale
   */
  public String getLocalizedMessage(Locale loc);

  /**
   * Return localized exception message for the specified timeZone.
   * 
   * @param timeZone TimeZone to use
   * @return localized exception message for the given time zone
   */
  public String getLocalizedMessage(TimeZone timeZone);

  /**
   * Return localized exception message for the specified locale and timeZone.
   * 
   * @param loc Locale to use
   * @param timeZone TimeZone to use
   * @return localized exception message for the given locale and time zone
   */
  public String getLocalizedMessage(Locale loc, TimeZone timeZone);

  /**
   * Return localized exception message for all exceptions in the chain.
   * 
   * @return localized exception message, including nested messages
   */
  public String getNestedLocalizedMessage();

  /**
   * Return localized exception message for all exceptions in the chain
   * for the specified locale.
   * 
   * @param loc Locale to use
   * @return localized exception message for the given locale, including nested messages
   */
  public String getNestedLocalizedMessage(Locale loc);

  /**
   * Return localized exception message for all exceptions in the chain
   * for the specified timeZone. 
   * 
   * @param timeZone Timezone to use
   * @return localized exception message for the given time zone, including nested messages
   */
  public String getNestedLocalizedMessage(TimeZone timeZone);

  /**
   * Return localized exception message for all exceptions in the chain
   * for the specified locale and timeZone.
   * 
   * @param loc Locale to use
   * @param timeZone TimeZone to use
   * @return localized exception message for the given locale and time zone, including the nested messages.
   */
  public String getNestedLocalizedMessage(Locale loc, TimeZone timeZone);

  /**
   * Finally localizes a not yet localized LocalizableText.
   * The default locale and Timezone is used.
   * 
   * So every subsequent getLocalizedMessage() will use the cached localized messages.
   */
  public void finallyLocalize();

  /**
   * Finally localizes a not yet localized LocalizableText.
   * So every subsequent getLocalizedMessage() will use the cached localized messages.
   * 
   * @param loc Locale to localize pattern 
   */
  public void finallyLocalize(Locale loc);

  /**
   * Finally localizes a not yet localized LocalizableText.
   * So every subsequent getLocalizedMessage() will use the cached localized messages.
   * 
   * @param timeZone and TimeZone to localize pattern parameters
   */
  public void finallyLocalize(TimeZone timeZone);

  /**
   * Finally localizes a not yet localized LocalizableText.
   * So every subsequent getLocalizedMessage() will use the cached localized messages.
   * 
   * @param loc Locale to localize pattern
   * @param timeZone and TimeZone to localize pattern parameters
   */
  public void finallyLocalize(Locale loc, TimeZone timeZone);

  /**
   * Returns the System Stack trace.
   * 
   * @return stack trace within this single exception separated by newlines
   */
  public String getSystemStackTraceString();

  /**
   * Returns the SAP Stack trace.
   * 
   * @return stack trace within this single exception separated by newlines
   */
  public String getStackTraceString();

  /**
   * Returns the stack trace within a nested exception having cause getter.
   * @return nested stack trace, if any
   */
  public String getNestedStackTraceString();

  /**
   * Prints exception including SAP stack info.
   * 
   * @see java.lang.Throwable#printStackTrace()
   */
  public void printStackTrace();

  /**
   * Prints exception including SAP stack info.
   * 
   * @param s print stream
   * @see java.lang.Throwable#printStackTrace(PrintStream)
   */
  public void printStackTrace(PrintStream s);

  /**
   * Prints exception including SAP stack info.
   * 
   * @param s print writer
   * @see java.lang.Throwable#printStackTrace(PrintWriter)
   */
  public void printStackTrace(PrintWriter s);

  /**
   * Overrides the Log Settings for this object.
   * 
   * @param cat Category
   * @param severity severity (debug, error, warning)
   * @param loc Location
   * @see com.sap.tc.logging.Category
   * @see com.sap.tc.logging.Location
   */
  public void setLogSettings(Category cat, int severity, Location loc);

  /**
   * Writes log using the specific settings, if any.
   */
  public void log();

} // end of IBaseException
