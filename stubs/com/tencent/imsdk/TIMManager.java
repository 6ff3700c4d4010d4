// Stand-in for the Tencent IM SDK (com.tencent.imsdk): there is no IM server here; login succeeds and
// from then on getLoginUser() is the logged-in id ("" before and after logout). Callbacks come on
// the main thread.
// Messages: held in memory per pair of users (see TIMConversation); the registered listeners are
// told of those that reach the logged-in user.
package com.tencent.imsdk;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class TIMManager {
    private static final TIMManager INSTANCE = new TIMManager();
    private volatile String loginUser = "";
    private volatile String userSig;
    private final Map<String, List<TIMMessage>> held = new HashMap<>();
    private final List<TIMMessageListener> listeners = new CopyOnWriteArrayList<>();

    public static TIMManager getInstance() {
        return INSTANCE;
    }

    public String getLoginUser() {
        return loginUser;
    }

    /** The signature of the last login (stand-in only, so a test can read it). */
    public String getLastUserSig() {
        return userSig;
    }

    public TIMConversation getConversation(TIMConversationType type, String peer) {
        return new TIMConversation(peer);
    }

    public void addMessageListener(TIMMessageListener listener) {
        listeners.add(listener);
    }

    public void removeMessageListener(TIMMessageListener listener) {
        listeners.remove(listener);
    }

    /** The other side's app sends a text from one user to another (stand-in only, so a test can). */
    public void sendAs(String sender, final String receiver, String text) {
        TIMTextElem elem = new TIMTextElem();
        elem.setText(text);
        final TIMMessage msg = new TIMMessage();
        msg.addElement(elem);
        hold(sender, receiver, msg);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (!receiver.equals(loginUser)) return;
                List<TIMMessage> msgs = new ArrayList<>();
                msgs.add(msg);
                for (TIMMessageListener l : listeners) l.onNewMessages(msgs);
            }
        });
    }

    /** The texts held between two users, oldest first (stand-in only, so a test can read them). */
    public List<String> heldTexts(String a, String b) {
        List<String> texts = new ArrayList<>();
        for (TIMMessage m : held(a, b)) texts.add(((TIMTextElem) m.getElement(0)).getText());
        return texts;
    }

    synchronized void hold(String sender, String receiver, TIMMessage msg) {
        msg.sender = sender;
        if (!held.containsKey(pair(sender, receiver))) held.put(pair(sender, receiver), new ArrayList<TIMMessage>());
        held.get(pair(sender, receiver)).add(msg);
    }

    synchronized List<TIMMessage> held(String a, String b) {
        List<TIMMessage> list = held.get(pair(a, b));
        return list == null ? new ArrayList<TIMMessage>() : new ArrayList<>(list);
    }

    private static String pair(String a, String b) {
        return a.compareTo(b) < 0 ? a + "|" + b : b + "|" + a;
    }

    public void login(final String identifier, String userSig, final TIMCallBack callBack) {
        this.userSig = userSig;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                loginUser = identifier;
                callBack.onSuccess();
            }
        });
    }

    public void logout(final TIMCallBack callBack) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                loginUser = "";
                if (callBack != null) callBack.onSuccess();
            }
        });
    }
}
