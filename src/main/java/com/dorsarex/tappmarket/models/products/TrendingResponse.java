/*
 * Holder for the trending section's digital and physical product lists, read by TopPickResult.
 */
package com.dorsarex.tappmarket.models.products;

import java.util.List;

public class TrendingResponse {
    public final List<Product> digitalProducts;
    public final List<ShippableProduct> physicalProducts;

    public TrendingResponse(final List<Product> digitalProducts, final List<ShippableProduct> physicalProducts) {
        this.digitalProducts = digitalProducts;
        this.physicalProducts = physicalProducts;
    }
}
