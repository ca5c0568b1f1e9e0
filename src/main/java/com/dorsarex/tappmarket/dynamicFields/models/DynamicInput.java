package com.dorsarex.tappmarket.dynamicFields.models;

import com.google.a.a.c_2;

import java.util.List;

/**
 * Input definition read from JSON; each annotation names the JSON key for its field.
 */
public class DynamicInput {
    @c_2(a = "label-key")
    private String labelKey;

    @c_2(a = "hint")
    private String hint;

    @c_2(a = "format")
    private String format;

    @c_2(a = "format-code")
    private String formatCode;

    @c_2(a = "format-specs")
    private List<String> formatSpecs;

    @c_2(a = "max-length")
    private Integer maxLength;

    @c_2(a = "input-key")
    private String inputKey;

    @c_2(a = "localized-label")
    private String localizedLabel;

    @c_2(a = "value")
    private List<LocationValue> value;

    /**
     * Set only through the constructor and never read from JSON, unlike value, which holds the
     * list of location options.
     */
    private final String inputValue;

    /**
     * The value argument goes into inputValue, not into the value list.
     */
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

    /**
     * Stores the localized label shown as the field's hint or placeholder.
     */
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
     * Inner, non-static class, so each instance is bound to an enclosing DynamicInput.
     */
    public class LocationValue {
        @c_2(a = "id")
        private String id;

        @c_2(a = "value")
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
