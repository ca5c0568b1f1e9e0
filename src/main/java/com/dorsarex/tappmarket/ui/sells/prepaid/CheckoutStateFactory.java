/*
 * Stateless, shared Func8 that combines eight values into one PrepaidContract.PurchaseDraft,
 * usable as the combiner for RxJava's eight-source combineLatest or zip.
 */
package com.dorsarex.tappmarket.ui.sells.prepaid;

import com.dorsarex.tappmarket.catalog.ProductCatalog;
import com.dorsarex.tappmarket.models.products.Product;
import com.dorsarex.tappmarket.models.products.ProductCategory;
import com.dorsarex.tappmarket.models.user.User;

import java.util.HashMap;

import rx.functions.Func8;

final class CheckoutStateFactory implements Func8 {
    /**
     * One instance is enough because call keeps no state.
     */
    private static final CheckoutStateFactory INSTANCE = new CheckoutStateFactory();

    private CheckoutStateFactory() {
    }

    public static Func8 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object user, Object hasCameraHardware, Object cleanedPhoneNumber, Object additionalInputs, Object repo, Object product, Object category, Object fullHumanName) {
        return new PrepaidContract.PurchaseDraft((User) user, (Boolean) hasCameraHardware, (String) cleanedPhoneNumber, (HashMap) additionalInputs, (ProductCatalog) repo, (Product) product, (ProductCategory) category, (String) fullHumanName);
    }
}
