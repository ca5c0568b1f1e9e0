/*
 * Serializable bundle of a shippable product, its product record and an optional category; the
 * two-argument constructor leaves the category null, and product is the only field reassignable
 * after construction.
 */
package com.dorsarex.tappmarket.models.products;

import java.io.Serializable;

public class CombinedProduct implements Serializable {

    public final ShippableProduct physicalProduct;

    public Product product;

    public final ProductCategory productCategory;

    public CombinedProduct(ShippableProduct physicalProduct, Product product) {
        this.physicalProduct = physicalProduct;
        this.product = product;
        this.productCategory = null;
    }

    public CombinedProduct(ShippableProduct physicalProduct, Product product, ProductCategory productCategory) {
        this.productCategory = productCategory;
        this.product = product;
        this.physicalProduct = physicalProduct;
    }
}
