/*
 * Mutable holder for one activity: an H5 URL, an activity marker string, two boolean flags and a
 * reference to an Android Activity, each reached only through a plain getter and setter pair with
 * no checks.
 */
package com.sylevo.cp365.caibodata;

import android.app.Activity;

/**
 * 活动
 */

public class ActivityInfoData {

    /**
     * 当前活动h5
     */
    String curH5_url;
    /**
     * 当前活动标识
     */
    String currentActivityMillions;
    /**
     * 是否需要弹窗
     */
    boolean needDoClease = true;

    /**
     * 是否关闭自身，默认true
     */
    boolean closeSelf = true;

    /**
     * 当前活动的前一个activity
     */
    Activity activity;


    /**
     * Both flags start as true, so a fresh instance reports true from isCloseSelf and
     * isNeedDoClease until a setter changes them.
     */
    public boolean isCloseSelf() {
        return closeSelf;
    }

    public void setCloseSelf(boolean closeSelf) {
        this.closeSelf = closeSelf;
    }

    public String getCurH5_url() {
        return curH5_url;
    }

    public void setCurH5_url(String curH5_url) {
        this.curH5_url = curH5_url;
    }

    public String getCurrentActivityMillions() {
        return currentActivityMillions;
    }

    public void setCurrentActivityMillions(String currentActivityMillions) {
        this.currentActivityMillions = currentActivityMillions;
    }

    public Activity getActivity() {
        return activity;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }


    public boolean isNeedDoClease() {
        return needDoClease;
    }

    public void setNeedDoClease(boolean needDoClease) {
        this.needDoClease = needDoClease;
    }
}
