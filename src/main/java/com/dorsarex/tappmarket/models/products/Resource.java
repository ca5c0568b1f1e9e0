/*
 * Immutable bundle of display resources for a category: a base URL, header and tile image names,
 * and six colours held as ints. ProductCategory keeps one of these in its res field, and copies
 * made with createProductCategoryFromCategory share the same instance.
 */
package com.dorsarex.tappmarket.models.products;

import java.io.Serializable;

public class Resource implements Serializable {
    /**
     * The image name fields appear to be meant for combination with this base URL; the combining
     * is not done in this class.
     */
    public final String baseUrl;
    public final String headerImageName;
    public final String tileImageName;
    public final int headerColor;
    public final int textColor;
    public final int secondaryColor;
    public final int secondaryTextColor;
    public final int accentColor;
    public final int accentColorText;

    public Resource(String baseUrl, String headerImageName, String tileImageName, int headerColor,
                    int textColor, int secondaryColor, int secondaryTextColor, int accentColor,
                    int accentColorText) {
        this.baseUrl = baseUrl;
        this.headerImageName = headerImageName;
        this.tileImageName = tileImageName;
        this.headerColor = headerColor;
        this.textColor = textColor;
        this.secondaryColor = secondaryColor;
        this.secondaryTextColor = secondaryTextColor;
        this.accentColor = accentColor;
        this.accentColorText = accentColorText;
    }
}
