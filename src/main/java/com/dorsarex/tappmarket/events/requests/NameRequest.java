/*
 * A request event carrying one name string, which is final once constructed.
 */
package com.dorsarex.tappmarket.events.requests;

import com.dorsarex.tappmarket.events.BaseEvent;

public class NameRequest extends BaseEvent {
    public final String name;

    public NameRequest(String name) {
        this.name = name;
    }
}
