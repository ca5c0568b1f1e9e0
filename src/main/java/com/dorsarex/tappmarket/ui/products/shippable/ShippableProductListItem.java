/*
 * Presents one shippable product as a product list entry, with each getter reading directly from
 * the wrapped product.
 */
package com.dorsarex.tappmarket.ui.products.shippable;

import android.content.Context;

import com.dorsarex.tappmarket.R;
import com.dorsarex.tappmarket.models.products.ShippableProduct;
import com.dorsarex.tappmarket.money.Money;
import com.dorsarex.tappmarket.ui.products.ProductListItem;
import com.dorsarex.tappmarket.util.ImageUtils;
import com.dorsarex.tappmarket.util.MarketUrls;

public class ShippableProductListItem implements ProductListItem{
    private ShippableProduct product;

    ShippableProductListItem(ShippableProduct product){
        this.product = product;
    }

    public ShippableProduct getProduct(){
        return product;
    }

    /**
     * The URL is built from the product id, its main image id and the context's screen density
     * qualifier, so the same item yields different URLs on screens of different density.
     */
    @Override public String getImageUrl(Context context){
        return MarketUrls.getProductPictureUrl(product.productId, product.getMainImageId(),
                ImageUtils.getScreenDensityQualifier(context));
    }

    @Override public int getLayoutResId(){
        return R.layout.item_shippable_product;
    }

    /**
     * The price and the formatted price both come from the expected SRP; the formatted one also
     * uses the product's currency.
     */
    @Override public long getPrice(){
        return product.getExpectedSRP();
    }

    @Override public String getDescription(){
        return product.name;
    }

    @Override public int getRank(){
        return product.rank;
    }

    /**
     * Only products marked new are reported as clickable.
     */
    @Override public boolean isClickable(){
        return product.isNew;
    }

    @Override public String getFormattedPrice(){
        return Money.formatAmount(product.currency, product.getExpectedSRP());
    }

    @Override public String getSecondaryText(){
        return product.name;
    }
}
