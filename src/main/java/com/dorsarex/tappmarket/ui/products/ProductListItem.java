/*
 * Contract each product list row provides for layout, pricing, text and image binding. It extends
 * Serializable, so implementations and their fields must serialize.
 */
package com.dorsarex.tappmarket.ui.products;

import android.content.Context;

import java.io.Serializable;

public interface ProductListItem extends Serializable {

    int getLayoutResId();

    long getPrice();

    String getFormattedPrice();

    String getDescription();

    int getRank();

    String getImageUrl(Context context);

    boolean isClickable();

    String getSecondaryText();

}
