/*
 * Describes one insurance product offered for sale: its cover ID, localized title and description,
 * a title background color, the configuration options and a policy details URL. All fields are
 * final and set only by the constructor. The maps and the options object are kept as the same
 * references, with no copy.
 */
package com.dorsarex.tappmarket.models.aceInsurance;

import java.util.Map;

public class AceInsuranceProduct {
    private final String coverId;
    /**
     * Title and description are string-to-string maps, stored and returned exactly as passed in.
     */
    private final Map<String, String> localizedTitle;
    private final Map<String, String> localizedDescription;
    /**
     * Stored as a plain int; the class does no color parsing or conversion.
     */
    private final int titleBackgroundColor;
    /**
     * Supplies the benefit, insured-persons and duration choices from which an
     * AceInsuranceConfiguration is built.
     */
    private final AceInsuranceConfigurationOptions configurationOptions;
    private final String policyDetailsUrl;

    public AceInsuranceProduct(String coverId,
                               Map<String, String> localizedTitle,
                               Map<String, String> localizedDescription,
                               int titleBackgroundColor,
                               AceInsuranceConfigurationOptions configurationOptions,
                               String policyDetailsUrl) {
        this.coverId = coverId;
        this.localizedTitle = localizedTitle;
        this.localizedDescription = localizedDescription;
        this.titleBackgroundColor = titleBackgroundColor;
        this.configurationOptions = configurationOptions;
        this.policyDetailsUrl = policyDetailsUrl;
    }

    public AceInsuranceConfigurationOptions getConfigurationOptions() {
        return configurationOptions;
    }

    public String getCoverId() {
        return coverId;
    }

    public Map<String, String> getLocalizedDescription() {
        return localizedDescription;
    }

    public Map<String, String> getLocalizedTitle() {
        return localizedTitle;
    }

    public String getPolicyDetailsUrl() {
        return policyDetailsUrl;
    }

    public int getTitleBackgroundColor() {
        return titleBackgroundColor;
    }
}
