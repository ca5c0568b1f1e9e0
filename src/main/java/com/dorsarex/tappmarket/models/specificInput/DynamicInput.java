/*
 * Pairs an input key with its entered value, serialized by Gson as "input-key" and "value", and
 * read back through key() and value().
 */
package com.dorsarex.tappmarket.models.specificInput;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DynamicInput implements Serializable { //NOSONAR

    @SerializedName("input-key")
    private String inputKey;
    @SerializedName("value")
    private String value;

    public DynamicInput(String inputKey, String value) {
        this.inputKey = inputKey;
        this.value = value;
    }

    public String key() {
        return inputKey;
    }

    public String value() {
        return value;
    }
}
