/*
 * Converts category and product lists into one list of CategoryProductItem, and offers instanceof
 * checks and casts to read the items back. combineItems puts all categories before all products. A
 * null input list yields an empty result rather than an exception.
 */
package com.dorsarex.tappmarket.ui.categories;

import com.dorsarex.tappmarket.models.products.CategoryProductItem;
import com.dorsarex.tappmarket.models.products.Product;
import com.dorsarex.tappmarket.models.products.ProductCategory;
import com.dorsarex.tappmarket.ui.products.DigitalProductItem;
import com.dorsarex.tappmarket.ui.products.ProductListItem;

import java.util.ArrayList;
import java.util.List;

class CategoryItemMapper {

    /**
     * Wraps each category in a CategoryItem, in input order; a null list gives a new, empty,
     * mutable list.
     */
    public static List<CategoryProductItem> toCategoryItems(List<ProductCategory> categories) {
        List<CategoryProductItem> result = new ArrayList<>();

        if (categories != null) {
            for (ProductCategory category : categories) {
                result.add(new CategoryProductItem.CategoryItem(category));
            }
        }

        return result;
    }

    /**
     * For example, two categories and three digital products give five items: categories at
     * indices 0 and 1, and products at indices 2 to 4.
     */
    public static List<CategoryProductItem> combineItems(List<ProductCategory> categories, List<ProductListItem> products) {
        List<CategoryProductItem> result = new ArrayList<>();
        result.addAll(CategoryItemMapper.toCategoryItems(categories));
        result.addAll(CategoryItemMapper.toProductItems(products));

        return result;
    }

    static boolean isCategoryItem(CategoryProductItem item) {
        return item instanceof CategoryProductItem.CategoryItem;
    }

    /**
     * Call only after isCategoryItem has returned true; any other item throws ClassCastException.
     */
    static ProductCategory getCategory(CategoryProductItem item) {
        return ((CategoryProductItem.CategoryItem) item).category;
    }

    /**
     * Only DigitalProductItem entries are kept and any other ProductListItem type is skipped, so
     * the result can be shorter than the input.
     */
    public static List<CategoryProductItem> toProductItems(List<ProductListItem> products) {
        List<CategoryProductItem> result = new ArrayList<>();

        if (products != null) {
            for (ProductListItem item : products) {
                if (item instanceof DigitalProductItem) {
                    DigitalProductItem digitalItem = (DigitalProductItem) item;
                    result.add(new CategoryProductItem.ProductItem(digitalItem.getProduct()));
                }
            }
        }

        return result;
    }

    static boolean isProductItem(CategoryProductItem item) {
        return item instanceof CategoryProductItem.ProductItem;
    }

    /**
     * Check with isProductItem first, since the cast fails for category items.
     */
    static Product getProduct(CategoryProductItem item) {
        return ((CategoryProductItem.ProductItem) item).product;
    }

}
