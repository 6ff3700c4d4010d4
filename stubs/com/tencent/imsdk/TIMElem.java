// Stand-in for the Tencent IM SDK (com.tencent.imsdk): a part of a message.
package com.tencent.imsdk;

public class TIMElem {
}
