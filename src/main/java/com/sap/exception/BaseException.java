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
 * Basisklasse fuer Exceptions mit Unterstuetzung fuer <ul> <li>Verkettete
 * Ausnahmen</li> <li>Lokalisierte Meldungen</li> <li>Mehrfach lokalisierbare
 * Meldungen</li> <li>Log und Trace</li> </ul>
 * <p>
 * Implementiert "IBaseException".
 * @see IBaseException
 * 
 */
public class BaseException extends Exception implements IBaseException {
    /**
     * Serial UID.
     */
    private static final long serialVersionUID = -7638151717837638447L;
    /**
     * Kapselt exception info.
     */
    private BaseExceptionInfo exceptionInfo;

    /**
     * Constructor BaseException.
     */
    public BaseException() {
        super();
        // super() has already recorded the stack trace, but Throwable gets no message or cause;
        // both live only in exceptionInfo. Passing this hands out the exception before any
        // subclass constructor has run, so subclass fields are still unset at that point.
        exceptionInfo = new BaseExceptionInfo(this);
    }

    /**
     * Constructor BaseException.
     * @param loc location
     */
    public BaseException(Location loc) {
        super();
        exceptionInfo = new BaseExceptionInfo(loc, this);
    }

    /**
     * Constructor BaseException.
     * @param info info
     */
    public BaseException(BaseExceptionInfo info) {
        super();
        // The given info is stored as is, so the caller still holds a reference to it. Unlike the
        // other constructors, it is not built with this exception passed in. A null info makes
        // every delegating method throw NullPointerException.
        exceptionInfo = info;
    }

    /**
     * Constructor BaseException.
     * @param rootCause root cause
     */
    public BaseException(Throwable rootCause) {
        super();
        exceptionInfo = new BaseExceptionInfo(this, rootCause);
    }

    /**
     * Constructor BaseException.
     * @param loc location
     * @param rootCause root cause
     */
    public BaseException(Location loc, Throwable rootCause) {
        super();
        exceptionInfo = new BaseExceptionInfo(loc, this, rootCause);
    }

    /**
     * Constructor BaseException.
     * @param locMessage message
     */
    public BaseException(final LocalizableText locMessage) {
        super();
        exceptionInfo = new BaseExceptionInfo(locMessage, this);
    }

    /**
     * Constructor BaseException.
     * @param loc location
     * @param locMessage message
     */
    public BaseException(Location loc, final LocalizableText locMessage) {
        super();
        exceptionInfo = new BaseExceptionInfo(loc, locMessage, this);
    }

    /**
     * Constructor BaseException.
     * @param locMessage message
     * @param rootCause root cause
     */
    public BaseException(final LocalizableText locMessage, Throwable rootCause) {
        super();
        exceptionInfo = new BaseExceptionInfo(locMessage, this, rootCause);
    }

    /**
     * Constructor BaseException.
     * @param loc location
     * @param locMessage message
     * @param rootCause root cause
     */
    public BaseException(Location loc, final LocalizableText locMessage, Throwable rootCause) {
        super();
        exceptionInfo = new BaseExceptionInfo(loc, locMessage, this, rootCause);
    }

    /**
     * Constructor BaseException.
     * @param cat category
     * @param severity severity
     * @param loc location
     * @param locMessage message
     * @param rootCause root cause
     */
    public BaseException(Category cat, int severity, Location loc, LocalizableText locMessage, Throwable rootCause) {
        super();
        exceptionInfo = new BaseExceptionInfo(cat, severity, loc, locMessage, this, rootCause);
    }

    /**
     * Constructor BaseException.
     * @param accessor accessor
     * @param patternKey pattern key
     */
    public BaseException(ResourceAccessor accessor, String patternKey) {
        // Chains to the four-argument accessor constructor with null parameters and a null root
        // cause, so the variants without a location share one BaseExceptionInfo call.
        this(accessor, patternKey, null, null);
    }

    /**
     * Constructor BaseException.
     * @param loc location
     * @param accessor accessor
     * @param patternKey pattern key
     */
    public BaseException(Location loc, ResourceAccessor accessor, String patternKey) {
        super();
        // Passes null parameters directly instead of chaining, because the chained constructors
        // have no location argument.
        exceptionInfo = new BaseExceptionInfo(loc, accessor, patternKey, null, this, null);
    }

    /**
     * Constructor BaseException.
     * @param accessor accessor
     * @param patternKey pattern key
     * @param rootCause root cause
     */
    public BaseException(ResourceAccessor accessor, String patternKey, Throwable rootCause) {
        this(accessor, patternKey, null, rootCause);
    }

    /**
     * Constructor BaseException.
     * @param loc location
     * @param accessor accessor
     * @param patternKey pattern key
     * @param rootCause root cause
     */
    public BaseException(Location loc, ResourceAccessor accessor, String patternKey, Throwable rootCause) {
        super();
        exceptionInfo = new BaseExceptionInfo(loc, accessor, patternKey, null, this, rootCause);
    }

    /**
     * Constructor BaseException.
     * @param accessor acessor
     * @param patternKey pattern key
     * @param parameters parameters
     */
    public BaseException(ResourceAccessor accessor, String patternKey, Object[] parameters) {
        this(accessor, patternKey, parameters, null);
    }

    /**
     * Constructor BaseException.
     * @param loc location
     * @param accessor accessor
     * @param patternKey pattern key
     * @param parameters parameters
     */
    public BaseException(Location loc, ResourceAccessor accessor, String patternKey, Object[] parameters) {
        super();
        exceptionInfo = new BaseExceptionInfo(loc, accessor, patternKey, parameters, this, null);
    }

    /**
     * Constructor BaseException.
     * @param accessor acessor
     * @param patternKey pattern key
     * @param parameters parameters
     * @param rootCause root cause
     */
    public BaseException(ResourceAccessor accessor, String patternKey, Object[] parameters, Throwable rootCause) {
        super();
        exceptionInfo = new BaseExceptionInfo(accessor, patternKey, parameters, this, rootCause);
    }

    /**
     * Constructor BaseException.
     * @param loc location
     * @param accessor acessor
     * @param patternKey pattern key
     * @param parameters parameters
     * @param rootCause root cause
     */
    public BaseException(Location loc, ResourceAccessor accessor, String patternKey, Object[] parameters,
            Throwable rootCause) {
        super();
        exceptionInfo = new BaseExceptionInfo(loc, accessor, patternKey, parameters, this, rootCause);
    }

    /**
     * Constructor BaseException.
     * @param cat category
     * @param severity severity
     * @param loc location
     * @param accessor acessor
     * @param patternKey pattern key
     * @param parameters parameters
     * @param rootCause root cause
     */
    public BaseException(Category cat, int severity, Location loc, ResourceAccessor accessor, String patternKey,
            Object[] parameters, Throwable rootCause) {
        super();
        exceptionInfo = new BaseExceptionInfo(cat, severity, loc, accessor, patternKey, parameters, this, rootCause);
    }

    /**
     * Constructor BaseException.
     * @param accessor accessor
     * @param msg message
     */
    public BaseException(ResourceAccessor accessor, LocalizableText.Msg msg) {
        super();
        exceptionInfo = new BaseExceptionInfo(accessor, msg, this, null);
    }

    /**
     * Constructor BaseException.
     * @param loc location
     * @param accessor acessor
     * @param msg message
     */
    public BaseException(Location loc, ResourceAccessor accessor, LocalizableText.Msg msg) {
        super();
        exceptionInfo = new BaseExceptionInfo(loc, accessor, msg, this, null);
    }

    /**
     * Constructor BaseException.
     * @param accessor acessor
     * @param msg message
     * @param rootCause root cause
     */
    public BaseException(ResourceAccessor accessor, LocalizableText.Msg msg, Throwable rootCause) {
        super();
        exceptionInfo = new BaseExceptionInfo(accessor, msg, this, rootCause);
    }

    /**
     * Constructor BaseException.
     * @param loc location
     * @param accessor acessor
     * @param msg message
     * @param rootCause root cause
     */
    public BaseException(Location loc, ResourceAccessor accessor, LocalizableText.Msg msg, Throwable rootCause) {
        super();
        exceptionInfo = new BaseExceptionInfo(loc, accessor, msg, this, rootCause);
    }

    /* (non-Javadoc)
     * @see IBaseException#initCause(java.lang.Throwable)
     */
    public Throwable initCause(Throwable cause) {
        // Throwable's own cause is never set, since every constructor calls super() without one
        // and nothing reaches Throwable.initCause. The cause lives only in exceptionInfo, so
        // initCause and getCause must stay delegated together.
        return exceptionInfo.initCause(cause);
    }

    /* (non-Javadoc)
     * @see IBaseException#getCause()
     */
    public Throwable getCause() {
        return exceptionInfo.getCause();
    }

    /* (non-Javadoc)
     * @see IBaseException#getLocalizableMessage()
     */
    public LocalizableText getLocalizableMessage() {
        return exceptionInfo.getLocalizableMessage();
    }

    /* (non-Javadoc)
     * @see IBaseException#getLocalizedMessage()
     */
    public String getLocalizedMessage() {
        return exceptionInfo.getLocalizedMessage();
    }

    /* (non-Javadoc)
     * @see IBaseException#getLocalizedMessage(java.util.Locale)
     */
    public String getLocalizedMessage(Locale loc) {
        return exceptionInfo.getLocalizedMessage(loc);
    }

    /* (non-Javadoc)
     * @see IBaseException#getLocalizedMessage(java.util.TimeZone)
     */
    public String getLocalizedMessage(TimeZone timeZone) {
        return exceptionInfo.getLocalizedMessage(timeZone);
    }

    /* (non-Javadoc)
     * @see IBaseException#getLocalizedMessage(java.util.Locale, java.util.TimeZone)
     */
    public String getLocalizedMessage(Locale loc, TimeZone timeZone) {
        return exceptionInfo.getLocalizedMessage(loc, timeZone);
    }

    /* (non-Javadoc)
     * @see IBaseException#getNestedLocalizedMessage()
     */
    public String getNestedLocalizedMessage() {
        return exceptionInfo.getNestedLocalizedMessage();
    }

    /* (non-Javadoc)
     * @see IBaseException#getNestedLocalizedMessage(java.util.Locale)
     */
    public String getNestedLocalizedMessage(Locale loc) {
        return exceptionInfo.getNestedLocalizedMessage(loc);
    }

    /* (non-Javadoc)
     * @see IBaseException#getNestedLocalizedMessage(java.util.TimeZone)
     */
    public String getNestedLocalizedMessage(TimeZone timeZone) {
        return exceptionInfo.getNestedLocalizedMessage(timeZone);
    }

    /* (non-Javadoc)
     * @see IBaseException#getNestedLocalizedMessage(java.util.Locale, java.util.TimeZone)
     */
    public String getNestedLocalizedMessage(Locale loc, TimeZone timeZone) {
        return exceptionInfo.getNestedLocalizedMessage(loc, timeZone);
    }

    /* (non-Javadoc)
     * @see IBaseException#finallyLocalize()
     */
    public void finallyLocalize() {
        exceptionInfo.finallyLocalize();
    }

    /* (non-Javadoc)
     * @see IBaseException#finallyLocalize(java.util.Locale)
     */
    public void finallyLocalize(Locale loc) {
        exceptionInfo.finallyLocalize(loc);
    }

    /* (non-Javadoc)
     * @see IBaseException#finallyLocalize(java.util.TimeZone)
     */
    public void finallyLocalize(TimeZone timeZone) {
        exceptionInfo.finallyLocalize(timeZone);
    }

    /* (non-Javadoc)
     * @see IBaseException#finallyLocalize(java.util.Locale, java.util.TimeZone)
     */
    public void finallyLocalize(Locale loc, TimeZone timeZone) {
        exceptionInfo.finallyLocalize(loc, timeZone);
    }

    /* (non-Javadoc)
     * @see IBaseException#getSystemStackTraceString()
     */
    public String getSystemStackTraceString() {
        // The PrintWriter adds no buffer of its own, so the text is already in s when toString is
        // read, without a flush.
        StringWriter s = new StringWriter();
        // Calls Throwable's own printStackTrace through super, because this class overrides
        // printStackTrace to go through exceptionInfo. The header line still comes from toString,
        // which uses the overridden getLocalizedMessage, so it shows the message held by
        // exceptionInfo.
        super.printStackTrace(new PrintWriter(s));
        return s.toString();
    }

    /* (non-Javadoc)
     * @see IBaseException#getStackTraceString()
     */
    public String getStackTraceString() {
        return exceptionInfo.getStackTraceString();
    }

    /* (non-Javadoc)
     * @see IBaseException#getNestedStackTraceString()
     */
    public String getNestedStackTraceString() {
        return exceptionInfo.getNestedStackTraceString();
    }

    /* (non-Javadoc)
     * @see IBaseException#printStackTrace()
     */
    public void printStackTrace() {
        // All three print overloads go to exceptionInfo. Throwable's default printing is reachable
        // only through getSystemStackTraceString.
        exceptionInfo.printStackTrace();
    }

    /* (non-Javadoc)
     * @see IBaseException#printStackTrace(java.io.PrintStream)
     */
    public void printStackTrace(PrintStream s) {
        exceptionInfo.printStackTrace(s);
    }

    /* (non-Javadoc)
     * @see IBaseException#printStackTrace(java.io.PrintWriter)
     */
    public void printStackTrace(PrintWriter s) {
        exceptionInfo.printStackTrace(s);
    }

    /**
     * Liefert die Kategorie, unter der in "log" die Fehlermeldung abgelegt
     * werden soll.
     * @return category
     */
    public Category getLogCategory() {
        return exceptionInfo.getLogCategory();
    }

    /**
     * Liefert die Stufe, unter der in "log" die Fehlermeldung abgelegt werden
     * soll.
     * @return severity
     */
    public int getLogSeverity() {
        return exceptionInfo.getLogSeverity();
    }

    /**
     * Liefert den Standardlocation, unter der in "log" die Fehlermeldung
     * abgelegt werden soll.
     * @return standardlocation
     */
    public Location getLogLocation() {
        return exceptionInfo.getLogLocation();
    }

    /**
     * Setzt die Parameter, unter denen in "log" die Fehlermeldung abgelegt
     * werden soll.
     * @param cat category
     * @param severity severity
     * @param loc location
     */
    public void setLogSettings(Category cat, int severity, Location loc) {
        exceptionInfo.setLogSettings(cat, severity, loc);
    }

    /* (non-Javadoc)
     * @see IBaseException#log()
     */
    public void log() {
        exceptionInfo.log();
    }

    /* (non-Javadoc)
     * @see java.lang.Throwable#getMessage()
     */
    public String getMessage() {
        // Returns the localized text, so getMessage and getLocalizedMessage give the same result.
        // A subclass overriding getLocalizedMessage changes getMessage and toString too.
        return getLocalizedMessage();
    }

    /**
     * Schreibt die Ausnahme in den Trace.
     * @param severity severity
     * @param loc location
     */
    public void trace(int severity, Location loc) {
        exceptionInfo.trace(severity, loc);
    }

    /**
     * Schreibt die Ausnahme in den Trace.
     * @param severity severity
     * @param loc location
     * @param subloc sublocation
     */
    public void trace(int severity, Location loc, String subloc) {
        exceptionInfo.trace(severity, loc, subloc);
    }

    /**
     * Stellt die Log-Parameter wieder her.
     */
    public void restoreLogSettings() {
        exceptionInfo.restoreLogSettings();
    }
}
