/*
 * Declares one public integer constant, _all, set to zero.
 */
package com.brarozo.brarozo;

public class BR {
  public static final int _all = 0;
}
