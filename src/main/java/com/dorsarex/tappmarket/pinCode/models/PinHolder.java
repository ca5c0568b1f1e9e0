/*
 * Holds three PIN strings that callers set directly. Each ready method reports whether only its
 * own entry is non-blank, as judged by StringUtils.isBlank.
 */
package com.dorsarex.tappmarket.pinCode.models;

import com.dorsarex.tappmarket.util.StringUtils;

import java.io.Serializable;

public class PinHolder implements Serializable {
    public String pin1;
    public String pin2;
    public String pin3;

    public boolean firstReady() {
        return !StringUtils.isBlank(pin1);
    }

    public boolean secondReady() {
        return !StringUtils.isBlank(pin2);
    }

    public boolean thirdReady() {
        return !StringUtils.isBlank(pin3);
    }
}
