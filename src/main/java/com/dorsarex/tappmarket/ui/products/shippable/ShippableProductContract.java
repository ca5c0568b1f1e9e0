/*
 * Pairs the product screen's view and presenter: the presenter receives its view through
 * attachView, loads or selects a product, and reports back through showLoading, showProduct or
 * showError.
 */
package com.dorsarex.tappmarket.ui.products.shippable;

import com.dorsarex.tappmarket.models.products.ShippableProduct;
import com.dorsarex.tappmarket.models.products.ShippingFeeInfo;

public interface ShippableProductContract{
    interface ShippableProductView{
        void showProduct(ProductShippingInfo productShippingInfo);

        void showError(Throwable e);

        void showLoading();
    }

    interface ShippableProductPresenter{
        void attachView(ShippableProductView view);

        void loadProduct();

        void selectProduct(long productId);
    }

    /**
     * Immutable holder that carries a product and its shipping fee info together to showProduct.
     */
    class ProductShippingInfo{
        final ShippableProduct product;
        final ShippingFeeInfo shippingFeeInfo;

        ProductShippingInfo(ShippableProduct product, ShippingFeeInfo shippingFeeInfo){
            this.product = product;
            this.shippingFeeInfo = shippingFeeInfo;
        }
    }
}
