/*
 * A request event carrying one code string, which is final once constructed.
 */
package com.dorsarex.tappmarket.events.requests;

import com.dorsarex.tappmarket.events.BaseEvent;

public class CodeRequest extends BaseEvent {
    public final String code;

    public CodeRequest(String code) {
        this.code = code;
    }
}
