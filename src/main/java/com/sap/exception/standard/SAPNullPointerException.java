/*
 * A NullPointerException whose message, cause, stack trace output and logging are all handled by
 * one BaseExceptionInfo object. Every constructor builds that object, passing it this exception
 * and, depending on the overload, a cause, a Location, a log Category and severity, and a
 * LocalizableTextFormatter made from a resource accessor, a pattern key and an argument array.
 * Public constructors take the accessor from StandardResourceAccessor.getInstance(); the protected
 * ones take it from the caller. Almost every other method just hands its call to that object.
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

public class SAPNullPointerException extends NullPointerException implements IBaseException
{
    /**
     * Assigned in every constructor and never reassigned; every method below dereferences it, so
     * any added constructor must assign it too.
     */
    private BaseExceptionInfo info;

    /**
     * No formatter is built here: only this exception and the cause go to BaseExceptionInfo.
     */
    public SAPNullPointerException(Throwable rootException)
    {
        info = new BaseExceptionInfo(this, rootException);
    }


    public SAPNullPointerException(Location loc, Throwable rootException)
    {
        info = new BaseExceptionInfo(loc, this, rootException);
    }


    /**
     * Supplies the log category, severity and location at construction, the same three values
     * setLogSettings accepts later.
     */
    public SAPNullPointerException(Category cat, int severity,
                                   Location loc, String patternKey, Object args[], Throwable rootException)
    {
        info = new BaseExceptionInfo(cat, severity, loc, new LocalizableTextFormatter(
                StandardResourceAccessor.getInstance(), patternKey, args), this, rootException);
    }


    /**
     * Same as the constructor above but with the caller's ResourceAccessor in place of the
     * standard one, for subclasses or classes in this package that keep their own message
     * resources.
     */
    protected SAPNullPointerException(Category cat, int severity,
                                      Location loc, ResourceAccessor resAccessor, String patternKey, Object args[], Throwable rootException)
    {
        info = new BaseExceptionInfo(cat, severity, loc, new LocalizableTextFormatter(
                resAccessor, patternKey, args), this, rootException);
    }


    public SAPNullPointerException(String patternKey)
    {
        // A pattern with no arguments gets a null array.
        info = new BaseExceptionInfo(new LocalizableTextFormatter(
                StandardResourceAccessor.getInstance(), patternKey, null), this, null);
    }


    public SAPNullPointerException(Location loc, String patternKey)
    {
        info = new BaseExceptionInfo(loc, new LocalizableTextFormatter(
                StandardResourceAccessor.getInstance(), patternKey, null), this, null);
    }


    public SAPNullPointerException(String patternKey, Object [] args)
    {
        info = new BaseExceptionInfo(new LocalizableTextFormatter(
                StandardResourceAccessor.getInstance(), patternKey,  args), this, null);
    }


    public SAPNullPointerException(Location loc,String patternKey, Object [] args)
    {
        info = new BaseExceptionInfo(loc, new LocalizableTextFormatter(
                StandardResourceAccessor.getInstance(), patternKey,  args), this, null);
    }


    /**
     * The null second argument can only match the (String, Object[], Throwable) constructor,
     * because a String first argument rules out the Location overload. The result is a formatter
     * with a null argument array, like the Location variant below.
     */
    public SAPNullPointerException(String patternKey, Throwable cause)
    {
        this(patternKey, null, cause);
    }


    public SAPNullPointerException(Location loc, String patternKey, Throwable cause)
    {
        info = new BaseExceptionInfo(loc, new LocalizableTextFormatter(
                StandardResourceAccessor.getInstance(), patternKey, null), this, cause);
    }


    public SAPNullPointerException(String patternKey, Object[] args, Throwable rootException)
    {

        info = new BaseExceptionInfo(new LocalizableTextFormatter(
                StandardResourceAccessor.getInstance(), patternKey, args), this, rootException);
    }


    public SAPNullPointerException(Location loc, String patternKey, Object[] args, Throwable rootException)
    {

        info = new BaseExceptionInfo(loc, new LocalizableTextFormatter(
                StandardResourceAccessor.getInstance(), patternKey, args), this, rootException);
    }


    protected SAPNullPointerException(ResourceAccessor resAccessor, String patternKey, Object[] args, Throwable rootException)
    {

        info = new BaseExceptionInfo(new LocalizableTextFormatter(
                resAccessor, patternKey, args), this, rootException);
    }


    protected SAPNullPointerException(Location loc, ResourceAccessor resAccessor, String patternKey, Object[] args, Throwable rootException)
    {

        info = new BaseExceptionInfo(loc, new LocalizableTextFormatter(
                resAccessor, patternKey, args), this, rootException);
    }


    /**
     * The cause is stored in info, not in Throwable's own cause field, so initCause and getCause
     * must be overridden together; changing only one would let them disagree.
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
     * getMessage returns this same value, so the plain and localized messages are identical.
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
     * The nested variants come in the same four forms as getLocalizedMessage (default, Locale,
     * TimeZone, both) and are all delegated to info.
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
     * Writes Throwable's own stack trace into an in-memory buffer and returns it as text. The
     * super call is required: calling printStackTrace directly would reach the override below,
     * which prints through info instead.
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
     * Log category, severity and location can be set here after construction, or up front through
     * the Category constructor.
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
     * All three printStackTrace overloads print through info, so callers get the same output
     * whichever overload they use.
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
     * Each constructor implicitly calls NullPointerException's no-argument constructor, so the
     * superclass detail message stays null; this override makes getMessage return the localized
     * text from info instead.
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


    public void restoreLogSettings()
    {
        info.restoreLogSettings();
    }
    
}
