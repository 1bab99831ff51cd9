/*
 * A NumberFormatException that keeps all of its state in one BaseExceptionInfo, built by whichever
 * constructor runs. That object holds this exception, an optional cause, an optional Location, a
 * log Category and severity, and a LocalizableTextFormatter. The formatter pairs a resource
 * accessor with a pattern key and an argument array. Public constructors use
 * StandardResourceAccessor.getInstance() as the accessor and protected ones accept the caller's.
 * The class also declares public key strings that callers can pass as patternKey. Message
 * retrieval, cause handling, stack trace printing and logging are all forwarded to the info
 * object.
 */
package com.sap.exception.standard;

import com.sap.exception.BaseExceptionInfo;
import com.sap.exception.IBaseException;
import com.sap.localization.LocalizableText;
import com.sap.localization.LocalizableTextFormatter;
import com.sap.localization.ResourceAccessor;
import com.sap.tc.logging.Category;
import com.sap.tc.logging.Location;

import java.io.PrintStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Locale;
import java.util.TimeZone;

public class SAPNumberFormatException extends NumberFormatException implements IBaseException {

    /**
     * Public key strings available as the patternKey argument of the constructors below. They are
     * grouped by the kind of value being converted, with separate parameter and property forms for
     * boolean, long, double and integer.
     */
    public static final String NOT_HEX_CHARACTER = "com.sap.exception.standard_0014";
    public static final String NOT_HEX_CHARACTERS = "com.sap.exception.standard_0015";
    public static final String PARAMETER_BOOLEAN_CONVERSION_ERROR = "com.sap.exception.standard_0016";
    public static final String PARAMETER_LONG_CONVERSION_ERROR = "com.sap.exception.standard_0023";
    public static final String PARAMETER_DOUBLE_CONVERSION_ERROR = "com.sap.exception.standard_0021";
    public static final String PARAMETER_INTEGER_CONVERSION_ERROR = "com.sap.exception.standard_0019";
    public static final String PROPERTY_BOOLEAN_CONVERSION_ERROR = "com.sap.exception.standard_0017";
    public static final String PROPERTY_LONG_CONVERSION_ERROR = "com.sap.exception.standard_0022";
    public static final String PROPERTY_DOUBLE_CONVERSION_ERROR = "com.sap.exception.standard_0020";
    public static final String PROPERTY_INTEGER_CONVERSION_ERROR = "com.sap.exception.standard_0018";

    /**
     * Created in every constructor and never replaced; all delegating methods rely on it being
     * assigned.
     */
    private BaseExceptionInfo info;

    /**
     * Only the cause and this exception are recorded; no pattern key or formatter is supplied.
     */
    public SAPNumberFormatException(Throwable rootException) {
        info = new BaseExceptionInfo(this, rootException);
    }

    public SAPNumberFormatException(Location loc, Throwable rootException) {
        info = new BaseExceptionInfo(loc, this, rootException);
    }

    /**
     * The only public constructor that also fixes the log category, severity and location when the
     * exception is created.
     */
    public SAPNumberFormatException(Category cat, int severity, Location loc, String patternKey, Object args[], Throwable rootException) {
        info = new BaseExceptionInfo(cat, severity, loc, new LocalizableTextFormatter(StandardResourceAccessor.getInstance(), patternKey, args), this, rootException);
    }

    /**
     * Protected counterpart of the constructor above: the formatter uses the given
     * ResourceAccessor instead of the standard one.
     */
    protected SAPNumberFormatException(Category cat, int severity, Location loc, ResourceAccessor resAccessor, String patternKey, Object args[], Throwable rootException) {
        info = new BaseExceptionInfo(cat, severity, loc, new LocalizableTextFormatter(resAccessor, patternKey, args), this, rootException);
    }

    public SAPNumberFormatException(String patternKey) {
        // A key with no arguments gets a null array.
        info = new BaseExceptionInfo(new LocalizableTextFormatter(StandardResourceAccessor.getInstance(), patternKey, null), this, null);
    }

    public SAPNumberFormatException(Location loc, String patternKey) {
        info = new BaseExceptionInfo(loc, new LocalizableTextFormatter(StandardResourceAccessor.getInstance(), patternKey, null), this, null);
    }

    public SAPNumberFormatException(String patternKey, Object[] args) {
        info = new BaseExceptionInfo(new LocalizableTextFormatter(StandardResourceAccessor.getInstance(), patternKey, args), this, null);
    }

    public SAPNumberFormatException(Location loc, String patternKey, Object[] args) {
        info = new BaseExceptionInfo(loc, new LocalizableTextFormatter(StandardResourceAccessor.getInstance(), patternKey, args), this, null);
    }

    /**
     * Builds the formatter directly with a null argument array rather than chaining to another
     * constructor. The result matches the (String, Object[], Throwable) constructor called with
     * null arguments.
     */
    public SAPNumberFormatException(String patternKey, Throwable cause) {
        info = new BaseExceptionInfo(new LocalizableTextFormatter(StandardResourceAccessor.getInstance(), patternKey, null), this, cause);
    }

    public SAPNumberFormatException(Location loc, String patternKey, Throwable cause) {
        info = new BaseExceptionInfo(loc, new LocalizableTextFormatter(StandardResourceAccessor.getInstance(), patternKey, null), this, cause);
    }

    /**
     * With args null and rootException null, this produces the same state as the single-argument
     * patternKey constructor.
     */
    public SAPNumberFormatException(String patternKey, Object[] args, Throwable rootException) {

        info = new BaseExceptionInfo(new LocalizableTextFormatter(StandardResourceAccessor.getInstance(), patternKey, args), this, rootException);
    }

    public SAPNumberFormatException(Location loc, String patternKey, Object[] args, Throwable rootException) {

        info = new BaseExceptionInfo(loc, new LocalizableTextFormatter(StandardResourceAccessor.getInstance(), patternKey, args), this, rootException);
    }

    /**
     * Lets a subclass or a class in this package format the pattern key from its own resources
     * without giving a Location.
     */
    protected SAPNumberFormatException(ResourceAccessor resAccessor, String patternKey, Object[] args, Throwable rootException) {

        info = new BaseExceptionInfo(new LocalizableTextFormatter(resAccessor, patternKey, args), this, rootException);
    }

    protected SAPNumberFormatException(Location loc, ResourceAccessor resAccessor, String patternKey, Object[] args, Throwable rootException) {

        info = new BaseExceptionInfo(loc, new LocalizableTextFormatter(resAccessor, patternKey, args), this, rootException);
    }

    /**
     * The cause lives in info, so initCause and getCause form a pair that must both keep
     * delegating.
     */
    public Throwable initCause(Throwable newCause) {
        return info.initCause(newCause);
    }

    public Throwable getCause() {
        return info.getCause();
    }

    /**
     * Also backs getMessage, so both return the same text.
     */
    public String getLocalizedMessage() {
        return info.getLocalizedMessage();
    }

    public LocalizableText getLocalizableMessage() {
        return info.getLocalizableMessage();
    }

    public String getLocalizedMessage(Locale locale) {
        return info.getLocalizedMessage(locale);
    }

    public String getLocalizedMessage(TimeZone timeZone) {
        return info.getLocalizedMessage(timeZone);
    }

    public String getLocalizedMessage(Locale locale, TimeZone timeZone) {
        return info.getLocalizedMessage(locale, timeZone);
    }

    /**
     * The same four variants as getLocalizedMessage (default, Locale, TimeZone, both), all
     * forwarded to info.
     */
    public String getNestedLocalizedMessage() {
        return info.getNestedLocalizedMessage();
    }

    public String getNestedLocalizedMessage(Locale locale) {
        return info.getNestedLocalizedMessage(locale);
    }

    public String getNestedLocalizedMessage(TimeZone timeZone) {
        return info.getNestedLocalizedMessage(timeZone);
    }

    public String getNestedLocalizedMessage(Locale locale, TimeZone timeZone) {
        return info.getNestedLocalizedMessage(locale, timeZone);
    }

    /**
     * All four overloads of finallyLocalize pass their locale and time zone straight to info.
     */
    public void finallyLocalize() {
        info.finallyLocalize();
    }

    public void finallyLocalize(Locale locale) {
        info.finallyLocalize(locale);
    }

    public void finallyLocalize(TimeZone timeZone) {
        info.finallyLocalize(timeZone);
    }

    public void finallyLocalize(Locale locale, TimeZone timeZone) {
        info.finallyLocalize(locale, timeZone);
    }

    /**
     * Prints through Throwable's own printStackTrace into a StringWriter and returns the text.
     * Using super bypasses the override in this class that prints through info.
     */
    public String getSystemStackTraceString() {
        StringWriter s = new StringWriter();
        super.printStackTrace(new PrintWriter(s));
        return (s.toString());
    }

    public String getStackTraceString() {
        return info.getStackTraceString();
    }

    public String getNestedStackTraceString() {
        return info.getNestedStackTraceString();
    }

    /**
     * Log settings may be changed after construction; restoreLogSettings at the end of the class
     * is forwarded the same way.
     */
    public void setLogSettings(Category cat, int severity, Location loc) {
        info.setLogSettings(cat, severity, loc);
    }

    public void log() {
        info.log();
    }

    public void printStackTrace() {
        info.printStackTrace();
    }

    public void printStackTrace(PrintStream s) {
        info.printStackTrace(s);
    }

    public void printStackTrace(PrintWriter s) {
        info.printStackTrace(s);
    }

    /**
     * The superclass detail message is null because every constructor uses the implicit
     * no-argument super call. Returning the localized text here keeps getMessage in line with
     * info.
     */
    public String getMessage() {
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

    /**
     * Forwarded to info along with the other log-settings accessors above.
     */
    public void restoreLogSettings() {
        info.restoreLogSettings();
    }
}
