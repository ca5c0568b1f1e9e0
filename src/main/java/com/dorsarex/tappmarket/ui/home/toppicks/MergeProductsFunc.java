/*
 * Merges a TopPickResult with the product catalog in place and returns that same object. It sets
 * the campaign category, swaps advertised digital products for their catalog entries, then sorts
 * both lists.
 */
package com.dorsarex.tappmarket.ui.home.toppicks;

import com.dorsarex.tappmarket.catalog.ProductCatalog;
import com.dorsarex.tappmarket.models.products.Product;
import com.dorsarex.tappmarket.models.products.TopPickResult;
import com.dorsarex.tappmarket.ui.products.DigitalProductItem;
import com.dorsarex.tappmarket.ui.products.ProductListItem;
import com.dorsarex.tappmarket.ui.products.shippable.ProductSorter;

import rx.functions.Func1;

final class MergeProductsFunc implements Func1<Object, Object> {

    private final TopPickResult result;

    private MergeProductsFunc(TopPickResult result) {
        this.result = result;
    }

    public static Func1 create(TopPickResult result) {
        return new MergeProductsFunc(result);
    }

    @Override
    public Object call(Object data) {

        ProductCatalog catalog = (ProductCatalog) data;

        // Overwrites any earlier category with whatever findCategory returns for categoryId.
        result.topPickProductCategory = catalog.findCategory(result.categoryId);

        // replace advertised products with their catalog entries, keeping the advertised rank
        for (ProductListItem item : result.topPickProducts) {
            if (item instanceof DigitalProductItem) {
                Product spesial = ((DigitalProductItem) item).getProduct();
                Product product = catalog.findProduct(spesial.getProductId());
                // Example: an advertised product with id 42 and rank 3 is found in the catalog, so
                // rank 3 is written onto the catalog product, which then replaces it in the item.
                // If the id is not found, the advertised product stays. Items that are not
                // DigitalProductItem are skipped.
                if (null != product) {
                    product.rank = spesial.rank;
                    ((DigitalProductItem) item).setProduct(product);
                }
            }
        }

        // Same swap for the trending list.
        for (ProductListItem item : result.trendingProducts) {
            if (item instanceof DigitalProductItem) {
                Product spesial = ((DigitalProductItem) item).getProduct();
                Product product = catalog.findProduct(spesial.getProductId());
                if (null != product) {
                    product.rank = spesial.rank;
                    ((DigitalProductItem) item).setProduct(product);
                }
            }
        }

        // Sorting runs after the swap, so it orders the catalog products, and both lists are
        // reordered in place.
        ProductSorter.sortByRating(result.topPickProducts);
        ProductSorter.sortByRating(result.trendingProducts);

        return result;

    }
}
