/*
 * Integer ids for binding variables; data is the one the fragments return from initBR.
 */
package com.dev.module_old_photo;

public class BR {
  public static final int _all = 0;

  public static final int data = 1;
}
