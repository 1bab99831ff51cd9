package com.sap.localization;

import java.io.Serializable;
import java.util.Locale;
import java.util.TimeZone;

/**
 * <b>Localizable</b> is the superinterface for all classes capable of localization. It contains the setter and getter methods with respect to localization and defines a default {@link Locale}.<br>
 * 
 */
public interface Localizable extends Serializable {
	/**
	 * This field currently has the value<br>
	 * <code>new Locale("en", "")</code> <br>
	 * as default {@link Locale}. <br>
	 * <P>
	 * Additionally take a look at the {@link #setLocale(Locale)} method for further information.<br>
	 */
	public static final Locale defaultLocale = new Locale("en", "");

	/**
	 * Sets the {@link Locale} for this object. A {@link Locale}<code> null </code> value or not setting a
	 * {@link Locale} at all leads to the default {@link Locale}, which is <code>new Locale("en", "")</code>. <br>
	 * <P>
	 * N.B.: If the {@link Locale} of this object is set to any {@link Localizable} object it is also set to all of
	 * the {@link Localizable} parts of this object.<br>
	 * <P>
	 * <u>Example:</u>If you have an object of the type {@link LocalizableTextFormatter} and use it for the creation of
	 * the new {@link Exception}, the locale of this object is automatically set to all
	 * {@link LocalizableTextFormatter} Objects inside the {@link Exception} object.<br>
	 * <P>
	 * <u>Example:</u>If you change the {@link Locale} of such a {@link LocalizableTextFormatter} object and format this
	 * object the locale of the original {@link LocalizableTextFormatter} Object inside the {@link Exception} has changed
	 * as well.
	 * 
	 * @param locale
	 *            {@link Locale} for the message.
	 */
	public void setLocale(Locale locale);

	/**
	 * Returns the {@link Locale} of the object. In an undefined case (e.g. no setting of a {@link Locale} at all or
	 * the {@link Locale} of the object is set to <code>null</code>) the {@link Locale} will be the default
	 * {@link Locale}, which is <code>new Locale("en", "")</code>.<br>
	 * 
	 * @return locale {@link Locale} of the object.
	 */
	public Locale getLocale();

	/**
	 * Sets the {@link TimeZone} for this object. This value is important for all {@link Date} and {@link Calendar}
	 * objects. A {@link TimeZone}<code> null </code> or leaving the {@link TimeZone} undefined leads to the default
	 * {@link TimeZone} of the machine.<br>
	 * <P>
	 * N.B.: If the {@link TimeZone} of this object is set to any {@link Localizable} object it is also set to all of
	 * the {@link Localizable} parts of this object.<br>
	 * <P>
	 * <u>Example:</u>If you have an object of the type {@link LocalizableTextFormatter} and use it for the creation of
	 * the new {@link Exception}, the {@link TimeZone} of this object is automatically set to all
	 * {@link LocalizableTextFormatter} Objects inside the {@link Exception} object.<br>
	 * <P>
	 * <u>Example:</u>If you change the {@link TimeZone} of such a {@link LocalizableTextFormatter} object and format
	 * this object the {@link TimeZone} of the original {@link LocalizableTextFormatter} Object inside the
	 * {@link Exception} has changed as well.
	 * 
	 * @param timeZone
	 *            {@link TimeZone} used for the formatting process.
	 */
	public void setTimeZone(TimeZone timeZone);

	/**
	 * Returns the {@link TimeZone} of this object.
	 * 
	 * @return {@link TimeZone} as specified above, the default {@link TimeZone} of the machine in an undefined case.
	 */
	public TimeZone getTimeZone();

}
