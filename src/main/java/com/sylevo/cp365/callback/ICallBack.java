package com.sylevo.cp365.callback;

/**
 * A view or dialog reports an action by its code; the arguments depend on the code.
 */
public interface ICallBack {
    void callback(int callCode, Object... param);
}
