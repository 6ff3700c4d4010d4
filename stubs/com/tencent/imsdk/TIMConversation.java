// Stand-in for the Tencent IM SDK (com.tencent.imsdk): the logged-in user's conversation with one
// peer. Its messages are those TIMManager holds for that pair of users; answers come on the main
// thread, an error (6014) when no user is logged in.
package com.tencent.imsdk;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class TIMConversation {
    private final String peer;

    TIMConversation(String peer) {
        this.peer = peer;
    }

    /** Takes the message from the logged-in user to the peer and answers it once held. */
    public void sendMessage(final TIMMessage msg, final TIMValueCallBack<TIMMessage> callBack) {
        final String self = TIMManager.getInstance().getLoginUser();
        if (!self.isEmpty()) {
            TIMManager.getInstance().hold(self, peer, msg);
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (self.isEmpty()) callBack.onError(6014, "not logged in");
                else callBack.onSuccess(msg);
            }
        });
    }

    /** Up to count messages older than lastMsg (the newest when null), newest first. */
    public void getMessage(int count, TIMMessage lastMsg, final TIMValueCallBack<List<TIMMessage>> callBack) {
        final String self = TIMManager.getInstance().getLoginUser();
        List<TIMMessage> all = TIMManager.getInstance().held(self, peer);
        int end = lastMsg == null ? all.size() : Math.max(all.indexOf(lastMsg), 0);
        final List<TIMMessage> page = new ArrayList<>();
        for (int i = end - 1; i >= 0 && page.size() < count; i--) page.add(all.get(i));
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (self.isEmpty()) callBack.onError(6014, "not logged in");
                else callBack.onSuccess(page);
            }
        });
    }
}
