/*
 * A response event carrying one code string, which is final once constructed.
 */
package com.dorsarex.tappmarket.events.responses;

import com.dorsarex.tappmarket.events.BaseEvent;

public class CodeResponse extends BaseEvent {
    public final String code;

    public CodeResponse(String code) {
        this.code = code;
    }
}
