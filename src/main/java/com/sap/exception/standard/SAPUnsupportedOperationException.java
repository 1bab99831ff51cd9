/*
 * An UnsupportedOperationException that stores its message, cause and log settings in one
 * BaseExceptionInfo. Each constructor creates that object, passing this exception together with
 * some mix of a cause, a Location, a log Category and severity, and a LocalizableTextFormatter.
 * The formatter is built from a resource accessor, pattern key and argument array. Unlike the
 * other exceptions in this package, it can also be created with no arguments or with only a
 * Location. Public constructors format against StandardResourceAccessor.getInstance(); protected
 * ones take a ResourceAccessor from the caller. The remaining methods forward to the info object,
 * except getSystemStackTraceString, which uses Throwable's own printing.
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

public class SAPUnsupportedOperationException extends UnsupportedOperationException implements IBaseException
{

    /**
     * Public key strings that callers can supply as patternKey; they are not used elsewhere in
     * this class.
     */
    public static final String UNSUPPORTED_OPERATION_1 = "com.sap.exception.standard_0029";
    public static final String UNSUPPORTED_OPERATION_2 = "com.sap.exception.standard_0030";
    public static final String SYNTAX_ERROR = "com.sap.exception.standard_0024";

    /**
     * Assigned once per constructor; every method that reads the message, cause, stack trace or
     * log settings goes through it.
     */
    private BaseExceptionInfo info;


    /**
     * Only this exception is passed: no cause, no Location and no formatter.
     */
    public SAPUnsupportedOperationException()
    {
        info = new BaseExceptionInfo(this);
    }


    /**
     * Adds a Location to the bare form above, still without a formatter or cause.
     */
    public SAPUnsupportedOperationException(Location loc)
    {
        info = new BaseExceptionInfo(loc, this);
    }


    /**
     * Records the cause without any pattern key, so no formatter is created.
     */
    public SAPUnsupportedOperationException(Throwable rootException)
    {
        info = new BaseExceptionInfo(this, rootException);
    }


    public SAPUnsupportedOperationException(Location loc, Throwable rootException)
    {
        info = new BaseExceptionInfo(loc, this, rootException);
    }


    /**
     * Accepts the log category, severity and location together at construction; setLogSettings can
     * replace them later.
     */
    public SAPUnsupportedOperationException(Category cat, int severity,
                                            Location loc, String patternKey, Object args[], Throwable rootException)
    {
        info = new BaseExceptionInfo(cat, severity, loc, new LocalizableTextFormatter(
                StandardResourceAccessor.getInstance(), patternKey, args), this, rootException);
    }


    /**
     * Protected variant of the constructor above that takes the caller's ResourceAccessor, for
     * subclasses or package classes that resolve keys from their own resources.
     */
    protected SAPUnsupportedOperationException(Category cat, int severity,
                                               Location loc, ResourceAccessor resAccessor, String patternKey, Object args[], Throwable rootException)
    {
        info = new BaseExceptionInfo(cat, severity, loc, new LocalizableTextFormatter(
                resAccessor, patternKey, args), this, rootException);
    }


    /**
     * With no cause, BaseExceptionInfo receives null as the root exception.
     */
    public SAPUnsupportedOperationException(String patternKey)
    {
        // A key with no arguments gets a null array.
        info = new BaseExceptionInfo(new LocalizableTextFormatter(
                StandardResourceAccessor.getInstance(), patternKey, null), this, null);
    }


    public SAPUnsupportedOperationException(Location loc, String patternKey)
    {
        info = new BaseExceptionInfo(loc, new LocalizableTextFormatter(
                StandardResourceAccessor.getInstance(), patternKey, null), this, null);
    }


    public SAPUnsupportedOperationException(String patternKey, Object [] args)
    {
        info = new BaseExceptionInfo(new LocalizableTextFormatter(
                StandardResourceAccessor.getInstance(), patternKey,  args), this, null);
    }


    public SAPUnsupportedOperationException(Location loc,String patternKey, Object [] args)
    {
        info = new BaseExceptionInfo(loc, new LocalizableTextFormatter(
                StandardResourceAccessor.getInstance(), patternKey,  args), this, null);
    }


    /**
     * Builds the formatter in place with a null argument array. This matches the (String,
     * Object[], Throwable) constructor called with null args.
     */
    public SAPUnsupportedOperationException(String patternKey, Throwable cause)
    {
        info = new BaseExceptionInfo(new LocalizableTextFormatter(
                StandardResourceAccessor.getInstance(), patternKey, null), this, cause);
    }


    public SAPUnsupportedOperationException(Location loc, String patternKey, Throwable cause)
    {
        info = new BaseExceptionInfo(loc, new LocalizableTextFormatter(
                StandardResourceAccessor.getInstance(), patternKey, null), this, cause);
    }


    /**
     * Each public patternKey constructor is a special case of this one or its Location twin, with
     * null args, a null cause, or both.
     */
    public SAPUnsupportedOperationException(String patternKey, Object[] args, Throwable rootException)
    {

        info = new BaseExceptionInfo(new LocalizableTextFormatter(
                StandardResourceAccessor.getInstance(), patternKey, args), this, rootException);
    }


    public SAPUnsupportedOperationException(Location loc, String patternKey, Object[] args, Throwable rootException)
    {

        info = new BaseExceptionInfo(loc, new LocalizableTextFormatter(
                StandardResourceAccessor.getInstance(), patternKey, args), this, rootException);
    }


    /**
     * Protected so that subclasses or package classes can choose the ResourceAccessor; there is no
     * Location in this form.
     */
    protected SAPUnsupportedOperationException(ResourceAccessor resAccessor, String patternKey, Object[] args, Throwable rootException)
    {

        info = new BaseExceptionInfo(new LocalizableTextFormatter(
                resAccessor, patternKey, args), this, rootException);
    }


    protected SAPUnsupportedOperationException(Location loc, ResourceAccessor resAccessor, String patternKey, Object[] args, Throwable rootException)
    {

        info = new BaseExceptionInfo(loc, new LocalizableTextFormatter(
                resAccessor, patternKey, args), this, rootException);
    }


    /**
     * initCause and getCause both go to info rather than to Throwable's cause field, so they must
     * be kept consistent with each other.
     */
    public Throwable initCause(Throwable newCause)
    {
        return info.initCause(newCause);
    }


    public Throwable getCause()
    {
        return info.getCause();
    }


    /**
     * getMessage at the end of the class returns this value, so both give the same text.
     */
    public String getLocalizedMessage()
    {
        return info.getLocalizedMessage();
    }


    public LocalizableText getLocalizableMessage()
    {
        return info.getLocalizableMessage();
    }


    public String getLocalizedMessage(Locale locale)
    {
        return info.getLocalizedMessage(locale);
    }


    public String getLocalizedMessage(TimeZone timeZone)
    {
        return info.getLocalizedMessage(timeZone);
    }


    public String getLocalizedMessage(Locale locale, TimeZone timeZone)
    {
        return info.getLocalizedMessage(locale, timeZone);
    }


    /**
     * The nested messages come in the same four variants as getLocalizedMessage (default, Locale,
     * TimeZone, both), each forwarded unchanged to info.
     */
    public String getNestedLocalizedMessage()
    {
        return info.getNestedLocalizedMessage();
    }


    public String getNestedLocalizedMessage(Locale locale)
    {
        return info.getNestedLocalizedMessage(locale);
    }


    public String getNestedLocalizedMessage(TimeZone timeZone)
    {
        return info.getNestedLocalizedMessage(timeZone);
    }


    public String getNestedLocalizedMessage(Locale locale, TimeZone timeZone)
    {
        return info.getNestedLocalizedMessage(locale, timeZone);
    }


    /**
     * Every finallyLocalize overload hands its locale and time zone, where given, to info.
     */
    public void finallyLocalize()
    {
        info.finallyLocalize();
    }


    public void finallyLocalize(Locale locale)
    {
        info.finallyLocalize(locale);
    }


    public void finallyLocalize(TimeZone timeZone)
    {
        info.finallyLocalize(timeZone);
    }


    public void finallyLocalize(Locale locale, TimeZone timeZone)
    {
        info.finallyLocalize(locale, timeZone);
    }
    
    
    /**
     * Calls Throwable's printStackTrace through super into a StringWriter and returns the result.
     * A direct call would reach this class's override, which prints through info.
     */
    public String getSystemStackTraceString()
    {
        StringWriter s = new StringWriter();
        super.printStackTrace(new PrintWriter(s));
        return (s.toString());
    }


    public String getStackTraceString()
    {
        return info.getStackTraceString();
    }


    public String getNestedStackTraceString()
    {
        return info.getNestedStackTraceString();
    }


    /**
     * Replaces the category, severity and location passed at construction, if any;
     * restoreLogSettings is also forwarded to info.
     */
    public void setLogSettings(Category cat, int severity, Location loc)
    {
        info.setLogSettings(cat, severity, loc);
    }


    public void log()
    {
        info.log();
    }


    /**
     * The three printStackTrace overloads print through info, so output is the same whichever
     * overload is used.
     */
    public void printStackTrace()
    {
        info.printStackTrace();
    }


    public void printStackTrace(PrintStream s)
    {
        info.printStackTrace(s);
    }


    public void printStackTrace(PrintWriter s)
    {
        info.printStackTrace(s);
    }

    /**
     * Every constructor relies on the implicit no-argument super call, so the superclass detail
     * message is null. This override returns the localized text from info instead.
     */
    public String getMessage()
    {
        return getLocalizedMessage();
    }

    public Category getLogCategory()
    {
        return info.getLogCategory();
    }


    public int getLogSeverity()
    {
        return info.getLogSeverity();
    }


    public Location getLogLocation()
    {
        return info.getLogLocation();
    }


    /**
     * Forwarded to info like the other log-settings methods.
     */
    public void restoreLogSettings()
    {
        info.restoreLogSettings();
    }

}
