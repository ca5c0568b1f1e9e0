/*
 * An event with no payload, so receivers react to its type alone.
 */
package com.dorsarex.tappmarket.events;

public class ClearEvent extends BaseEvent {
    public ClearEvent() {

    }
}
