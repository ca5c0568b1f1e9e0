/*
 * Declares injection entry points for the product activity, the product fragment and the product
 * list fragment.
 */
package com.dorsarex.tappmarket.ui.products.shippable;

public interface ShippableProductComponent{
    void inject(ShippableProductActivity shippableProductActivity);

    void inject(ShippableProductFragment shippableProductFragment);

    void inject(ShippableProductListFragment shippableProductListFragment);
}
