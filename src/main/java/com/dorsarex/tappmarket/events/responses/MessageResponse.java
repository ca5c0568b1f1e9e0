/*
 * A response event carrying one message string, which is final once constructed.
 */
package com.dorsarex.tappmarket.events.responses;

import com.dorsarex.tappmarket.events.BaseEvent;

public class MessageResponse extends BaseEvent {
    public final String message;

    public MessageResponse(String message) {
        this.message = message;
    }
}
