package com.sap.localization;

/**
 * Thrown where a {@link LocalizableText} cannot be formatted, not even to its error text.
 */
public class LocalizationException extends Exception {

	private static final long serialVersionUID = 4118521874302049761L;

	public LocalizationException() {
		super();
	}

	/**
	 * Keeps the failure that stopped the formatting as the cause.
	 */
	public LocalizationException(Throwable cause) {
		super(cause);
	}
}
