package com.sap.exception.util;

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
import java.util.MissingResourceException;
import java.util.TimeZone;

/**
 * A MissingResourceException whose message, cause, stack trace and log settings all come from the
 * BaseExceptionInfo held in info, not from the fields of the superclass.
 */
public class SAPMissingResourceException extends
		MissingResourceException implements IBaseException {
	public static final String MISSING_RESOURCE = "com.sap.exception.util_0001";
	private BaseExceptionInfo info;
	private String className;
	private String key;

	public SAPMissingResourceException(Throwable rootCause) {
		// The superclass gets null message, class name and key; getMessage, getClassName and
		// getKey are overridden so those nulls never surface through them.
		super(null, null, null);
		info = new BaseExceptionInfo(this, rootCause);
	}

	public SAPMissingResourceException(Location loc, Throwable rootCause) {
		super(null, null, null);
		info = new BaseExceptionInfo(loc, this, rootCause);
	}

	public SAPMissingResourceException(Category cat, int severity,
			Location loc, String patternKey, Object[] args, Throwable rootCause) {
		super(null, null, null);
		info = new BaseExceptionInfo(cat, severity, loc,
				new LocalizableTextFormatter(UtilResourceAccessor
						.getInstance(), patternKey, args), this, rootCause);

		// By convention args[0] is the class name and args[1] the missing key; an args array
		// shorter than two throws ArrayIndexOutOfBoundsException here, so callers must pass at
		// least two elements whenever args is not null.
		if (args != null) {
			if (args[0] != null) {
				className = args[0].toString();
			}
			if (args[1] != null) {
				key = args[1].toString();
			}
		}
	}

	/**
	 * This constructor acts as the real "logging" constructor in which
	 * information about the exception is logged
	 * automatically
	 * 
	 * @param cat
	 *            Category in which the error is logged
	 * @param severity
	 *            Severity of the error
	 * @param loc
	 *            Location where the error occurred
	 * @param resAccessor
	 *            Instance of a ResourceAccessor containing the actual ResourceBundle
	 * @param patternKey
	 *            Pattern Key used to get the message string
	 * @param args
	 *            The arguments for the message
	 * @param rootCause
	 *            The root cause of the exception
	 */
	protected SAPMissingResourceException(Category cat, int severity,
			Location loc, ResourceAccessor resAccessor, String patternKey,
			Object[] args, Throwable rootCause) {
		super(null, null, null);
		info = new BaseExceptionInfo(cat, severity, loc,
				new LocalizableTextFormatter(resAccessor, patternKey, args),
				this, rootCause);

		if (args != null) {
			if (args[0] != null) {
				className = args[0].toString();
			}
			if (args[1] != null) {
				key = args[1].toString();
			}
		}
	}

	/**
	 * Delegates with null args and null cause, so className and key stay null.
	 */
	public SAPMissingResourceException(String patternKey) {
		this(patternKey, null, null);
	}

	/**
	 * No args reach the formatter, so className and key stay null for this overload.
	 */
	public SAPMissingResourceException(Location loc, String patternKey) {
		super(null, null, null);
		info = new BaseExceptionInfo(loc,
				new LocalizableTextFormatter(UtilResourceAccessor
						.getInstance(), patternKey, null), this, null);
	}

	public SAPMissingResourceException(String patternKey, Object[] args) {
		this(patternKey, args, null);
	}

	public SAPMissingResourceException(Location loc, String patternKey,
			Object[] args) {
		super(null, null, null);
		info = new BaseExceptionInfo(loc, new LocalizableTextFormatter(
				UtilResourceAccessor.getInstance(), patternKey, args), this,
				null);

		if (args != null) {
			if (args[0] != null) {
				className = args[0].toString();
			}
			if (args[1] != null) {
				key = args[1].toString();
			}
		}
	}

	public SAPMissingResourceException(String patternKey, Throwable cause) {
		this(patternKey, null, cause);
	}

	public SAPMissingResourceException(Location loc, String patternKey,
			Throwable cause) {
		super(null, null, null);
		info = new BaseExceptionInfo(loc,
				new LocalizableTextFormatter(UtilResourceAccessor
						.getInstance(), patternKey, null), this, cause);
	}

	public SAPMissingResourceException(String patternKey, Object[] args,
			Throwable cause) {
		super(null, null, null);
		info = new BaseExceptionInfo(new LocalizableTextFormatter(
				UtilResourceAccessor.getInstance(), patternKey, args), this,
				cause);

		if (args != null) {
			if (args[0] != null) {
				className = args[0].toString();
			}
			if (args[1] != null) {
				key = args[1].toString();
			}
		}
	}

	public SAPMissingResourceException(Location loc, String patternKey,
			Object[] args, Throwable cause) {
		super(null, null, null);
		info = new BaseExceptionInfo(loc, new LocalizableTextFormatter(
				UtilResourceAccessor.getInstance(), patternKey, args), this,
				cause);

		if (args != null) {
			if (args[0] != null) {
				className = args[0].toString();
			}
			if (args[1] != null) {
				key = args[1].toString();
			}
		}
	}

	/**
	 * This constructor acts as the real "non-logging constructor in which NO information about the exception is logged
	 * automatically
	 * 
	 * @param resAccessor
	 *            Instance of a ResourceAccessor containing the actual ResourceBundle
	 * @param patternKey
	 *            Pattern Key to get the message String
	 * @param args
	 *            Arguments to create the message
	 * @param cause
	 *            Root cause of the exception
	 */
	protected SAPMissingResourceException(ResourceAccessor resAccessor,
			String patternKey, Object[] args, Throwable cause) {

		super(null, null, null);
		info = new BaseExceptionInfo(new LocalizableTextFormatter(resAccessor,
				patternKey, args), this, cause);

		if (args != null) {
			if (args[0] != null) {
				className = args[0].toString();
			}
			if (args[1] != null) {
				key = args[1].toString();
			}
		}

	}

	/**
	 * This constructor acts as the real "logging" constructor in which
	 * information about the exception is logged
	 * automatically. <br>
	 * 
	 * @param loc
	 *            Location where the error occurred
	 * @param resAccessor
	 *            Instance of a ResourceAccessor containing the actual ResourceBundle
	 * @param patternKey
	 *            Pattern Key used to get the message string
	 * @param args
	 *            The arguments for the message
	 * @param cause
	 *            The root cause of the exception
	 */
	protected SAPMissingResourceException(Location loc,
			ResourceAccessor resAccessor, String patternKey, Object[] args,
			Throwable cause) {

		super(null, null, null);
		info = new BaseExceptionInfo(loc, new LocalizableTextFormatter(
				resAccessor, patternKey, args), this, cause);

		if (args != null) {
			if (args[0] != null) {
				className = args[0].toString();
			}
			if (args[1] != null) {
				key = args[1].toString();
			}
		}
	}

	/**
	 * The cause is held by info and not by Throwable, so initCause and getCause must both go
	 * through info to stay consistent with each other.
	 */
	public Throwable initCause(Throwable cause) {
		return info.initCause(cause);
	}

	public Throwable getCause() {
		return info.getCause();
	}

	public String getLocalizedMessage() {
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

	/**
	 * Uses the plain Throwable trace of this exception only, skipping the formatting that info
	 * applies in printStackTrace.
	 */
	public String getSystemStackTraceString() {
		StringWriter s = new StringWriter();
		super.printStackTrace(new PrintWriter(s));
		return s.toString();
	}

	public String getStackTraceString() {
		return info.getStackTraceString();
	}

	public String getNestedStackTraceString() {
		return info.getNestedStackTraceString();
	}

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
	 * getMessage returns the localized text, so both calls give the same string and neither
	 * returns the null passed to the superclass.
	 */
	public String getMessage() {
		return getLocalizedMessage();
	}

	/**
	 * Returns the name of the class that threw the exception and required a {@link ResourceBundle}.<br>
	 * 
	 */
	public String getClassName() {
		// Null unless a constructor got a non-null args array with a non-null first element.
		return className;
	}

	/**
	 * Returns the key that was requested and was not found in the {@link ResourceBundle}.<br>
	 * 
	 */
	public String getKey() {
		// Null unless a constructor got a non-null args array with a non-null second element.
		return key;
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

}
