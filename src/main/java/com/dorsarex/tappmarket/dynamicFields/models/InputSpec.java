/*
 * One entry of a field's format specs: DynamicSpinner shows localizedLabel and stores id as the
 * selection key, while DynamicInputLayout passes value to RegexValidator.regexFor as a rule name.
 */
package com.dorsarex.tappmarket.dynamicFields.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class InputSpec implements Serializable {
    @SerializedName("id")
    private String id;

    @SerializedName("localized-label")
    private String localizedLabel;

    @SerializedName("value")
    private String value;

    /**
     * localizedLabel is left null here; only setLocalizedLabel or deserialization sets it.
     */
    public InputSpec(String id, String value) {
        this.id = id;
        this.value = value;
    }

    public String getId() {
        return id;
    }

    public String getLocalizedLabel() {
        return localizedLabel;
    }

    public String getValue() {
        return value;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLocalizedLabel(String localizedLabel) {
        this.localizedLabel = localizedLabel;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
