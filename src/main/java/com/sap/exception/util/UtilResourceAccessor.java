/*
 * Gives one shared accessor for the texts of UtilResourceBundle; the private constructor fixes the
 * bundle name, so getInstance is the only way to get it.
 */
package com.sap.exception.util;

import com.sap.localization.ResourceAccessor;

/**
 * Reads the texts of SAPMissingResourceException from the bundle UtilResourceBundle.
 */
public class UtilResourceAccessor extends ResourceAccessor {

  private static final long serialVersionUID = 1L;

  private static final UtilResourceAccessor instance = new UtilResourceAccessor();

  private UtilResourceAccessor() {
    super("com.sap.exception.util.UtilResourceBundle");
  }

  public static UtilResourceAccessor getInstance() {
    return instance;
  }
}
