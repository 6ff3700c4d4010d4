package com.sylevo.cp365.service.apn;

import android.content.Intent;

/**
 * A pushed message that arrived while the app is in the foreground; the intent carries its
 * extras (title, message, uri, from, packetId, createTime, ...).
 */
public class ShowAlertEvnet {
    private Intent intent;

    public ShowAlertEvnet(Intent intent) {
        this.intent = intent;
    }

    public Intent getIntent() {
        return intent;
    }
}
