/*
 * A request event carrying a UUID in a public, reassignable field.
 */
package com.dorsarex.tappmarket.events.requests;

import com.dorsarex.tappmarket.events.BaseEvent;

import java.util.UUID;

public class IdRequest extends BaseEvent {
    public UUID uuid;

    public IdRequest(UUID id) {
        this.uuid = id;
    }
}
