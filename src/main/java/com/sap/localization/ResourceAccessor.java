package com.sap.localization;

import java.io.Serializable;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * Reads the texts of one {@link ResourceBundle}, named at construction.<br>
 */
public class ResourceAccessor implements Serializable {

	private static final long serialVersionUID = -2484938520404815432L;

	/*
	 * Containing the base name of the resource bundle
	 */
	private final String resourceBundleName;

	public ResourceAccessor(String resourceBundleName) {
		// A null name makes every lookup throw.
		this.resourceBundleName = resourceBundleName;
	}

	public String getResourceBundleName() {
		return resourceBundleName;
	}

	/**
	 * Returns the text of the key in the bundle for the locale. The JVM's default locale is not
	 * tried in between, so a locale without a bundle of its own gets the base bundle.
	 * 
	 * @throws MissingResourceException
	 *             where the bundle or the key is missing
	 */
	public String getMessageText(Locale locale, String key) {
		// ResourceBundle caches loaded bundles, so the bundle is not reread on each call.
		// FORMAT_DEFAULT accepts both class and properties bundles.
		return ResourceBundle.getBundle(resourceBundleName, locale,
				ResourceBundle.Control.getNoFallbackControl(ResourceBundle.Control.FORMAT_DEFAULT)).getString(key);
	}
}
