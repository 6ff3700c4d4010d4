// Stand-in for the Eguan (Analysys) monitor SDK (com.eguan.monitor): analytics of page visits; there is
// no analytics server here, so the calls record nothing.
package com.eguan.monitor;

import android.content.Context;

public final class EguanMonitorAgent {
    private static final EguanMonitorAgent INSTANCE = new EguanMonitorAgent();

    private EguanMonitorAgent() {
    }

    public static EguanMonitorAgent getInstance() {
        return INSTANCE;
    }

    public void onResume(Context context) {
    }

    public void onPause(Context context) {
    }

    public void onKillProcess(Context context) {
    }
}
