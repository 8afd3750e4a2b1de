/*
 * Declares a public class with no fields or methods of its own.
 */
package com.pelrimex.common.info;

public class EmptyHolder {



}
