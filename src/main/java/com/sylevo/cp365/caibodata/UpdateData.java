/*
 * Holds one set of string fields, an int flag and a list of UpdateInfo lines, each reached through
 * a plain getter and setter. No method checks, converts or combines what it stores.
 */
package com.sylevo.cp365.caibodata;

import java.util.List;

public class UpdateData {

    private String code;
    private String message;
    private String popup;
    private String title;
    private String update_type;
    private String add;
    private String version;
    private String isUpdate;
    private String url;
    /**
     * The only primitive field, so it reads 0 until setBugCheckFlag is called, while the String
     * and list fields read null.
     */
    private int bugCheckFlag;
    /**
     * setInfo keeps the caller's list itself and getInfo hands that same list back, so adding or
     * removing items through either reference changes what this object holds.
     */
    private List<UpdateInfo> info;
    private String bugVersion;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setPopup(String popup) {
        this.popup = popup;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * The underscore is part of the field name and of both accessor names, so any code that
     * matches accessors by name must use setUpdate_type and getUpdate_type exactly.
     */
    public void setUpdate_type(String update_type) {
        this.update_type = update_type;
    }

    public void setAdd(String add) {
        this.add = add;
    }

    public void setInfo(List<UpdateInfo> info) {
        this.info = info;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setIsUpdate(String isUpdate) {
        this.isUpdate = isUpdate;
    }

    public String getPopup() {
        return popup;
    }

    public String getUpdate_type() {
        return update_type;
    }

    public String getAdd() {
        return add;
    }

    public List<UpdateInfo> getInfo() {
        return info;
    }

    public String getVersion() {
        return version;
    }

    public String getIsUpdate() {
        return isUpdate;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getBugCheckFlag() {
        return bugCheckFlag;
    }

    public void setBugCheckFlag(int bugCheckFlag) {
        this.bugCheckFlag = bugCheckFlag;
    }

    public String getBugVersion() {
        return bugVersion;
    }

    public void setBugVersion(String bugVersion) {
        this.bugVersion = bugVersion;
    }

    /**
     * Wraps a single String per entry so that info can be a list of objects; it holds nothing
     * else.
     */
    public static class UpdateInfo {
        private String line;

        public void setLine(String line) {
            this.line = line;
        }

        public String getLine() {
            return line;
        }
    }
}
