/*
 * A request event holding two final strings, stored in constructor order as first and second.
 */
package com.dorsarex.tappmarket.events.requests;

import com.dorsarex.tappmarket.events.BaseEvent;

public class PairRequest extends BaseEvent {
    public final String first;
    public final String second;

    public PairRequest(String m1, String m2) {
        this.first = m1;
        this.second = m2;
    }
}
