/*
 * A response event carrying one text string, which is final once constructed.
 */
package com.dorsarex.tappmarket.events.responses;

import com.dorsarex.tappmarket.events.BaseEvent;

public class TextResponse extends BaseEvent {
    public final String text;

    public TextResponse(String text) {
        this.text = text;
    }
}
