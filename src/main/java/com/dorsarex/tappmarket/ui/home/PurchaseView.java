/*
 * Callbacks the purchase presenter uses to show a loading state, an error, or a loaded purchase,
 * order or sale request.
 */
package com.dorsarex.tappmarket.ui.home;

import com.dorsarex.tappmarket.models.products.ProductCategory;
import com.dorsarex.tappmarket.models.products.Purchase;
import com.dorsarex.tappmarket.models.products.SaleRequest;
import com.dorsarex.tappmarket.models.products.ShippableOrder;

interface PurchaseView {
    void showLoadingDialog();

    /**
     * May receive null when the scan gives no usable result and there is no exception to report.
     */
    void showError(Throwable error);

    void showOrder(ShippableOrder order, String orderId);

    void showPurchase(Purchase purchase, ProductCategory category);

    void showSaleRequest(SaleRequest request);
}
