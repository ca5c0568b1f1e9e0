/*
 * Turns the top-picks and trending parts of an AdvertisedProductsResponse into two display lists
 * of ProductListItem. In each list the digital products come first, followed by the physical ones.
 */
package com.dorsarex.tappmarket.models.products;

import com.dorsarex.tappmarket.ui.products.ProductItemFactory;
import com.dorsarex.tappmarket.ui.products.ProductListItem;
import com.dorsarex.tappmarket.ui.products.shippable.ShippableProductItems;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TopPickResult implements Serializable {
    public Long categoryId;
    public List<ProductListItem> topPickProducts;
    public List<ProductListItem> trendingProducts;
    public final String imageName;
    public final String imageBaseUrl;
    /**
     * Not set by the constructor, so it stays null until assigned from outside.
     */
    public ProductCategory topPickProductCategory;

    public TopPickResult(final AdvertisedProductsResponse response) {
        categoryId = response.topPicks.categoryId;
        // Both lists must exist before the fill methods run, since those methods add to them.
        topPickProducts = new ArrayList<>();
        trendingProducts = new ArrayList<>();
        fillTopPickProducts(response);
        fillTrendingItems(response);

        imageBaseUrl = response.topPicks.baseUrl;
        imageName = response.topPicks.imageName;
    }

    /**
     * Each of the four product lists in the response must be non-null, as each one is iterated
     * directly.
     */
    private void fillTopPickProducts(final AdvertisedProductsResponse response) {
        for (final Product product : response.topPicks.digitalProducts) {
            topPickProducts.add(ProductItemFactory.create(product));
        }

        for (final ShippableProduct product : response.topPicks.physicalProducts) {
            topPickProducts.add(ShippableProductItems.wrapProduct(product));
        }
    }

    /**
     * Reads response.trending rather than topPicks, so trendingProducts follows the same
     * digital-then-physical order.
     */
    private void fillTrendingItems(final AdvertisedProductsResponse response) {
        for (final Product product : response.trending.digitalProducts) {
            trendingProducts.add(ProductItemFactory.create(product));
        }

        for (final ShippableProduct product : response.trending.physicalProducts) {
            trendingProducts.add(ShippableProductItems.wrapProduct(product));
        }
    }
}
