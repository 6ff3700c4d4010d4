/*
 * Declares an empty public class with no fields or methods.
 */
package com.sylevo.cp365.util;

public class LinxunUtil {
}
