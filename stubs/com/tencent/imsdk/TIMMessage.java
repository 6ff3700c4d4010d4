// Stand-in for the Tencent IM SDK (com.tencent.imsdk): a message, its parts and its sender (set when
// the IM takes it).
package com.tencent.imsdk;

import java.util.ArrayList;
import java.util.List;

public class TIMMessage {
    private final List<TIMElem> elems = new ArrayList<>();
    String sender = "";

    public void addElement(TIMElem elem) { elems.add(elem); }

    public TIMElem getElement(int i) { return elems.get(i); }

    public String getSender() { return sender; }
}
