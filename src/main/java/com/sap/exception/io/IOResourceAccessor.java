package com.sap.exception.io;

import com.sap.localization.ResourceAccessor;

/**
 * Reads the texts of SAPIOException and SAPFileNotFoundException from the bundle IOResourceBundle.
 */
public class IOResourceAccessor extends ResourceAccessor {

  private static final long serialVersionUID = 1L;

  /**
   * Shared instance handed out by getInstance. The constructor is private.
   */
  private static final IOResourceAccessor instance = new IOResourceAccessor();

  private IOResourceAccessor() {
    // Base name of the bundle. ResourceBundle finds its locale variants from it.
    super("com.sap.exception.io.IOResourceBundle");
  }

  public static IOResourceAccessor getInstance() {
    return instance;
  }
}
