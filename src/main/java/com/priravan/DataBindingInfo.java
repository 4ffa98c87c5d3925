/*
 * Declares an empty public class that has no fields or methods.
 */
package com.priravan;

public class DataBindingInfo {
}
