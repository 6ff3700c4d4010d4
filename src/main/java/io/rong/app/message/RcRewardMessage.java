package io.rong.app.message;

import io.rong.imlib.model.MessageContent;

/**
 * A reward ("打赏") message in a chat, drawn by RcRewardMessageItemProvider. The content is the
 * sender, as "id,name" or just a name; the extra is the amount as shown.
 */
public class RcRewardMessage extends MessageContent {
    private final String content;
    private final String extra;

    public RcRewardMessage(String content, String extra) {
        this.content = content;
        this.extra = extra;
    }

    public String getContent() {
        return content;
    }

    public String getExtra() {
        return extra;
    }
}
