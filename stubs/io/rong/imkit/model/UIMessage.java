// Stand-in for the Rong IM kit (io.rong.imkit.model): a message as shown in a conversation.
package io.rong.imkit.model;

import io.rong.imlib.model.MessageContent;

public class UIMessage {
    private final MessageContent content;

    public UIMessage(MessageContent content) {
        this.content = content;
    }

    public MessageContent getContent() {
        return content;
    }
}
