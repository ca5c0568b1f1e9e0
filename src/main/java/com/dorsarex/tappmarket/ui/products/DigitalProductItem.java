/*
 * Adapts a Product to the list row contract by delegating each getter to the wrapped product. The
 * image URL is built from the product's image id and the screen's density qualifier.
 */
package com.dorsarex.tappmarket.ui.products;

import android.content.Context;

import com.dorsarex.tappmarket.R;
import com.dorsarex.tappmarket.models.products.Product;
import com.dorsarex.tappmarket.util.ImageUtils;
import com.dorsarex.tappmarket.util.MarketUrls;

public class DigitalProductItem implements ProductListItem {

    private Product product;

    /**
     * Package-private, so code outside this package creates items through ProductItemFactory.
     */
    DigitalProductItem(Product product) {
        this.product = product;
    }

    public Product getProduct() {
        return product;
    }

    /**
     * Replaces the wrapped product, and every getter reads whichever product is current.
     */
    public void setProduct(Product product) {
        this.product = product;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_digital_product;
    }

    @Override
    public long getPrice() {
        return product.getPrice();
    }

    @Override
    public String getFormattedPrice() {
        return product.getFormattedPrice();
    }

    @Override
    public String getDescription() {
        return product.localizedDescription;
    }

    @Override
    public int getRank() {
        return product.rank;
    }

    @Override
    public String getImageUrl(Context context) {
        return MarketUrls.getImageUrl(product.productImageId, ImageUtils.getScreenDensityQualifier(context));
    }

    @Override
    public boolean isClickable() {
        return false;
    }

    @Override
    public String getSecondaryText() {
        return product.localizedDescription;
    }
}
