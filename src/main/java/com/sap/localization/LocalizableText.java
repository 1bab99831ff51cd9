package com.sap.localization;

import java.util.Locale;
import java.util.TimeZone;

/**
 * A text that is localized on demand, in the {@link Locale} and {@link TimeZone} set on it or
 * given to {@link #format(Locale, TimeZone)}.<br>
 * 
 * @see com.sap.localization.LocalizableTextFormatter
 */
public interface LocalizableText extends Localizable {

	/**
	 * Formats the text in the current {@link Locale} and {@link TimeZone}.
	 */
	public String format() throws LocalizationException;

	/**
	 * Sets the {@link Locale} and the {@link TimeZone} and formats the text.
	 */
	public String format(Locale locale, TimeZone timeZone) throws LocalizationException;

	/**
	 * Formats the text once more and keeps the result for every later call of format.
	 */
	public void finallyLocalize(Locale locale, TimeZone timeZone) throws LocalizationException;

	/**
	 * A pattern key together with the arguments for its pattern.
	 */
	public interface Msg {
		/**
		 * The key looked up in the accessor's bundle.
		 */
		public String getPatternKey();

		public Object[] getArguments();
	}

	/**
	 * Each KeyN interface makes a Msg from exactly N arguments, from zero to six. The type of a
	 * key therefore fixes how many arguments its pattern gets.
	 */
	public interface Key0 {
		public Msg msg();
	}

	public interface Key1 {
		public Msg msg(Object obj1);
	}

	public interface Key2 {
		public Msg msg(Object obj1, Object obj2);
	}

	public interface Key3 {
		public Msg msg(Object obj1, Object obj2, Object obj3);
	}

	public interface Key4 {
		public Msg msg(Object obj1, Object obj2, Object obj3, Object obj4);
	}

	public interface Key5 {
		public Msg msg(Object obj1, Object obj2, Object obj3, Object obj4, Object obj5);
	}

	public interface Key6 {
		public Msg msg(Object obj1, Object obj2, Object obj3, Object obj4, Object obj5, Object obj6);
	}
}
