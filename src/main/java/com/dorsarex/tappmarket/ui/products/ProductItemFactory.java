/*
 * Wraps products as DigitalProductItem rows.
 */
package com.dorsarex.tappmarket.ui.products;

import com.dorsarex.tappmarket.models.products.Product;

import java.util.ArrayList;
import java.util.List;

public class ProductItemFactory {

    public static DigitalProductItem create(Product product) {
        return new DigitalProductItem(product);
    }

    /**
     * Produces one item per product in the same order. An empty list gives an empty result, and a
     * null list throws NullPointerException from the loop.
     */
    public static List<DigitalProductItem> createList(List<Product> products) {
        List<DigitalProductItem> list = new ArrayList<>();
        for (Product product : products) {
            list.add(create(product));
        }
        return list;
    }

}
