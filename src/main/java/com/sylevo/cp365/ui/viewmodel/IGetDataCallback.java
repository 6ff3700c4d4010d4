package com.sylevo.cp365.ui.viewmodel;

/**
 * On success the shown callers pass RS_NOERROR with a null Throwable.
 */
public interface IGetDataCallback {
    /**
     * 获取数据后的回调，通过rs 判断获取是否成功，如果失败则e 为错误信息
     * @param rs
     * @param e
     */
    void onGetData(EGetdataResult rs, Throwable e);
}
