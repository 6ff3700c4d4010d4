/*
 * Callback with two forms: one given an index and a hide flag, one with no arguments.
 */
package com.sylevo.cp365.callback;

public interface TzNursePbCallBack {
    void pbCallBack(int index, boolean isHide);

    void pbCallBack();
}
