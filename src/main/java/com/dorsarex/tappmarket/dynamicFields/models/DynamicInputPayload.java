/*
 * One key-value pair of the body sent to the server, written by Gson as "input-key" and "value";
 * DynamicForm creates one per field.
 */
package com.dorsarex.tappmarket.dynamicFields.models;

import com.google.gson.annotations.SerializedName;

public class DynamicInputPayload {
    @SerializedName("input-key")
    private String inputKey;
    @SerializedName("value")
    private String value;

    /**
     * The no-argument constructor lets reflective creators build an empty instance and then fill
     * it through the setters or fields.
     */
    public DynamicInputPayload() {
    }

    public DynamicInputPayload(String inputKey, String value) {
        this.inputKey = inputKey;
        this.value = value;
    }

    public String getInputKey() {
        return inputKey;
    }

    public String getValue() {
        return value;
    }

    public void setInputKey(String inputKey) {
        this.inputKey = inputKey;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
