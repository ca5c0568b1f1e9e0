/*
 * A response event holding two final strings, stored in constructor order as first and second.
 */
package com.dorsarex.tappmarket.events.responses;

import com.dorsarex.tappmarket.events.BaseEvent;

public class PairResponse extends BaseEvent {
    public final String first;
    public final String second;

    public PairResponse(String m1, String m2) {
        this.first = m1;
        this.second = m2;
    }
}
