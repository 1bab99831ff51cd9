package com.sap.exception;

import com.sap.localization.LocalizableText;
import com.sap.localization.LocalizableTextFormatter;
import com.sap.localization.LocalizationException;
import com.sap.localization.ResourceAccessor;
import com.sap.tc.logging.Category;
import com.sap.tc.logging.Location;
import com.sap.tc.logging.Severity;

import java.io.PrintStream;
import java.io.PrintWriter;
import java.io.Serializable;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Holds the message, the cause and the log settings of an exception that implements
 * IBaseException; the exception delegates every IBaseException method to it.
 * <p>
 * The last two Throwable parameters of each constructor are the exception that owns this info and
 * its root cause. Every constructor that takes a Location is a "logging" constructor: it ends by
 * writing the exception to the log.
 */
public class BaseExceptionInfo implements Serializable {
    /**
     * Serial UID.
     */
    private static final long serialVersionUID = 2710439518286310384L;

    private LocalizableText text;
    private Throwable cause;
    /**
     * The exception this info belongs to. Its class and stack trace head the stack trace strings,
     * and initCause returns it.
     */
    private Throwable owner;

    /*
     * Loggers belong to one JVM, so category and location are not serialized.
     */
    private transient Category category;
    private int severity;
    private transient Location location;
    /**
     * The initial settings let restoreLogSettings undo any later setLogSettings.
     */
    private transient Category initialCategory;
    private int initialSeverity;
    private transient Location initialLocation;

    public BaseExceptionInfo(Throwable owner) {
        // The cast picks the constructor without a Location. A bare null would be ambiguous
        // between the two three-argument overloads.
        this((LocalizableText) null, owner, null);
    }

    public BaseExceptionInfo(Location loc, Throwable owner) {
        this(loc, (LocalizableText) null, owner, null);
    }

    public BaseExceptionInfo(Throwable owner, Throwable cause) {
        this((LocalizableText) null, owner, cause);
    }

    public BaseExceptionInfo(Location loc, Throwable owner, Throwable cause) {
        this(loc, (LocalizableText) null, owner, cause);
    }

    public BaseExceptionInfo(LocalizableText text, Throwable owner) {
        this(text, owner, null);
    }

    public BaseExceptionInfo(Location loc, LocalizableText text, Throwable owner) {
        this(loc, text, owner, null);
    }

    /**
     * Without a Category or Location, the log() at the end of the chained constructor writes
     * nothing.
     */
    public BaseExceptionInfo(LocalizableText text, Throwable owner, Throwable cause) {
        this(null, Severity.ERROR, null, text, owner, cause);
    }

    public BaseExceptionInfo(Location loc, LocalizableText text, Throwable owner, Throwable cause) {
        // With a location and no category, log() traces to the location at Severity.ERROR.
        this(null, Severity.ERROR, loc, text, owner, cause);
    }

    public BaseExceptionInfo(Category cat, int severity, Location loc, LocalizableText text, Throwable owner,
            Throwable cause) {
        this.text = text;
        this.owner = owner;
        this.cause = cause;
        initialCategory = cat;
        initialSeverity = severity;
        initialLocation = loc;
        // Copies the initial settings into the current ones before log() reads them.
        restoreLogSettings();
        // The owner's field does not hold this info yet, so log() reads only this info and the
        // owner's class and stack trace.
        log();
    }

    public BaseExceptionInfo(Location loc, ResourceAccessor accessor, String patternKey, Object[] parameters,
            Throwable owner, Throwable cause) {
        this(loc, new LocalizableTextFormatter(accessor, patternKey, parameters), owner, cause);
    }

    public BaseExceptionInfo(ResourceAccessor accessor, String patternKey, Object[] parameters, Throwable owner,
            Throwable cause) {
        this(new LocalizableTextFormatter(accessor, patternKey, parameters), owner, cause);
    }

    public BaseExceptionInfo(Category cat, int severity, Location loc, ResourceAccessor accessor, String patternKey,
            Object[] parameters, Throwable owner, Throwable cause) {
        this(cat, severity, loc, new LocalizableTextFormatter(accessor, patternKey, parameters), owner, cause);
    }

    public BaseExceptionInfo(ResourceAccessor accessor, LocalizableText.Msg msg, Throwable owner, Throwable cause) {
        this(new LocalizableTextFormatter(accessor, msg), owner, cause);
    }

    public BaseExceptionInfo(Location loc, ResourceAccessor accessor, LocalizableText.Msg msg, Throwable owner,
            Throwable cause) {
        this(loc, new LocalizableTextFormatter(accessor, msg), owner, cause);
    }

    /* ---------------------------------------------------------------
     * Cause
     * --------------------------------------------------------------- */

    /**
     * Follows the rules of Throwable.initCause.
     * @return the owner
     */
    public Throwable initCause(Throwable cause) {
        // A cause given at construction or by an earlier call cannot be replaced. A null cause
        // from the constructor can still be set here.
        if (this.cause != null) {
            throw new IllegalStateException("Can't overwrite cause with " + cause, this.cause);
        }
        // Compared by identity: the owner cannot be its own cause.
        if (cause == owner) {
            throw new IllegalArgumentException("Self-causation not permitted", cause);
        }
        this.cause = cause;
        // Returning the owner lets the exception's initCause return the exception itself.
        return owner;
    }

    public Throwable getCause() {
        return cause;
    }

    /* ---------------------------------------------------------------
     * Message
     * --------------------------------------------------------------- */

    public LocalizableText getLocalizableMessage() {
        return text;
    }

    public String getLocalizedMessage() {
        return getLocalizedMessage(IBaseException.defaultLocale, TimeZone.getDefault());
    }

    public String getLocalizedMessage(Locale loc) {
        return getLocalizedMessage(loc, TimeZone.getDefault());
    }

    public String getLocalizedMessage(TimeZone timeZone) {
        return getLocalizedMessage(IBaseException.defaultLocale, timeZone);
    }

    /**
     * Without a text the message is that of the cause, if any.
     */
    public String getLocalizedMessage(Locale loc, TimeZone timeZone) {
        if (text == null) {
            // With neither text nor cause the message is null.
            return cause == null ? null : cause.toString();
        }
        try {
            return text.format(loc, timeZone);
        } catch (LocalizationException e) {
            // A text that cannot be formatted gives a null message instead of an exception.
            return null;
        }
    }

    public String getNestedLocalizedMessage() {
        return getNestedLocalizedMessage(IBaseException.defaultLocale, TimeZone.getDefault());
    }

    public String getNestedLocalizedMessage(Locale loc) {
        return getNestedLocalizedMessage(loc, TimeZone.getDefault());
    }

    public String getNestedLocalizedMessage(TimeZone timeZone) {
        return getNestedLocalizedMessage(IBaseException.defaultLocale, timeZone);
    }

    /**
     * This message, then a "Caused by: " line for each cause down the chain.
     */
    public String getNestedLocalizedMessage(Locale loc, TimeZone timeZone) {
        // A null message shows as the word null on the first line.
        StringBuilder buffer = new StringBuilder(String.valueOf(getLocalizedMessage(loc, timeZone)));
        // Starts at the cause, since the first line already holds this message. The loop ends at
        // the first null cause.
        for (Throwable t = cause; t != null; t = t.getCause()) {
            // IBaseException causes are formatted in the requested locale and time zone. Other
            // causes give their own getLocalizedMessage.
            String message = t instanceof IBaseException ? ((IBaseException) t).getLocalizedMessage(loc, timeZone)
                    : t.getLocalizedMessage();
            buffer.append("\nCaused by: ").append(t.getClass().getName());
            if (message != null) {
                buffer.append(": ").append(message);
            }
        }
        return buffer.toString();
    }

    public void finallyLocalize() {
        finallyLocalize(IBaseException.defaultLocale, TimeZone.getDefault());
    }

    public void finallyLocalize(Locale loc) {
        finallyLocalize(loc, TimeZone.getDefault());
    }

    public void finallyLocalize(TimeZone timeZone) {
        finallyLocalize(IBaseException.defaultLocale, timeZone);
    }

    /**
     * Where the text cannot be formatted it stays not finally localized.
     */
    public void finallyLocalize(Locale loc, TimeZone timeZone) {
        if (text != null) {
            try {
                text.finallyLocalize(loc, timeZone);
            } catch (LocalizationException e) {
            }
        }
    }

    /* ---------------------------------------------------------------
     * Stack traces
     * --------------------------------------------------------------- */

    public String getStackTraceString() {
        // Uses the message in the default locale.
        return stackTraceString(owner, getLocalizedMessage());
    }

    public String getNestedStackTraceString() {
        StringBuilder buffer = new StringBuilder(getStackTraceString());
        for (Throwable t = cause; t != null; t = t.getCause()) {
            // Each cause shows its own getLocalizedMessage, whatever locale the top message used.
            buffer.append("\nCaused by: ").append(stackTraceString(t, t.getLocalizedMessage()));
        }
        return buffer.toString();
    }

    private static String stackTraceString(Throwable t, String message) {
        StringBuilder buffer = new StringBuilder(t.getClass().getName());
        if (message != null) {
            buffer.append(": ").append(message);
        }
        for (StackTraceElement element : t.getStackTrace()) {
            buffer.append("\n\tat ").append(element);
        }
        return buffer.toString();
    }

    public void printStackTrace() {
        printStackTrace(System.err);
    }

    public void printStackTrace(PrintStream s) {
        // Unlike Throwable.printStackTrace, every frame is printed in full and suppressed
        // exceptions are not shown.
        s.println(getNestedStackTraceString());
    }

    public void printStackTrace(PrintWriter s) {
        s.println(getNestedStackTraceString());
    }

    /* ---------------------------------------------------------------
     * Log and trace
     * --------------------------------------------------------------- */

    public Category getLogCategory() {
        return category;
    }

    public int getLogSeverity() {
        return severity;
    }

    public Location getLogLocation() {
        return location;
    }

    public void setLogSettings(Category cat, int severity, Location loc) {
        category = cat;
        this.severity = severity;
        location = loc;
    }

    /**
     * Brings back the log settings the constructor gave.
     */
    public void restoreLogSettings() {
        setLogSettings(initialCategory, initialSeverity, initialLocation);
    }

    /**
     * Writes the nested stack trace to the category where one is set, else to the location's
     * trace where one is set, else nowhere.
     */
    public void log() {
        if (category != null) {
            // The location is handed to the category as the place the record comes from.
            category.logT(severity, location, getNestedStackTraceString());
        } else if (location != null) {
            location.traceT(severity, getNestedStackTraceString());
        }
    }

    public void trace(int severity, Location loc) {
        // Ignores the log settings. The location must not be null.
        loc.traceT(severity, getNestedStackTraceString());
    }

    public void trace(int severity, Location loc, String subloc) {
        loc.traceT(severity, subloc, getNestedStackTraceString());
    }
}
