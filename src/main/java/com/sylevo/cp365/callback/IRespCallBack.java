package com.sylevo.cp365.callback;

/**
 * A dialog reports the button pressed by its code (0 confirm, -1 cancel, ...); the arguments
 * depend on the code.
 */
public interface IRespCallBack {
    boolean callback(int callCode, Object... param);
}
