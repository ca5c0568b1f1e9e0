/*
 * Gson model of one input definition from the server, with each field bound to its hyphenated JSON
 * key by @SerializedName. The constructor fills the descriptive fields plus inputValue, a single
 * string kept apart from the JSON "value" list of id/value pairs held in LocationValue; that list
 * is only filled by deserialization or setValue. maxLength is a boxed Integer, so it is null when
 * the key is absent.
 */
package com.dorsarex.tappmarket.dynamicFields.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DynamicInput {
    @SerializedName("label-key")
    private String labelKey;

    @SerializedName("hint")
    private String hint;

    @SerializedName("format")
    private String format;

    @SerializedName("format-code")
    private String formatCode;

    @SerializedName("format-specs")
    private List<String> formatSpecs;

    @SerializedName("max-length")
    private Integer maxLength;

    @SerializedName("input-key")
    private String inputKey;

    @SerializedName("localized-label")
    private String localizedLabel;

    /**
     * The JSON "value" key maps here as a list of id/value pairs; the constructor's value argument
     * never reaches this field.
     */
    @SerializedName("value")
    private List<LocationValue> value;

    /**
     * Not annotated and final, so it is set only by the constructor and has no setter.
     */
    private final String inputValue;

    public DynamicInput(String labelKey, String hint, String format, String formatCode,
                        List<String> formatSpecs, Integer maxLength, String inputKey, String localizedLabel, String value) {
        this.labelKey = labelKey;
        this.hint = hint;
        this.format = format;
        this.formatCode = formatCode;
        this.formatSpecs = formatSpecs;
        this.maxLength = maxLength;
        this.inputKey = inputKey;
        this.localizedLabel = localizedLabel;
        // The String parameter named value is stored in inputValue, which leaves the value list
        // null.
        this.inputValue = value;
    }

    public String getFormat() {
        return format;
    }

    public String getFormatCode() {
        return formatCode;
    }

    public List<String> getFormatSpecs() {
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

    public void setFormat(String format) {
        this.format = format;
    }

    public void setFormatCode(String formatCode) {
        this.formatCode = formatCode;
    }

    public void setFormatSpecs(List<String> formatSpecs) {
        this.formatSpecs = formatSpecs;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }

    public void setInputKey(String inputKey) {
        this.inputKey = inputKey;
    }

    public void setLabelKey(String labelKey) {
        this.labelKey = labelKey;
    }

    public void setLocalizedLabel(String lableName) {
        this.localizedLabel = lableName;
    }

    public void setMaxLength(Integer maxLength) {
        this.maxLength = maxLength;
    }

    public void setValue(List<LocationValue> value) {
        this.value = value;
    }

    /**
     * One id/value pair from the JSON "value" array; as a non-static inner class, each instance is
     * tied to an enclosing DynamicInput.
     */
    public class LocationValue {
        @SerializedName("id")
        private String id;

        @SerializedName("value")
        private String value;

        public String getId() {
            return id;
        }

        public String getValue() {
            return value;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}
