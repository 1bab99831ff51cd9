package com.sap.localization;

import java.io.IOException;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.text.DateFormat;
import java.text.Format;
import java.text.MessageFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.TimeZone;

/**
 * The <b>LocalizableTextFormatter</b> is the basic Implementation of the <b>LocalizableText</b> interface. It can be used
 * as a replacement for the {@link MessageFormat} to produce complex output for localization purposes. In contrast to the old
 * {@link MessageFormat} it is not mandatory to know all of the parameters used for the {@link MessageFormat} at construction
 * time. In addition it implements the {@link Serializable} Interface and therefore LocalizableTextFormatter can also be used for
 * the creation of an {@link Exception}.<br>
 * <P>
 * In general the existence of a LocalizableTextFormatter is only needed, if you really have to use it. If you do not use it, you
 * only need a simple {@link String} for all your purposes, you should use {@link String} and {@link LocalizationHelper} only. <br>
 * <P>
 * It is implied that most of the cases do not need this {@link LocalizableTextFormatter} that often.<br>
 * <P>
 * If you really need the combination of the {@link MessageFormat} with the {@link LocalizableText} Interface the use of the
 * {@link LocalizableTextFormatter} should be rather easy. Here is a code example:
 * 
 * <pre>
 * private boolean isCacheSetting = true;
 * private LocalizableTextFormatter textFormatter = null;
 * private String tmpResult;
 * 
 * textFormatter = new LocalizableTextFormatter(resAccessor, <i>ResourcePatternKey</i>);
 * textFormatter.setCacheSetting(isCacheSetting);
 * textFormatter.setLocale(locale);
 * 
 * //Delete Action
 * if (<i>condition1</i>) {
 * 		Object info = deleteSomething();
 * 		textFormatter.setPatternKey(<i>ResourcePatternKey-1</i>);
 * 		textFormatter.setArguments(new Object[] { info });
 * 
 * //Insert Action
 * } else if (<i>condition2</i>) {
 * 		Object value = insertSomething();
 * 		textFormatter.setPatternKey(<i>ResourcePatternKey-2</i>);
 * 		textFormatter.setArguments(new Object[] { value });
 * 		
 * //Default Action
 * } else {
 * 		textFormatter.setPatternKey(<i>ResourcePatternKey-Default</i>);
 * 		textFormatter.setArguments(null);
 * }
 * 
 * //Getting the String
 * tmpResult = textFormatter.format();
 * </pre>
 * 
 * @see com.sap.localization.LocalizationHelper
 * @see com.sap.localization.LocalizableText
 */

public class LocalizableTextFormatter implements LocalizableText {

	
	private static final long serialVersionUID = -1987066547108755872L;

	/*
	 * Containing the resource accessor
	 */
	private ResourceAccessor resourceAccessor;
	/*
	 * Containing the pattern key
	 */
	private String patternKey;
	/*
	 * Containing the arguments
	 */
	private Object[] arguments;
	/*
	 * Containing the application name. Used to distinguish between various applications.
	 */
	private String applicationName;
	/*
	 * Containing the Locale
	 */
	private Locale locale;
	/*
	 * Containing the TimeZone
	 */
	private Calendar calendar = new GregorianCalendar();
	/*
	 * Containing the mode of Formatting (true == local, false == remote formatting)
	 */
	private boolean isLocalFormat = true;
	/*
	 * Containing the cache setting for this object
	 */
	private boolean isCacheSetting = false;
	/*
	 * Containing the finally setting for this object
	 */
	private boolean isFinallySetting = false;
	/*
	 * Containing the localized text string.
	 */
	private String localizedText;

	/**
	 * Standard Constructor
	 */
	public LocalizableTextFormatter() {
	}

	/**
	 * Convenience Constructor for the creation of a new {@link LocalizableTextFormatter} object.
	 * 
	 * @param resourceAccessor
	 *            ResourceAccessor containing the actual resource bundle. 
	 * @param patternKey
	 *            The key for the {@link MessageFormat}
	 */
	public LocalizableTextFormatter(ResourceAccessor resourceAccessor, String patternKey) {
		// Null arguments and a null application name; format then returns the bundle text without
		// passing it through MessageFormat.
		this(resourceAccessor, patternKey, null, null);
	}

	/**
	 * Convenience Constructor for the creation of a new {@link LocalizableTextFormatter} object. This {@link LocalizableTextFormatter}
	 * will get no application name.
	 * 
	 * @param resourceAccessor
	 *            ResourceAccessor containing the actual resource bundle.
	 * @param patternKey
	 *            The key for the {@link MessageFormat}
	 * @param arguments
	 *            The objects used as arguments to format the message in the pattern. For further details about the possible input
	 *            values see class description of {@link MessageFormat}
	 */
	public LocalizableTextFormatter(ResourceAccessor resourceAccessor, String patternKey, Object[] arguments) {
		this(resourceAccessor, patternKey, arguments, null);
	}

	/**
	 * Constructor for the creation of a new {@link LocalizableTextFormatter} object with an application name.
	 * 
	 * @param resourceAccessor
	 *            ResourceAccessor containing the actual resource bundle. 
	 * @param patternKey
	 *            The key for the {@link MessageFormat}
	 * @param arguments
	 *            The objects used as arguments to format the message in the pattern. For further details about the possible input
	 *            values see class description of {@link MessageFormat}
	 * @param applicationName
	 *            The name of the application using the resource bundle.
	 */
	public LocalizableTextFormatter(ResourceAccessor resourceAccessor, String patternKey, Object[] arguments,
			String applicationName) {
		this.resourceAccessor = resourceAccessor;
		this.patternKey = patternKey;
		this.arguments = arguments;
		this.applicationName = applicationName;
	}

	/**
	 * Superconvinient Constructor for the creation of a new {@link LocalizableTextFormatter} object. This {@link LocalizableTextFormatter}
	 * will get no application name.
	 * 
	 * @param resourceAccessor
	 *            ResourceAccessor containing the actual resource bundle. 
	 * @param msg
	 *            a Msg object which contains the pattern key and additional arguments.
	 */
	public LocalizableTextFormatter(ResourceAccessor resourceAccessor, Msg msg) {
		this(resourceAccessor, msg.getPatternKey(), msg.getArguments(), null);
	}

	/**
	 * Core method, which implements the real localization using the underlying {@link MessageFormat} technology. </br> It fills the
	 * appropriate values of this {@link LocalizableTextFormatter} object and tries to format the text using the
	 * {@link MessageFormat} appropriate for the used family. If the text cannot be formatted the method returns a {@link String}
	 * containing all of the information stored in the {@link LocalizableTextFormatter}.<br>
	 * <P>
	 * Be aware that this method does not change the internals of the {@link LocalizableTextFormatter} except the locale
	 * and the cache mechanism is left unchanged. Therefore it can be used for one time formatting purposes.<br>
	 * 
	 * @param resourceAccessor
	 *            ResourceAccessor containing the actual resource bundle. 
	 * @param patternKey
	 *            ResourceBundle key for this text.
	 * @return The formatted and localized text for this formatter. However, in operative error scenarios this
	 *         method will produce an error text instead of a thrown {@link LocalizationException}. For further information
	 *         about the structure of the error message
	 *         see {@link LocalizableTextFormatter#getErrorText(java.lang.Throwable)}.
	 * @throws LocalizationException
	 *             thrown in exceptional error scenarios where the error text cannot be produced, too (e.g. machine with not
	 *             enough memory)
	 */
	public static String formatString(ResourceAccessor resourceAccessor, String patternKey) throws LocalizationException {
		//Using this to be sure to have the format(loc) behaviour.
		LocalizableTextFormatter tmp = new LocalizableTextFormatter(resourceAccessor, patternKey);
		// Formats in defaultLocale, not the JVM locale, while the time zone is the JVM default.
		return tmp.format(defaultLocale, TimeZone.getDefault());
	}

	/**
	 * Core method, which implements the real localization using the underlying {@link MessageFormat} technology. </br> It fills the
	 * appropriate values of this {@link LocalizableTextFormatter} object and tries to format the text using the
	 * {@link MessageFormat} appropriate for the used family. If the text cannot be formatted the method returns a {@link String}
	 * containing all of the information stored in the {@link LocalizableTextFormatter}.<br>
	 * <P> (Method is also declared in {@link LocalizationHelper}).
	 * 
	 * Be aware that this method does not change the internals of the {@link LocalizableTextFormatter} except the locale
	 * and the cache mechanism is left unchanged. Therefore it can be used for one time formatting purposes.<br>
	 * 
	 * @param resourceAccessor
	 *            ResourceAccessor containing the actual resource bundle. 
	 * @param patternKey
	 *            ResourceBundle key for this text.
	 * @param arguments
	 *            The objects used as arguments to format the message in the pattern. For further details about the possible input
	 *            values see class description of {@link MessageFormat}
	 * @return The formatted and localized text for this formatter. However, in operative error scenarios this
	 *         method will produce an error text instead of a thrown {@link LocalizationException}. For further information
	 *         about the structure of the error message
	 *         see {@link LocalizableTextFormatter#getErrorText(java.lang.Throwable)}.
	 * @throws LocalizationException
	 *             thrown in exceptional error scenarios where the error text cannot be produced, too (e.g. machine with not
	 *             enough memory, resource bundle not found)
	 */
	public static String formatString(ResourceAccessor resourceAccessor, String patternKey, Object[] arguments)
			throws LocalizationException {
		//Using this to be sure to have the format(loc) behaviour.
		LocalizableTextFormatter tmp = new LocalizableTextFormatter(resourceAccessor, patternKey, arguments);
		return tmp.format(defaultLocale, TimeZone.getDefault());
	}

	/**
	 * Core method, which implements the real localization using the underlying {@link MessageFormat} technology. </br> It fills the
	 * appropriate values of this {@link LocalizableTextFormatter} object and tries to format the text using the
	 * {@link MessageFormat} appropriate for the used family. If the text cannot be formatted the method returns a {@link String}
	 * containing all of the information stored in the {@link LocalizableTextFormatter}.<br>
	 * <P>
	 * Be aware that this method does not change the internals of the {@link LocalizableTextFormatter} except the locale
	 * (and the cache mechanism is left unchanged). Therefore it can be used for one time formatting purposes.<br>
	 * 
	 * @param resourceAccessor
	 *            ResourceAccessor containing the actual resource bundle. 
	 * @param patternKey
	 *            ResourceBundle key for this text.
	 * @param arguments
	 *            The objects used as arguments to format the message in the pattern. For further details about the possible input
	 *            values see class description of {@link MessageFormat}
	 * @param locale
	 *            {@link Locale} specifies the {@link Locale} to be used for the formatting process. To avoid unecessary work
	 *            we recommend to construct the {@link Locale} parameter only once and <b>use </b> it for <b>ALL</b> calls to
	 *            this interface. For further details see the hint inside the {@link Locale} class documentation.
	 * @param timeZone
	 *            {@link TimeZone} specifies the {@link TimeZone} to be used for this String. To avoid unecessary work we
	 *            recommend to construct the {@link TimeZone} parameter only once and <b>use </b> it for <b>ALL</b> calls to
	 *            this interface. For further details see the hint inside the {@link TimeZone} class documentation.
	 * @return The formatted and localized text for this formatter. However, in operative error scenarios this
	 *         method will produce an error text instead of a thrown {@link LocalizationException}. For further information
	 *         about the structure of the error message
	 *         see {@link LocalizableTextFormatter#getErrorText(java.lang.Throwable)}.
	 * @throws LocalizationException
	 *             thrown in exceptional error scenarios where the error text cannot be produced, too (e.g. machine with not
	 *             enough memory, resource bundle not found)
	 */
	public static String formatString(ResourceAccessor resourceAccessor, String patternKey, Object[] arguments,
			Locale locale, TimeZone timeZone) throws LocalizationException {
		LocalizableTextFormatter tmp = new LocalizableTextFormatter(resourceAccessor, patternKey, arguments);
		return tmp.format(locale, timeZone);
	}

	/**
	 * Superconvinient Core method, which implements the real localization using the underlying {@link MessageFormat} technology.
	 * </br> It fills the appropriate values of this {@link LocalizableTextFormatter} object and tries to format the text using the
	 * {@link MessageFormat} appropriate for the used family. If the text cannot be formatted the method returns a {@link String}
	 * containing all of the information stored in the {@link LocalizableTextFormatter}.<br>
	 * 
	 * Be aware that this method does not change the internals of the {@link LocalizableTextFormatter} except the locale
	 * and the cache mechanism is left unchanged. Therefore it can be used for one time formatting purposes.<br>
	 * 
	 * @param resourceAccessor
	 *            ResourceAccessor containing the actual resource bundle. 
	 * @param msg
	 *            a Msg object which contains the pattern key and additional arguments.
	 * @return The formatted and localized text for this formatter. However, in operative error scenarios this
	 *         method will produce an error text instead of a thrown {@link LocalizationException}. For further information
	 *         about the structure of the error message
	 *         see {@link LocalizableTextFormatter#getErrorText(java.lang.Throwable)}.
	 * @throws LocalizationException
	 *             thrown in exceptional error scenarios where the error text cannot be produced, too (e.g. machine with not
	 *             enough memory, resource bundle not found)
	 */
	public static String formatString(ResourceAccessor resourceAccessor, Msg msg)
			throws LocalizationException {
		LocalizableTextFormatter tmp = new LocalizableTextFormatter(resourceAccessor, msg);
		return tmp.format(defaultLocale, TimeZone.getDefault());
	}

	/**
	 * Core method, which implements the real localization using the underlying {@link MessageFormat} technology. </br> It fills the
	 * appropriate values of this {@link LocalizableTextFormatter} object and tries to format the text using the
	 * {@link MessageFormat} appropriate for the used family. If the text cannot be formatted the method returns a {@link String}
	 * containing all of the information stored in the {@link LocalizableTextFormatter}.<br>
	 * <P>
	 * Be aware that this method does not change the internals of the {@link LocalizableTextFormatter} except the locale
	 * (and the cache mechanism is left unchanged. Therefore it can be used for one time formatting purposes.<br>
	 * 
	 * @param resourceAccessor
	 *            ResourceAccessor containing the actual resource bundle. 
	 * @param msg
	 *            a Msg object which contains the pattern key and additional arguments.
	 * @param locale
	 *            {@link Locale} specifies the {@link Locale} to be used for this String. To avoid unecessary work we
	 *            recommend to construct the {@link Locale} parameter only once and <b>use </b> it for <b>ALL</b> calls to
	 *            this interface. For further details see the hint inside the {@link Locale} class documentation.
	 * @param timeZone
	 *            {@link TimeZone} specifies the {@link TimeZone} to be used for this String. To avoid unecessary work we
	 *            recommend to construct the {@link TimeZone} parameter only once and <b>use </b> it for <b>ALL</b> calls to
	 *            this interface. For further details see the hint inside the {@link TimeZone} class documentation.
	 * @return The formatted and localized text for this formatter. However, in operative error scenarios this
	 *         method will produce an error text instead of a thrown {@link LocalizationException}. For further information
	 *         about the structure of the error message
	 *         see {@link LocalizableTextFormatter#getErrorText(java.lang.Throwable)}.
	 * @throws LocalizationException
	 *             thrown in exceptional error scenarios where the error text cannot be produced, too (e.g. machine with not
	 *             enough memory, resource bundle not found)
	 */
	public static String formatString(ResourceAccessor resourceAccessor, Msg msg,
			Locale locale, TimeZone timeZone) throws LocalizationException {
		LocalizableTextFormatter tmp = new LocalizableTextFormatter(resourceAccessor, msg);
		return tmp.format(locale, timeZone);
	}

	/**
	 * Sets the locale and formats the text.
	 */
	public String format(Locale locale) throws LocalizationException {
		// setLocale clears the cache only when the locale really changes, so repeated calls with
		// the same locale can still hit the cache.
		setLocale(locale);
		return format();
	}

	/**
	 * Sets the time zone and formats the text.
	 */
	public String format(TimeZone timeZone) throws LocalizationException {
		setTimeZone(timeZone);
		return format();
	}

	/**
	 * Sets the time zone and the locale and formats the text.
	 */
	public String format(Locale locale, TimeZone timeZone) throws LocalizationException {
		// Time zone first, then locale; both setters only clear the cache and push the value into
		// nested LocalizableText arguments, so this order changes nothing in the result.
		setTimeZone(timeZone);
		setLocale(locale);
		return format();
	}

	/**
	 * Formats the text locally or remotely, depending on the format mode, using the cache where possible.
	 */
	public String format() throws LocalizationException {
		// Once finallyLocalize has run, the frozen text wins over every later change to locale,
		// time zone, key or arguments.
		if (isFinallySetting()) {
			return localizedText;
		}
		// A null localizedText means no cached value, so a null result is formatted again on each
		// call.
		if (isCacheSetting() && localizedText != null) {
			return localizedText;
		}

		//Both result not set in the cache nor the result is already available.
		String tmpResult = isLocalFormat() ? formatLocal() : formatRemote();
		// Without caching the result is not kept, so every call formats again.
		if (isCacheSetting()) {
			localizedText = tmpResult;
		}
		return tmpResult;
	}

	/**
	 * Finally localizes the object and caches the result. In addition it is NOT PERMITTED to change ANY values of this object after
	 * this method was called. Only exception to this rule is the clearLocalizableTextFormatter() method.<br>
	 * Use this method if you really need only need the result in the current stage.
	 * 
	 * @throws LocalizationException
	 *             thrown in exceptional error scenarios where the error text cannot be produced, too (e.g. machine with not
	 *             enough memory, resource bundle not found)
	 */
	public void finallyLocalize() throws LocalizationException {
		if (isFinallySetting()) {
			return;
		}
		// format runs before the flag is set, because format itself returns the stored text once
		// the flag is on; if format throws, the object stays not finally localized.
		localizedText = format();
		isFinallySetting = true;
	}

	/**
	 * Superconvinient Finally localizes the object and caches the result. In addition it is NOT PERMITTED to change ANY values of
	 * this object after this method was called. Only exception to this rule is the clearLocalizableTextFormatter() method.<br>
	 * Use this method if you really need only need the result in the current stage.
	 * 
	 * @param locale
	 *            {@link Locale} specifies the {@link Locale} to be used for the formatting.
	 * @throws LocalizationException
	 *             thrown in exceptional error scenarios where the error text cannot be produced, too (e.g. machine with not
	 *             enough memory, resource bundle not found)
	 */
	public void finallyLocalize(Locale locale) throws LocalizationException {
		if (isFinallySetting()) {
			return;
		}
		localizedText = format(locale);
		isFinallySetting = true;
	}

	/**
	 * Superconvinient Finally localizes the object and caches the result. In addition it is NOT PERMITTED to change ANY values of
	 * this object after this method was called. Only exception to this rule is the clearLocalizableTextFormatter() method.<br>
	 * Use this method if you really need only need the result in the current stage.
	 * 
	 * @param timeZone
	 *            {@link TimeZone} specifies the {@link TimeZone} to be used for the formatting.
	 * @throws LocalizationException
	 *             thrown in exceptional error scenarios where the error text cannot be produced, too (e.g. machine with not
	 *             enough memory, resource bundle not found)
	 */
	public void finallyLocalize(TimeZone timeZone) throws LocalizationException {
		if (isFinallySetting()) {
			return;
		}
		localizedText = format(timeZone);
		isFinallySetting = true;
	}

	/**
	 * Superconvinient Finally localizes the object and caches the result. In addition it is NOT PERMITTED to change ANY values of
	 * this object after this method was called. Only exception to this rule is the clearLocalizableTextFormatter() method.<br>
	 * Use this method if you really need only need the result in the current stage.
	 * 
	 * @param locale
	 *            {@link Locale} specifies the {@link Locale} to be used for the formatting.
	 * @param timeZone
	 *            {@link TimeZone} specifies the {@link TimeZone} to be used for the formatting.
	 * @throws LocalizationException
	 *             thrown in exceptional error scenarios where the error text cannot be produced, too (e.g. machine with not
	 *             enough memory, resource bundle not found)
	 */
	public void finallyLocalize(Locale locale, TimeZone timeZone) throws LocalizationException {
		if (isFinallySetting()) {
			return;
		}
		localizedText = format(locale, timeZone);
		isFinallySetting = true;
	}

	public void setLocale(Locale locale) {
		// Every setter below follows the same rule: clear the cache only when the old and new
		// values differ under null-aware equals.
		if (locale == null && this.locale == null) {
			return;
		}
		if (locale != null && !locale.equals(this.locale) || this.locale != null && !this.locale.equals(locale)) {
			clearCache();
		}
		this.locale = locale;

		//Set the Locale for all sub LocalizableText objects as well.
		if (arguments != null) {
			for (int i = 0; i < arguments.length; i++) {
				if (arguments[i] instanceof LocalizableText) {
					((LocalizableText) arguments[i]).setLocale(locale);
				}
			}
		}
	}

	public Locale getLocale() {
		return locale;
	}

	public void setTimeZone(TimeZone timeZone) {
		// calendar is null after clearLocalizableTextFormatter, so it is rebuilt before use.
		if (calendar == null) {
			calendar = new GregorianCalendar();
		}

		// Calendar.getTimeZone never returns null, so this early return is not taken.
		if (timeZone == null && calendar.getTimeZone() == null) {
			return;
		}
		if (timeZone != null && !timeZone.equals(calendar.getTimeZone()) || calendar.getTimeZone() != null
				&& !calendar.getTimeZone().equals(timeZone)) {
			clearCache();
		}

		calendar.setTimeZone(timeZone);

		//Set the TimeZone for all sub LocalizableText objects as well.		
		if (arguments != null) {
			for (int i = 0; i < arguments.length; i++) {
				if (arguments[i] instanceof LocalizableText) {
					((LocalizableText) arguments[i]).setTimeZone(timeZone);
				}
			}
		}
	}

	public TimeZone getTimeZone() {
		// Falls back to the JVM default time zone after the calendar was cleared.
		if (calendar == null) {
			return new GregorianCalendar().getTimeZone();
		}
		return calendar.getTimeZone();
	}

	public void setApplicationName(String applicationName) {
		if (applicationName == null && this.applicationName == null) {
			return;
		}
		if (applicationName != null && !applicationName.equals(this.applicationName) || this.applicationName != null
				&& !this.applicationName.equals(applicationName)) {
			clearCache();
		}
		this.applicationName = applicationName;
	}

	public String getApplicationName() {
		return applicationName;
	}

	public String getResourceBundleName() {
		if (resourceAccessor == null) {
			return null;
		}
		return resourceAccessor.getResourceBundleName();
	}

	public void setPatternKey(String patternKey) {
		if (patternKey == null && this.patternKey == null) {
			return;
		}
		if (patternKey != null && !patternKey.equals(this.patternKey) || this.patternKey != null
				&& !this.patternKey.equals(patternKey)) {
			clearCache();
		}
		this.patternKey = patternKey;
	}

	public String getPatternKey() {
		return patternKey;
	}

	public void setArguments(Object[] obj) {
		// Arrays are compared element by element, so replacing an array with an equal copy keeps
		// the cache; a change in length or in any element clears it.
		if (arguments == null && obj == null) {
			// there is no change in content no clear is needed
			return;
		}
		// arguments or obj are not null
		if (arguments != null && obj != null && arguments.length == obj.length) {
			for (int i = 0; i < obj.length; i++) {

				if (obj[i] != null && !obj[i].equals(arguments[i]) || arguments[i] != null && !arguments[i].equals(obj[i])) {
					// one element changed
					clearCache();
					break;
				}
			}
		}
		else {
			clearCache();
		}

		arguments = obj;
	}

	public Object[] getArguments() {
		return arguments;
	}

	/**
	 * Accessors are compared by bundle name only, so swapping in another accessor with the same
	 * bundle name keeps the cached text.
	 */
	public void setResourceAccessor(ResourceAccessor resAccessor) {
		if(resAccessor==null && resourceAccessor==null){
			return;
		}
		String bundleNameNew = resAccessor==null?null:resAccessor.getResourceBundleName();
		String bundleNameOld = resourceAccessor==null?null:resourceAccessor.getResourceBundleName();
		
		// Both names are null, so the new accessor is not stored; a null-named accessor cannot
		// replace another null-named one.
		if(bundleNameOld==null && bundleNameNew==null){
			return;
		}
		
		if(bundleNameOld!=null && !bundleNameOld.equals(bundleNameNew) || bundleNameNew!=null && !bundleNameNew.equals(bundleNameOld)){
			clearCache();
		}
		resourceAccessor = resAccessor;
	}
	
	public ResourceAccessor getResourceAccessor() {
		return resourceAccessor;
	}

	public void setCacheSetting(boolean setting) {
		isCacheSetting = setting;
		// Turning caching off also drops any stored text, so format cannot return a stale value if
		// caching is turned on again later.
		if (!setting) {
			clearCache();
		}
	}

	public boolean isCacheSetting() {
		return isCacheSetting;
	}

	public void setLocalFormat(boolean local) {
		isLocalFormat = local;
	}

	public boolean isLocalFormat() {
		return isLocalFormat;
	}

	public boolean isFinallySetting() {
		return isFinallySetting;
	}

	/**
	 * Clears the cache, if this is not already finally localized.
	 */
	public void clearCache() {
		// The finally localized text is never dropped, since format would otherwise return null
		// for it.
		if (!isFinallySetting()) {
			localizedText = null;
		}
	}

	/**
	 * Clears the pattern key, the application name, the arguments, the {@link Locale} and the {@link TimeZone} of this
	 * {@link LocalizableTextFormatter} and switches the cache off. If the object is finally localized, all data is left
	 * unchanged.<br>
	 * <P>
	 * The resource accessor is kept, so the {@link LocalizableTextFormatter} can be reused by setting a new pattern key
	 * and new arguments.<br>
	 */
	public void clearLocalizableTextFormatter() {
		// Locale, arguments and calendar are nulled directly, without the setters; the cache is
		// already cleared by setCacheSetting(false).
		if (!isFinallySetting()) {
			setPatternKey(null);
			setApplicationName(null);
			setCacheSetting(false);
			arguments = null;
			locale = null;
			calendar = null;
		}
	}

	/**
	 * Returns the current cache entry of this object. If isCache is not set to be active, it will have no use, because
	 * it will return always <code>null</code>.<br>
	 * <P>
	 * However, in some cases it can be valuable to see how current value is saved, e.g. for bug-fixing in time of failure.
	 * 
	 * @return the current cache entry as introduced above or <code>null</code> not available.
	 */
	public String getCacheEntry() {
		return localizedText;
	}

	/**
	 * Returns the text used in the case of an operative error scenario. Takes all of the internal data from this
	 * {@link LocalizableTextFormatter}, to produce a String useful for later bug fixing. <br>
	 * 
	 * @param originalError
	 *            Original {@link Throwable} which was cause for creating the error text. The message of this
	 *            {@link Throwable} will be added to the message text.
	 * @return <code>null</code>, if the patternKey was not set for this object; otherwise the format of the string produced is<br>
	 *         '&lt;--Localization failed: ResourceBundle='<i>resourceBundleName</i>', ID='<i>patternKey</i>',
	 *         Arguments: [<b>obj</b>]-->' + ' : ' + <i>originalError.getMessage()</i>
	 *         
	 * @see com.sap.localization.LocalizableTextFormatter#format()
	 */
	protected String getErrorText(Throwable originalError) {
		// Without a pattern key there is nothing to report, and formatLocal then throws a
		// LocalizationException instead.
		if (getPatternKey() != null) {
			StringBuffer buffer = new StringBuffer();
			buffer.append("<--Localization failed: ResourceBundle='");
			if (resourceAccessor != null && resourceAccessor.getResourceBundleName() != null) {
				buffer.append(resourceAccessor.getResourceBundleName());
			}
			buffer.append("', ID='" + getPatternKey() + "', Arguments: [");
			if (arguments != null) {
				for (int i = 0; i < arguments.length; i++) {
					if (i != 0) {
						buffer.append(", ");
					}
					buffer.append("'");
					buffer.append(arguments[i]);
					buffer.append("'");
				}
			}
			
			// Example: bundle "b", key "k", args {1, "x"}, error message "m" gives <--Localization
			// failed: ResourceBundle='b', ID='k', Arguments: ['1', 'x']--> : m
			if (originalError != null && originalError.getMessage()!=null) {
				buffer.append("]--> : " + originalError.getMessage());
			}else{
				buffer.append("]-->");
			}
			return buffer.toString();
		}
		return null;
	}

	/**
	 * Method formats the object in the case of a local formatting. The implementation is straight forward just using the
	 * {@link MessageFormat} class and format the elements to a String.<br>
	 * <P>
	 * 
	 * @return the formatted {@link String}.<br>
	 */
	private String formatLocal() throws LocalizationException {
		String message = null;
		// Sets defaultLocale for good, so it also goes to nested arguments and later getLocale
		// calls return it.
		if (getLocale() == null) {
			setLocale(Localizable.defaultLocale);
		}
		try {
			if (getResourceBundleName() == null || getPatternKey() == null) {
				throw new IllegalStateException("Resource bundle name and/or pattern key are null");
			}
			message = resourceAccessor.getMessageText(getLocale(), getPatternKey());
			// With no arguments the raw bundle text is returned unparsed, so quotes and braces in
			// it are not processed by MessageFormat.
			if (arguments == null) {
				return message;
			}
			Object[] tmpArg = new Object[arguments.length];
			for (int i = 0; i < arguments.length; i++) {
				// Nested texts are formatted in their own locale and time zone, which setLocale
				// and setTimeZone keep the same as this one.
				tmpArg[i] = arguments[i] instanceof LocalizableText ? ((LocalizableText) arguments[i]).format() : arguments[i];
			}

			// The locale is set before applyPattern, because MessageFormat builds its number and
			// date sub-formats for the locale when the pattern is parsed.
			MessageFormat mf = new MessageFormat("");
			mf.setLocale(locale);
			mf.applyPattern(message);
			// The date and time sub-formats are built in the JVM's time zone and get this one.
			for (Format format : mf.getFormats()) {
				if (format instanceof DateFormat) {
					((DateFormat) format).setTimeZone(getTimeZone());
				}
			}
			return mf.format(tmpArg);
		} catch (RuntimeException e) {
			String errText = getErrorText(e);
			if (errText != null) {
				return errText;
			}
			throw new LocalizationException(e);
		}

	}

	/**
	 * Placeholder for a remote formatting. Remote formatting is not implemented, so the method always throws a
	 * {@link LocalizationException}.
	 * 
	 * @return never returns normally.<br>
	 */
	private String formatRemote() throws LocalizationException {
		// isLocalFormat is true by default, so this is reached only after setLocalFormat(false).
		throw new LocalizationException();
	}

	/**
	 * @see java.lang.Object#toString()
	 */
	public String toString() {
		// Returns null instead of throwing when formatting fails.
		String tmpStr = null;
		try{
			tmpStr = format();
		}catch (LocalizationException e) {
			
		}
		return tmpStr;
	}

	private void writeObject(ObjectOutputStream out) throws IOException {
		// Non-serializable arguments are written as their string form
		Object[] tmpArg = arguments;
		// The array is swapped for a copy during serialization so that the live arguments are not
		// changed; non-serializable elements are written as their toString text.
		if(arguments!=null){
			arguments = new Object[tmpArg.length];
			for(int i = 0;i<tmpArg.length;i++){
				arguments[i] = tmpArg[i]!=null&&!(tmpArg[i] instanceof Serializable)?tmpArg[i].toString():tmpArg[i];
			}
		}
		try {
			out.defaultWriteObject();
		} finally {
			// The original array is put back after writing, also when writing fails, so this
			// object still holds its real argument objects.
			if(arguments!=null) arguments = tmpArg;
		}
	}

	public static Key0 createKey0(String key) {
		return new KeyImpl(key);
	}

	public static Key1 createKey1(String key) {
		return new KeyImpl(key);
	}

	public static Key2 createKey2(String key) {
		return new KeyImpl(key);
	}

	public static Key3 createKey3(String key) {
		return new KeyImpl(key);
	}

	public static Key4 createKey4(String key) {
		return new KeyImpl(key);
	}

	public static Key5 createKey5(String key) {
		return new KeyImpl(key);
	}

	public static Key6 createKey6(String key) {
		return new KeyImpl(key);
	}

	/**
	 * One class implements every KeyN interface; the N only limits how many arguments the caller
	 * can pass to msg.
	 */
	private static class KeyImpl implements Key0, Key1, Key2, Key3, Key4, Key5, Key6 {
		private final String key;
		private KeyImpl(String key) {
			this.key = key;
		}
		public Msg msg() {
			return new MsgImpl(key, null);
		}
		public Msg msg(Object obj1) {
			return new MsgImpl(key, new Object[] {obj1});
		}
		public Msg msg(Object obj1, Object obj2) {
			return new MsgImpl(key, new Object[] {obj1, obj2});
		}
		public Msg msg(Object obj1, Object obj2, Object obj3) {
			return new MsgImpl(key, new Object[] {obj1, obj2, obj3});
		}
		public Msg msg(Object obj1, Object obj2, Object obj3, Object obj4) {
			return new MsgImpl(key, new Object[] {obj1, obj2, obj3, obj4});
		}
		public Msg msg(Object obj1, Object obj2, Object obj3, Object obj4, Object obj5) {
			return new MsgImpl(key, new Object[] {obj1, obj2, obj3, obj4, obj5});
		}
		public Msg msg(Object obj1, Object obj2, Object obj3, Object obj4, Object obj5, Object obj6) {
			return new MsgImpl(key, new Object[] {obj1, obj2, obj3, obj4, obj5, obj6});
		}
	}

	private static class MsgImpl implements Msg {
		private String key;
		private Object[] obj;

		private MsgImpl(String key, Object[] obj) {
			this.key = key;
			this.obj = obj;
		}

		public String getPatternKey() {
			return key;
		}

		public Object[] getArguments() {
			return obj;
		}
	}
}
