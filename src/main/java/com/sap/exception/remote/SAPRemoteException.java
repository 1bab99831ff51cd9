package com.sap.exception.remote;

import com.sap.exception.BaseExceptionInfo;
import com.sap.exception.IBaseException;
import com.sap.localization.LocalizableText;
import com.sap.localization.ResourceAccessor;
import com.sap.tc.logging.Category;
import com.sap.tc.logging.Location;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.rmi.RemoteException;

/**
 *  Base class for all belonging the RemoteException family, e.g. RemoteException
 *
 */
public class SAPRemoteException extends RemoteException implements IBaseException {

	/**
	 * Fixed stream identifier for serialization; changing it makes previously serialized instances
	 * unreadable by this class.
	 */
	private static final long serialVersionUID = 1408247746589806026L;

	/**
	 * Holds the message, cause and log settings; every IBaseException method below delegates to
	 * it, so it must be assigned in each constructor.
	 */
	private BaseExceptionInfo exceptionInfo;

	/**
	 * Creates a new SAPRemoteException.
	 * 
	 * @param loc the location providing a ResourceAccessor for this exception.
	 */
	public SAPRemoteException(Location loc) {
		// The superclass is built with no message or cause, because getMessage and getCause are
		// answered from exceptionInfo instead.
		super();
		exceptionInfo = new BaseExceptionInfo(loc, this);
	}

	/**
	 * Creates a new SAPRemoteException.
	 * 
	 * @param loc the location providing a ResourceAccessor for this exception.
	 * @param rootCause the root cause for this exception or <code>null</code>.
	 */
	public SAPRemoteException(Location loc, Throwable rootCause) {
		super();
		// The root cause passes through CauseFactory before it is stored, rather than being kept
		// as given.
		exceptionInfo = new BaseExceptionInfo(loc, this, new CauseFactory().getCause(rootCause));
	}

	/**
	 * Creates a new SAPRemoteException.
	 * 
	 * @param loc the location providing a ResourceAccessor for this exception.
	 * @param locMessage a LocalizableText for a message describing this exception.
	 */
	public SAPRemoteException(Location loc, LocalizableText locMessage) {
		super();
		exceptionInfo = new BaseExceptionInfo(loc, locMessage, this);
	}

	/**
	 * Creates a new SAPRemoteException.
	 * 
	 * @param loc the location providing a ResourceAccessor for this exception.
	 * @param locMessage a LocalizableText for a message describing this exception.
	 * @param rootCause the root cause for this exception or <code>null</code>.
	 */
	public SAPRemoteException(Location loc, LocalizableText locMessage, Throwable rootCause) {
		super();
		exceptionInfo = new BaseExceptionInfo(loc, locMessage, this, new CauseFactory()
				.getCause(rootCause));
	}

	/**
	 * Creates a new SAPRemoteException.
	 * 
	 * @param loc the location providing a ResourceAccessor for this exception.
	 * @param accessor the ResourceAccessor to be used to localize the pattern
	 * @param patternKey a key into the resource bundle of the accessor defining a pattern for a
	 *            message describing this exception.
	 */
	public SAPRemoteException(Location loc, ResourceAccessor accessor, String patternKey) {
		super();
		// No parameters are passed, so the pattern is formatted without arguments.
		exceptionInfo = new BaseExceptionInfo(loc, accessor, patternKey, null, this, null);
	}

	/**
	 * Creates a new SAPRemoteException.
	 * 
	 * @param loc the location providing a ResourceAccessor for this exception.
	 * @param accessor the ResourceAccessor to be used to localize the pattern
	 * @param patternKey a key into the resource bundle of the accessor defining a pattern for a
	 *            message describing this exception.
	 * @param rootCause the root cause for this exception or <code>null</code>.
	 */
	public SAPRemoteException(Location loc, ResourceAccessor accessor, String patternKey,
			Throwable rootCause) {
		super();
		exceptionInfo = new BaseExceptionInfo(loc, accessor, patternKey, null, this,
				new CauseFactory().getCause(rootCause));
	}

	/**
	 * Creates a new SAPRemoteException.
	 * 
	 * @param loc the location providing a ResourceAccessor for this exception.
	 * @param accessor the ResourceAccessor to be used to localize the pattern
	 * @param patternKey a key into the resource bundle of the accessor defining a pattern for a
	 *            message describing this exception.
	 * @param parameters the objects to be formatted into the pattern.
	 */
	public SAPRemoteException(Location loc, ResourceAccessor accessor, String patternKey,
			Object[] parameters) {
		super();
		exceptionInfo = new BaseExceptionInfo(loc, accessor, patternKey, parameters, this, null);
	}

	/**
	 * Creates a new SAPRemoteException.
	 * 
	 * @param loc the location providing a ResourceAccessor for this exception.
	 * @param accessor the ResourceAccessor to be used to localize the pattern
	 * @param patternKey a key into the resource bundle of the accessor defining a pattern for a
	 *            message describing this exception.
	 * @param parameters the objects to be formatted into the pattern.
	 * @param rootCause the root cause for this exception or <code>null</code>.
	 */
	public SAPRemoteException(Location loc, ResourceAccessor accessor, String patternKey,
			Object[] parameters, Throwable rootCause) {
		super();
		exceptionInfo = new BaseExceptionInfo(loc, accessor, patternKey, parameters, this,
				new CauseFactory().getCause(rootCause));
	}

	// The cause is only set through the constructors; the argument is ignored.
	public Throwable initCause(Throwable cause) {
		// Returns this without touching exceptionInfo, so a cause supplied after construction is
		// dropped and getCause stays as the constructor left it.
		return this;
	}

	public Throwable getCause() {
		// Answered from exceptionInfo, so the cause fields of RemoteException and Throwable are
		// not consulted.
		return exceptionInfo.getCause();
	}

	public LocalizableText getLocalizableMessage() {
		return exceptionInfo.getLocalizableMessage();
	}

	public String getLocalizedMessage() {
		return exceptionInfo.getLocalizedMessage();
	}

	public String getLocalizedMessage(java.util.Locale loc) {
		return exceptionInfo.getLocalizedMessage(loc);
	}

	public String getLocalizedMessage(java.util.TimeZone timeZone) {
		return exceptionInfo.getLocalizedMessage(timeZone);
	}

	public String getLocalizedMessage(java.util.Locale loc, java.util.TimeZone timeZone) {
		return exceptionInfo.getLocalizedMessage(loc, timeZone);
	}

	public String getNestedLocalizedMessage() {
		return exceptionInfo.getNestedLocalizedMessage();
	}

	public String getNestedLocalizedMessage(java.util.Locale loc) {
		return exceptionInfo.getNestedLocalizedMessage(loc);
	}

	public String getNestedLocalizedMessage(java.util.TimeZone timeZone) {
		return exceptionInfo.getNestedLocalizedMessage(timeZone);
	}

	public String getNestedLocalizedMessage(java.util.Locale loc, java.util.TimeZone timeZone) {
		return exceptionInfo.getNestedLocalizedMessage(loc, timeZone);
	}

	public void finallyLocalize() {
		exceptionInfo.finallyLocalize();
	}

	public void finallyLocalize(java.util.Locale loc) {
		exceptionInfo.finallyLocalize(loc);
	}

	public void finallyLocalize(java.util.TimeZone timeZone) {
		exceptionInfo.finallyLocalize(timeZone);
	}

	public void finallyLocalize(java.util.Locale loc, java.util.TimeZone timeZone) {
		exceptionInfo.finallyLocalize(loc, timeZone);
	}

	public String getSystemStackTraceString() {
		StringWriter s = new StringWriter();
		// Calls the superclass printer directly, giving the JVM's own trace for this exception
		// rather than the one produced by exceptionInfo.
		super.printStackTrace(new PrintWriter(s));
		return s.toString();
	}

	public String getStackTraceString() {
		return exceptionInfo.getStackTraceString();
	}

	public String getNestedStackTraceString() {
		return exceptionInfo.getNestedStackTraceString();
	}

	public void printStackTrace() {
		// All three printStackTrace overloads go to exceptionInfo, so getSystemStackTraceString is
		// the only path to the plain trace.
		exceptionInfo.printStackTrace();
	}

	public void printStackTrace(java.io.PrintStream s) {
		exceptionInfo.printStackTrace(s);
	}

	public void printStackTrace(java.io.PrintWriter s) {
		exceptionInfo.printStackTrace(s);
	}

	public Category getLogCategory() {
		return exceptionInfo.getLogCategory();
	}

	public int getLogSeverity() {
		return exceptionInfo.getLogSeverity();
	}

	public Location getLogLocation() {
		return exceptionInfo.getLogLocation();
	}

	public void setLogSettings(Category cat, int sev, Location loc) {
		exceptionInfo.setLogSettings(cat, sev, loc);
	}

	public void log() {
		exceptionInfo.log();
	}

	public String getMessage() {
		// The message is always the localized one; RemoteException's own message, which can
		// include nested detail, is never used.
		return getLocalizedMessage();
	}

	public void trace(int severity, Location loc) {
		exceptionInfo.trace(severity, loc);
	}

	public void trace(int severity, Location loc, String subloc) {
		exceptionInfo.trace(severity, loc, subloc);
	}
}
