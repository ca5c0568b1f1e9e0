/*
 * Response holder pairing a list of shippable products with the subcategories that came with them.
 */
package com.dorsarex.tappmarket.models.products;

import java.io.Serializable;
import java.util.List;

public class ShippableProductsResponse implements Serializable {
    private final List<ShippableProduct> products;
    private final List<ProductCategory> subcategories;

    public ShippableProductsResponse(List<ShippableProduct> products, List<ProductCategory> subcategories) {
        this.products = products;
        this.subcategories = subcategories;
    }

    public List<ShippableProduct> getProducts() {
        return products;
    }

    public List<ProductCategory> getSubcategories() {
        return subcategories;
    }
}
