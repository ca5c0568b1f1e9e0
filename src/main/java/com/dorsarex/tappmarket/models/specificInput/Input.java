/*
 * Describes one form input under Gson field names: label, hint, format, format specs, length limit
 * and a list of id/value options, plus the value the user entered. toDynamicInputs turns a list of
 * inputs into key/value pairs for the ones that have a value. formatSpecs is the only non-final
 * field and can be replaced through setFormatSpecs.
 */
package com.dorsarex.tappmarket.models.specificInput;

import com.google.gson.annotations.SerializedName;
import com.dorsarex.tappmarket.dynamicFields.models.InputSpec;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Input implements Serializable { //NOSONAR

    @SerializedName("hint")
    private final String hint;
    @SerializedName("format")
    private final String format;
    @SerializedName("format-code")
    private final String formatCode;
    @SerializedName("format-specs")
    private List<InputSpec> formatSpecs;
    @SerializedName("max-length")
    private final Integer maxLength;
    @SerializedName("input-key")
    private final String inputKey;
    private final String inputValue;
    @SerializedName("label-key")
    private final String labelKey;
    @SerializedName("localized-label")
    private final String localizedLabel;
    @SerializedName("value")
    private final List<LocationValue> value;

    public Input(String labelKey, String hint, String format, String formatCode, List<InputSpec> formatSpecs, Integer maxLength, String inputKey, String localizedLabel, List<LocationValue> value, String inputValue) {
        this.labelKey = labelKey;
        this.hint = hint;
        this.format = format;
        this.formatCode = formatCode;
        this.formatSpecs = formatSpecs;
        this.maxLength = maxLength;
        this.inputKey = inputKey;
        this.localizedLabel = localizedLabel;
        this.value = value;
        this.inputValue = inputValue;
    }

    /**
     * Keeps list order and skips only inputs whose inputValue is null; an empty string still
     * counts. For example, inputs with values "a", null and "" give two DynamicInputs, keyed by
     * their input keys. A null list throws NullPointerException.
     */
    public static ArrayList<DynamicInput> toDynamicInputs(List<Input> inputs) {
        ArrayList<DynamicInput> dynamicInputs = new ArrayList<>();
        for (Input input : inputs) {
            if (input.getInputValue() != null) {
                dynamicInputs.add(new DynamicInput(input.getInputKey(), input.getInputValue()));
            }
        }
        return dynamicInputs;
    }

    public String getFormat() {
        return format;
    }

    public String getFormatCode() {
        return formatCode;
    }

    public List<InputSpec> getFormatSpecs() {
        return formatSpecs;
    }

    public String getHint() {
        return hint;
    }

    public String getInputKey() {
        return inputKey;
    }

    public String getInputValue() {
        return inputValue;
    }

    public String getLabelKey() {
        return labelKey;
    }

    public String getLocalizedLabel() {
        return localizedLabel;
    }

    public Integer getMaxLength() {
        return maxLength;
    }

    public List<LocationValue> getValue() {
        return value;
    }

    /**
     * Replaces the list reference itself; formatSpecs is not final, so it can be swapped after
     * construction.
     */
    public void setFormatSpecs(List<InputSpec> formatSpecs) {
        this.formatSpecs = formatSpecs;
    }

    /**
     * Declared as an inner, non-static class, so code that builds one needs an enclosing Input, as
     * in input.new LocationValue(id, value). Its id/value pairs make up the value list.
     */
    public class LocationValue implements Serializable { //NOSONAR

        public LocationValue(String id, String value) {
            this.id = id;
            this.value = value;
        }

        @SerializedName("id")
        private final String id;
        @SerializedName("value")
        private final String value;

        public String getId() {
            return id;
        }

        public String getValue() {
            return value;
        }
    }
}
