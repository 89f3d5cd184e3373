/*
 * Stand-in for RongCloud's text message (not served).
 */
package io.rong.message;

import io.rong.imlib.model.MessageContent;

public class TextMessage extends MessageContent {
    private String content;

    public String getContent() {
        return content;
    }
}
