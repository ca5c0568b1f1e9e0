/*
 * Response for the top-picks section: digital and physical products together with the category id
 * and the banner image location.
 */
package com.dorsarex.tappmarket.models.products;

import java.io.Serializable;
import java.util.List;

public class TopPickResponse implements Serializable {
    public final List<Product> digitalProducts;
    public final List<ShippableProduct> physicalProducts;
    public final long categoryId;
    public final String baseUrl;
    public final String imageName;

    public TopPickResponse(final List<Product> digitalProducts, final List<ShippableProduct> physicalProducts,
                           final long categoryId, final String baseUrl, final String imageName) {
        this.digitalProducts = digitalProducts;
        this.physicalProducts = physicalProducts;
        this.categoryId = categoryId;
        this.baseUrl = baseUrl;
        this.imageName = imageName;
    }
}
