/*
 * Stateless zip function that pairs a loaded product category with the purchase it belongs to, so
 * one shared instance serves every zip.
 */
package com.dorsarex.tappmarket.ui.home;

import com.dorsarex.tappmarket.models.products.ProductCategory;
import com.dorsarex.tappmarket.models.products.Purchase;

import rx.functions.Func2;

final class CategoryPurchaseZipFunc implements Func2 {
    private static final CategoryPurchaseZipFunc INSTANCE = new CategoryPurchaseZipFunc();

    private CategoryPurchaseZipFunc() {
    }

    public static Func2 instance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object category, Object purchase) {
        return new PurchasePresenter.PurchaseCategoryPair((Purchase) purchase, (ProductCategory) category);
    }
}
