/*
 * Builds absolute picture URLs for images, products, tiles, headers, messages, profiles and
 * networks. Most builders format a path under one host with String.format. Tile and header URLs
 * instead join a resource's own base URL, a variant and an image name. Builders that check their
 * ids or resource return null when those are missing.
 */
package com.dorsarex.tappmarket.util;

import com.dorsarex.tappmarket.models.products.Resource;

import java.util.Locale;

public class MarketUrls {

    /** The picture host; the system property tappmarket.image.url points a run at another one. */
    private static String host() {
        // The property is read on every call, so setting it changes the host for every URL built
        // afterwards.
        return System.getProperty("tappmarket.image.url", "https://shop.example");
    }

    public static String getImageUrl(long imageId, String variant) {
        // Locale.ENGLISH keeps the %d digits ASCII whatever the device locale; variant is not
        // checked, so a null becomes the text "null".
        return String.format(Locale.ENGLISH, "%s/api/1/images/%d/%s",
            host(), imageId, variant);
    }

    public static String getProductPictureUrl(long productId, String pictureId,
                                              String variantId) {
        // Only the picture id is checked; a null variantId is formatted as the text "null".
        if (pictureId == null) return null;

        return String.format(Locale.ENGLISH, "%s/shopkeeper-app/product-picture/%d/%s/%s",
            host(), productId, pictureId, variantId);
    }

    public static String getTileImageUrl(Resource resource, String variant) {
        // A null resource gives null; otherwise base "b", variant "v" and tile name "t" give
        // "b/v/t".
        return resource == null ? null : joinPath(resource.baseUrl, variant, resource.tileImageName);
    }

    public static String getHeaderImageUrl(Resource resource, String variant) {
        return resource == null ? null : joinPath(resource.baseUrl, variant, resource.headerImageName);
    }

    public static String getTappImageUrl(String tappImageId, String messageId) {
        // Both ids are required, and if either is null the result is null rather than a URL with
        // an empty part.
        if (tappImageId == null || messageId == null) return null;

        return String.format(Locale.ENGLISH, "%s/api/1/tapp-images/%s?message-id=%s",
            host(), tappImageId, messageId);
    }

    public static String getSupportImageUrl(String supportImageId, String supportMessageId) {
        if (supportImageId == null || supportMessageId == null) return null;

        return String.format(Locale.ENGLISH, "%s/api/1/tapp-images/%s?support-message-id=%s",
            host(), supportImageId, supportMessageId);
    }

    /**
     * Plain concatenation with no trimming or encoding, so a trailing slash in a gives a double
     * slash and a null part becomes "null".
     */
    public static String joinPath(String a, String b, String c) {
        return a + "/" + b + "/" + c;
    }

    public static String getProfilePictureUrl(long userId, String profilePictureId) {
        if (profilePictureId == null) return null;

        return String.format(Locale.ENGLISH, "%s/app/profile-picture/%d?id=%s",
            host(), userId, profilePictureId);
    }

    public static String getNetworkPictureUrl(long networkId, String pictureId) {
        // Only the picture id can be null; the network id is a primitive formatted with %d.
        if (pictureId == null) return null;

        return String.format(Locale.ENGLISH, "%s/api/1/networks/%d/pictures/%s",
            host(), networkId, pictureId);
    }
}
