/*
 * Presents a catalog product as a basket product. Its price fields come straight from the product,
 * and its stock quantity sets how many pieces the basket may hold.
 */
package com.dorsarex.tappmarket.shoppingBasket;

import com.dorsarex.tappmarket.models.products.ShippableProduct;

public class ProductBasketProduct extends ShoppingBasketProduct {

    private ShippableProduct product;

    public ProductBasketProduct(ShippableProduct product) {
        this.product = product;
    }

    @Override
    public String getName() {
        return this.product.name;
    }

    @Override
    public long getPrice() {
        return this.product.price;
    }

    @Override
    public long getEffectivePrice() {
        // A positive discount price wins, otherwise the SRP is used: discount 750 with SRP 1000
        // gives 750, and discount 0 gives 1000.
        return this.product.discountPrice > 0 ? this.product.discountPrice : this.product.srp;
    }

    @Override
    public long getSrp() {
        return this.product.srp;
    }

    @Override
    public String getCurrency() {
        return this.product.currency;
    }

    @Override
    public long getProductId() {
        return this.product.productId;
    }

    @Override
    public long getMaxQuantity() {
        // A stock of 0 makes tryAddProduct refuse the product, and replaceProduct clamps the
        // quantity to this value.
        return this.product.quantity;
    }

    @Override
    public String getPictureId2() {
        // A null or empty picture list gives null; otherwise the first picture's id is used.
        if (this.product.productPictures == null || this.product.productPictures.isEmpty()) {
            return null;
        }
        return this.product.productPictures.get(0).getPictureId();
    }
}
