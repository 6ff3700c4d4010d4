package com.sylevo.cp365.caibodata;

/**
 * Answer of uploadPicNew / uploadPicNewWidth: the address of the stored picture.
 */
public class UploadPicData extends BaseData {
    private String url;

    public String getUrl() {
        return url;
    }
}
