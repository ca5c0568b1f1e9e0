/*
 * Static helpers for theming product screens. They pick a Resource from a product or its category,
 * turn its colors into display colors with white or black fallbacks, and build Picasso image
 * requests from market URLs chosen for the screen density.
 */
package com.dorsarex.tappmarket.ui.products;

import android.content.Context;
import android.graphics.Color;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.dorsarex.tappmarket.models.products.Product;
import com.dorsarex.tappmarket.models.products.ProductCategory;
import com.dorsarex.tappmarket.models.products.Resource;
import com.dorsarex.tappmarket.util.ImageUtils;
import com.dorsarex.tappmarket.util.MarketUrls;

public class ProductViewHelper {

    /**
     * Sets the alpha byte to full, e.g. 0x336699 becomes 0xFF336699, so colors stored without
     * alpha are not drawn transparent.
     */
    private static int opaqueColor(int color) {
        return color | 0xFF000000;
    }

    /**
     * The product's own resource wins; otherwise the category's resource is returned, and that may
     * itself be null.
     */
    public static Resource resolveResource(ProductCategory category, Product product) {
        if (product != null && product.res != null) {
            return product.res;
        }
        if (category != null) {
            return category.res;
        }
        return null;
    }

    public static int headerColorOf(Resource resource) {
        return resource == null ? Color.WHITE : opaqueColor(resource.headerColor);
    }

    public static int headerColorOr(Resource resource, int defaultColor) {
        return resource != null ? opaqueColor(resource.headerColor) : defaultColor;
    }

    /**
     * Text colors are returned as stored, without forcing alpha.
     */
    public static int textColorOf(Resource resource) {
        return resource == null ? Color.BLACK : resource.textColor;
    }

    public static int secondaryColorOf(Resource resource) {
        return resource == null ? Color.WHITE : opaqueColor(resource.secondaryColor);
    }

    public static int secondaryTextColorOf(Resource resource) {
        return resource == null ? Color.BLACK : resource.secondaryTextColor;
    }

    /**
     * Requests are returned unstarted, so the caller must call into or fetch to load the image.
     */
    public static RequestCreator loadImageById(Context context, long imageId) {
        String imageUrl = MarketUrls.getImageUrl(imageId, ImageUtils.getScreenDensityQualifier(context));
        return Picasso.with(context).load(imageUrl);
    }

    public static RequestCreator loadResourceImage(Context context, Resource resource) {
        return Picasso.with(context).load(MarketUrls.getHeaderImageUrl(resource, ImageUtils.getDensityName(context))).fit().centerCrop().noFade();
    }

    public static RequestCreator loadHeaderImage(Context context, Resource resource, boolean crop) {
        // Turns off debug indicators on the shared Picasso instance, which affects all later
        // requests too.
        Picasso.with(context).setIndicatorsEnabled(false);
        RequestCreator creator = Picasso.with(context).load(MarketUrls.getTileImageUrl(resource, ImageUtils.getDensityName(context)));
        if (crop) {
            creator = creator.fit().centerCrop();
        }
        return creator.priority(Picasso.Priority.HIGH);
    }

}
