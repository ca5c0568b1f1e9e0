/*
 * A payload-free response event, meaningful through its type alone.
 */
package com.dorsarex.tappmarket.events.responses;

import com.dorsarex.tappmarket.events.BaseEvent;

public class EmptyResponse extends BaseEvent {
    public EmptyResponse() {

    }
}
