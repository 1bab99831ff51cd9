/*
 * Makes IllegalArgumentException usable as an IBaseException: each instance owns one
 * BaseExceptionInfo built in its constructor, and cause, message, localization, stack-trace and
 * log operations all forward to it. The public String constants are message pattern keys that
 * callers can pass as patternKey; the public pattern constructors resolve them through
 * StandardResourceAccessor.getInstance(), and protected ones accept another ResourceAccessor for
 * subclasses. Because super() is always called without a message, getMessage is overridden to
 * return the localized text from info.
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

/**
 * Signals that a method has been passed an illegal or inappropriate argument.
 * 
 */
public class SAPIllegalArgumentException extends IllegalArgumentException implements IBaseException
    {
    /**
     * Example: new SAPIllegalArgumentException(PARAMETER_NULL, new Object[]{"name"}) builds a
     * formatter over the standard accessor with key com.sap.exception.standard_0001 and args
     * {"name"}, and passes a null cause. How many args a pattern expects is defined in the bundle,
     * not in this class.
     */
    public static final String PARAMETER_NULL = "com.sap.exception.standard_0001";
    
    public static final String PARAMETER_TOO_LOW = "com.sap.exception.standard_0002";
    
    public static final String PARAMETER_TOO_HIGH = "com.sap.exception.standard_0003";
    
    public static final String PARAMETER_LENGTH_TOO_LOW = "com.sap.exception.standard_0004";
    
    /**
     * The numeric suffixes are not in declaration order, so find a key by its constant name, not
     * by position.
     */
    public static final String PARAMETER_LENGTH_TOO_HIGH = "com.sap.exception.standard_0025";
    
    public static final String PARAMETER_FORBIDDEN_CHARACTER = "com.sap.exception.standard_0005";
    
    public static final String PARAMETER_OUT_OF_RANGE = "com.sap.exception.standard_0007";
    
    public static final String PARAMETER_TOO_MANY = "com.sap.exception.standard_0006";
    
    public static final String PARAMETER_WRONG_TYPE = "com.sap.exception.standard_0027";
    
    public static final String PARAMETER_MALFORMED = "com.sap.exception.standard_0028";
    
    /**
     * PROPERTY_ keys are passed exactly like the PARAMETER_ keys; nothing in this class treats the
     * two groups differently.
     */
    public static final String PROPERTY_NOT_EXISTENT = "com.sap.exception.standard_0008";
    
    public static final String PROPERTY_TOO_LOW = "com.sap.exception.standard_0009";
    
    public static final String PROPERTY_TOO_HIGH = "com.sap.exception.standard_0010";
    
    public static final String PROPERTY_LENGTH_TOO_LOW = "com.sap.exception.standard_0011";
    
    public static final String PROPERTY_LENGTH_TOO_HIGH = "com.sap.exception.standard_0026";
    
    public static final String PROPERTY_FORBIDDEN_CHARACTER = "com.sap.exception.standard_0012";
    
    public static final String PROPERTY_OUT_OF_RANGE = "com.sap.exception.standard_0013";

    /**
     * Assigned in every constructor after super(); all delegating methods use it without a null
     * check.
     */
    private BaseExceptionInfo info;

    /**
     * Cause only: no LocalizableTextFormatter is created, so message text is whatever info
     * produces from the cause alone; a null rootCause is passed as is.
     */
    public SAPIllegalArgumentException(Throwable rootCause)
        {
        super();
        info = new BaseExceptionInfo(this, rootCause);
        }

    public SAPIllegalArgumentException(Location loc, Throwable rootCause)
        {
        super();
        info = new BaseExceptionInfo(loc, this, rootCause);
        }

    /**
     * Sets log category and severity up front; setLogSettings can replace them later through info.
     */
    public SAPIllegalArgumentException(Category cat, int severity, Location loc, String patternKey, Object[] args, Throwable rootCause)
        {
        super();
        info = new BaseExceptionInfo(cat, severity, loc, new LocalizableTextFormatter(StandardResourceAccessor.getInstance(), patternKey, args), this, rootCause);
        }
    
    /**
     * Subclass hook, identical to the constructor above except that resAccessor replaces the
     * standard accessor, so keys resolve in another bundle.
     */
    protected SAPIllegalArgumentException(Category cat, int severity, Location loc, ResourceAccessor resAccessor, String patternKey, Object[] args, Throwable rootCause) 
        {
        super();
        info = new BaseExceptionInfo(cat, severity, loc, new LocalizableTextFormatter(resAccessor, patternKey, args), this, rootCause);
        }
    	
    /**
     * Key only: args and cause are both null. The eight public pattern-key constructors from here
     * on differ only in whether location, args and cause are supplied; missing args or cause
     * become null, and a missing location selects the BaseExceptionInfo constructor without one.
     */
    public SAPIllegalArgumentException(String patternKey)
        {
        super();
        info = new BaseExceptionInfo(new LocalizableTextFormatter(StandardResourceAccessor.getInstance(), patternKey, null), this, null);
        }

    public SAPIllegalArgumentException(Location loc, String patternKey)
        {
        super();
        info = new BaseExceptionInfo(loc, new LocalizableTextFormatter(StandardResourceAccessor.getInstance(), patternKey, null), this, null);
        }

    public SAPIllegalArgumentException(String patternKey, Object[] args)
        {
        super();
        info = new BaseExceptionInfo(new LocalizableTextFormatter(StandardResourceAccessor.getInstance(), patternKey, args), this, null);
        }

    public SAPIllegalArgumentException(Location loc, String patternKey, Object[] args)
        {
        super();
        info = new BaseExceptionInfo(loc, new LocalizableTextFormatter(StandardResourceAccessor.getInstance(), patternKey, args), this, null);
        }

    /**
     * The cause goes to info at construction, so no later initCause call is needed to attach it.
     */
    public SAPIllegalArgumentException(String patternKey, Throwable cause)
        {
        super();
        info = new BaseExceptionInfo(new LocalizableTextFormatter(StandardResourceAccessor.getInstance(), patternKey, null), this, cause);
        }

    public SAPIllegalArgumentException(Location loc, String patternKey, Throwable cause)
        {
        super();
        info = new BaseExceptionInfo(loc, new LocalizableTextFormatter(StandardResourceAccessor.getInstance(), patternKey, null), this, cause);
        }

    public SAPIllegalArgumentException(String patternKey, Object[] args, Throwable cause)
        {
        super();
        info = new BaseExceptionInfo(new LocalizableTextFormatter(StandardResourceAccessor.getInstance(), patternKey, args), this, cause);
        }

    public SAPIllegalArgumentException(Location loc, String patternKey, Object[] args, Throwable cause)
        {
        super();
        info = new BaseExceptionInfo(loc, new LocalizableTextFormatter(StandardResourceAccessor.getInstance(), patternKey, args), this, cause);
        }
    	
    /**
     * Protected forms without category and severity, for subclasses that bring their own
     * ResourceAccessor.
     */
    protected SAPIllegalArgumentException(ResourceAccessor resAccessor, String patternKey, Object[] args, Throwable cause) {
        super();
        info = new BaseExceptionInfo(new LocalizableTextFormatter(resAccessor, patternKey, args), this, cause);
        }
    
    protected SAPIllegalArgumentException(Location loc, ResourceAccessor resAccessor, String patternKey, Object[] args, Throwable cause) {
        super();
        info = new BaseExceptionInfo(loc, new LocalizableTextFormatter(resAccessor, patternKey, args), this, cause);
        }

    /**
     * @see java.lang.Throwable#initCause(Throwable)
     */
    public Throwable initCause(Throwable cause)
        {
        // Does not call super.initCause; the cause goes to info, and the value returned is info's,
        // not necessarily this.
        return info.initCause(cause);
        }

    /**
     * @see com.sap.exception.IBaseException#getCause()
     */
    public Throwable getCause()
        {
        // Reports the cause held by info; Throwable's own cause field is never set by this class.
        return info.getCause();
        }

    /**
     * @see com.sap.exception.IBaseException#getLocalizedMessage()
     */
    public String getLocalizedMessage()
        {
        // Every getLocalizedMessage and getNestedLocalizedMessage overload passes its Locale and
        // TimeZone to info unchanged; how a missing argument is filled in is decided there.
        return info.getLocalizedMessage();
        }

    /**
     * @see com.sap.exception.IBaseException#getLocalizableMessage()
     */
    public LocalizableText getLocalizableMessage()
        {
        return info.getLocalizableMessage();
        }

    /**
     * @see com.sap.exception.IBaseException#getLocalizedMessage(Locale)
     */
    public String getLocalizedMessage(Locale loc)
        {
        return info.getLocalizedMessage(loc);
        }

    /**
     * @see com.sap.exception.IBaseException#getLocalizedMessage(TimeZone)
     */
    public String getLocalizedMessage(TimeZone timeZone)
        {
        return info.getLocalizedMessage(timeZone);
        }

    /**
     * @see com.sap.exception.IBaseException#getLocalizedMessage(Locale,TimeZone)
     */
    public String getLocalizedMessage(Locale loc, TimeZone timeZone)
        {
        return info.getLocalizedMessage(loc, timeZone);
        }

    /**
     * @see com.sap.exception.IBaseException#getNestedLocalizedMessage()
     */
    public String getNestedLocalizedMessage()
        {
        return info.getNestedLocalizedMessage();
        }

    /**
     * @see com.sap.exception.IBaseException#getNestedLocalizedMessage(Locale)
     */
    public String getNestedLocalizedMessage(Locale loc)
        {
        return info.getNestedLocalizedMessage(loc);
        }

    /**
     * @see com.sap.exception.IBaseException#getNestedLocalizedMessage(TimeZone)
     */
    public String getNestedLocalizedMessage(TimeZone timeZone)
        {
        return info.getNestedLocalizedMessage(timeZone);
        }

    /**
     * @see com.sap.exception.IBaseException#getNestedLocalizedMessage(Locale,TimeZone)
     */
    public String getNestedLocalizedMessage(Locale loc, TimeZone timeZone)
        {
        return info.getNestedLocalizedMessage(loc, timeZone);
        }

    /**
     * @see com.sap.exception.IBaseException#finallyLocalize()
     */
    public void finallyLocalize()
        {
        info.finallyLocalize();
        }

    /**
     * @see com.sap.exception.IBaseException#finallyLocalize(Locale)
     */
    public void finallyLocalize(Locale loc)
        {
        info.finallyLocalize(loc);
        }

    /**
     * @see com.sap.exception.IBaseException#finallyLocalize(TimeZone)
     */
    public void finallyLocalize(TimeZone timeZone)
        {
        info.finallyLocalize(timeZone);
        }

    /**
     * @see com.sap.exception.IBaseException#finallyLocalize(Locale,TimeZone)
     */
    public void finallyLocalize(Locale loc, TimeZone timeZone)
        {
        info.finallyLocalize(loc, timeZone);
        }

    /**
     * @see com.sap.exception.IBaseException#getSystemStackTraceString()
     */
    public String getSystemStackTraceString()
        {
        StringWriter s = new StringWriter();
        // Uses super.printStackTrace to get the JDK layout instead of info's; the first line comes
        // from Throwable.toString, which calls the overridden getLocalizedMessage, so the
        // localized text appears even here.
        super.printStackTrace(new PrintWriter(s));
        return s.toString();
        }

    /**
     * @see com.sap.exception.IBaseException#getStackTraceString()
     */
    public String getStackTraceString()
        {
        // Unlike getSystemStackTraceString, this method and getNestedStackTraceString take their
        // text from info.
        return info.getStackTraceString();
        }

    /**
     * @see com.sap.exception.IBaseException#getNestedStackTraceString()
     */
    public String getNestedStackTraceString()
        {
        return info.getNestedStackTraceString();
        }

    /**
     * @see com.sap.exception.IBaseException#setLogSettings(Category,int,Location)
     */
    public void setLogSettings(Category cat, int severity, Location loc)
        {
        // Stores the settings through info; the getLog getters below also read from info, not from
        // fields in this class.
        info.setLogSettings(cat, severity, loc);
        }

    /**
     * @see com.sap.exception.IBaseException#log()
     */
    public void log()
        {
        info.log();
        }

    /**
     * @see com.sap.exception.IBaseException#printStackTrace()
     */
    public void printStackTrace()
        {
        // The printStackTrace overloads write info's format, not the JDK one; use
        // getSystemStackTraceString for the latter.
        info.printStackTrace();
        }

    /**
     * @see com.sap.exception.IBaseException#printStackTrace(PrintStream)
     */
    public void printStackTrace(PrintStream s)
        {
        info.printStackTrace(s);
        }

    /**
     * @see com.sap.exception.IBaseException#printStackTrace(PrintWriter)
     */
    public void printStackTrace(PrintWriter s)
        {
        info.printStackTrace(s);
        }

    /**
     * @see java.lang.Throwable#getMessage()
     */
    public String getMessage()
        {
        // Needed because super() left Throwable's detail message null; returns the no-argument
        // localized form.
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
        // Hands the call to info; which earlier settings are restored is decided there, not in
        // this class.
        info.restoreLogSettings();
        }
    }
