/*
 * Common base so categories and products can share one list; callers tell the two wrapper
 * subclasses apart by type, since the base declares no members.
 */
package com.dorsarex.tappmarket.models.products;

public class CategoryProductItem {

    public static class CategoryItem extends CategoryProductItem {

        public final ProductCategory category;

        public CategoryItem(ProductCategory category) {
            this.category = category;
        }
    }

    public static class ProductItem extends CategoryProductItem {

        public final Product product;

        public ProductItem(Product product) {
            this.product = product;
        }
    }
}
