/*
 * Physical product as returned by the market, holding prices, stock quantity, merchant details and
 * picture ids. Pricing helpers choose the effective selling price, which is discountPrice when
 * positive and srp otherwise, and work out a whole-number discount percentage for display. Image
 * helpers turn the picture ids into URLs for the screen density of a given Context.
 */
package com.dorsarex.tappmarket.models.products;

import android.content.Context;

import com.dorsarex.tappmarket.money.Money;
import com.dorsarex.tappmarket.util.ImageUtils;
import com.dorsarex.tappmarket.util.MarketUrls;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Locale;

public class ShippableProduct implements Serializable {
    public final long categoryId;
    public final long productId;
    /**
     * price, discountPrice, srp and quantity are non-final and may be changed after construction.
     */
    public long price;
    public long discountPrice;
    public long srp;
    public final String currency;
    public long quantity;
    public final String name;
    public final boolean isNew;
    public final String merchantName;
    public final String merchantCity;
    public final String detail;
    public final ArrayList<ShippableProduct.ShippableImage> productPictures;
    public final String profilePictureUrl;
    public final int rank;

    public ShippableProduct(final long categoryId, final long productId, final long price, final long discountPrice, final long srp,
                            final String currency, final long quantity, final String name, final String detail, final boolean isNew,
                            final String merchantName, final String merchantCity, final ArrayList<ShippableImage> productPictures,
                            final String profilePictureUrl,
                            final int rank) {
        this.categoryId = categoryId;
        this.productId = productId;
        this.price = price;
        this.discountPrice = discountPrice;
        this.srp = srp;
        this.currency = currency;
        this.quantity = quantity;
        this.name = name;
        this.detail = detail;
        this.isNew = isNew;
        this.merchantName = merchantName;
        this.merchantCity = merchantCity;
        this.productPictures = productPictures;
        this.profilePictureUrl = profilePictureUrl;
        this.rank = rank;
    }

    /**
     * Returns an empty string for zero or negative input, so callers can append the result without
     * checking. For example, 25 becomes " (-25%)" with the default locale's digits.
     */
    private static String getDiscountPercentageString(int discountPercentage) {
        String discountPercentageString = "";

        if (discountPercentage > 0) {
            discountPercentageString = String.format(Locale.getDefault(), " (-%d%%)", discountPercentage);
        }

        return discountPercentageString;
    }

    /**
     * Shows the effective price (see getExpectedSRP) followed by the discount suffix. With srp 200
     * and discountPrice 150 this is the formatted 150 followed by " (-25%)".
     */
    public String formatPriceWithDiscount() {
        return String.format("%s%s",
                             Money.formatAmount(currency, getExpectedSRP()),
                             getDiscountPercentageString(getDiscountPercentage()));
    }

    /**
     * Package-private. It truncates through integer division: srp 300 with discountPrice 200 gives
     * 100*100/300 = 33. Results of 0 or less, or 100 or more, are forced to 0, so a negative
     * saving or a zero price shows no percentage. srp 0 skips the calculation and avoids division
     * by zero.
     */
    int getDiscountPercentage() {
        int afterDiscountPercentage = 0;

        if (srp != 0) {
            afterDiscountPercentage = (int)(100 * (srp - getExpectedSRP()) / srp);

            if (afterDiscountPercentage <= 0 || afterDiscountPercentage >= 100) {
                afterDiscountPercentage = 0;
            }
        }

        return afterDiscountPercentage;
    }

    /**
     * A discountPrice of zero or below means no discount, and srp is used instead.
     */
    public long getExpectedSRP() {
        return discountPrice > 0 ? discountPrice : srp;
    }

    /**
     * Shows the undiscounted srp for every non-null currency and "N/A" when currency is null.
     */
    public String getFormattedPrice() {
        String formattedPrice;

        if (currency == null) {
            formattedPrice =  "N/A";
        } else if ("PHP".equals(currency)) {
            formattedPrice = Money.formatAmount(currency, srp);
        } else {
            formattedPrice = Money.formatAmount(currency, srp);
        }

        return formattedPrice;
    }

    /**
     * Keeps the order of productPictures, and a null picture list yields an empty list rather than
     * null.
     */
    public ArrayList<String> getImageIds() {
        ArrayList<String> imageIds = new ArrayList<>();

        if (productPictures != null) {
            for (final ShippableProduct.ShippableImage proudctPicture : productPictures) {
                imageIds.add(proudctPicture.getPictureId());
            }
        }

        return imageIds;
    }

    /**
     * Builds one URL per picture id, each using the productId and the density qualifier taken from
     * the context.
     */
    public ArrayList<String> getImageUrls(final Context context) {
        ArrayList<String> imageUrls = new ArrayList<>();

        for (final String imageId : getImageIds()) {
            imageUrls.add(MarketUrls.getProductPictureUrl(productId, imageId, ImageUtils.getScreenDensityQualifier(context)));
        }

        return imageUrls;
    }

    /**
     * The first picture is treated as the main one; returns null when there are no pictures.
     */
    public String getMainImageId() {
        return productPictures == null || productPictures.size() == 0 ? null : productPictures.get(0).getPictureId();
    }

    /**
     * Serializable wrapper for a picture id, so a picture list can be stored in the product.
     */
    public static class ShippableImage implements Serializable {
        private final String pictureId;

        public ShippableImage(String pictureId) {
            this.pictureId = pictureId;
        }

        public String getPictureId() {
            return pictureId;
        }
    }
}
