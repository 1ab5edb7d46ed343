/*
 * Declares an empty public class with no fields or methods.
 */
package com.brarozo.brarozo;

public class DataBindingInfo {
}
