/*
 * Carries the three lists of a search response: shippable products, other products and categories.
 * Gson reads the shippable list from the "physical-products" key. The other two lists have no
 * SerializedName, so they are matched by their field names. The constructor stores the given lists
 * by reference.
 */
package com.dorsarex.tappmarket.supersearch.models;

import com.google.gson.annotations.SerializedName;
import com.dorsarex.tappmarket.models.products.Product;
import com.dorsarex.tappmarket.models.products.ProductCategory;
import com.dorsarex.tappmarket.models.products.ShippableProduct;

import java.io.Serializable;
import java.util.List;

public class SearchObject implements Serializable {

    @SerializedName("physical-products")
    public List<ShippableProduct> physicalProducts;

    public List<Product> products;

    public List<ProductCategory> categories;

    public SearchObject(List<ShippableProduct> physicalProducts, List<Product> products, List<ProductCategory> categories) {
        this.physicalProducts = physicalProducts;
        this.products = products;
        this.categories = categories;
    }
}
