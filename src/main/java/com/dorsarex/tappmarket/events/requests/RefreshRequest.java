/*
 * A payload-free request event; receivers act on its type alone.
 */
package com.dorsarex.tappmarket.events.requests;

import com.dorsarex.tappmarket.events.BaseEvent;

public class RefreshRequest extends BaseEvent {
    public RefreshRequest() {

    }
}
