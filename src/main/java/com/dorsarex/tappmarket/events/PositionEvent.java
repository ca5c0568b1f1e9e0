/*
 * An event carrying a Position in a public, non-final field that the constructor sets.
 */
package com.dorsarex.tappmarket.events;

import com.dorsarex.tappmarket.models.location.Position;

public class PositionEvent extends BaseEvent {
    public Position position;

    public PositionEvent(Position position) {
        this.position = position;
    }
}
