package com.sap.exception.standard;

import com.sap.localization.ResourceAccessor;

/**
 * Reads the texts of the exceptions of this package from the bundle StandardResourceBundle.
 */
public class StandardResourceAccessor extends ResourceAccessor {

  private static final long serialVersionUID = 1L;

  /**
   * Shared instance handed out by getInstance. The constructor is private, so code cannot make
   * more.
   */
  private static final StandardResourceAccessor instance = new StandardResourceAccessor();

  private StandardResourceAccessor() {
    super("com.sap.exception.standard.StandardResourceBundle");
  }

  public static StandardResourceAccessor getInstance() {
    return instance;
  }
}
