// Stand-in for the Huawei HMS push SDK (com.huawei.hms.support.api.push): the result of a token request
// (the token itself reaches the app's PushReceiver.onToken).
package com.huawei.hms.support.api.push;

public class TokenResult {
}
