/*
 * Callback that takes any number of arguments and returns a boolean.
 */
package com.sylevo.cp365.callback;

public interface SelectSexCallBack {
    boolean callback(Object... objs);
}
