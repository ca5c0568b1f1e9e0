/*
 * Turns the result of a barcode scan into something the purchase view can show. onActivityResult
 * attaches the view and parses the scan. It then either loads a purchase with its product
 * category, loads an order, or decodes a JSON sale request locally. Network results arrive on the
 * Android main thread through the small Action and Func classes, which call back into the deliver
 * and notify methods. Those methods drop results once detach has cleared the stored view, and
 * detach also unsubscribes every request still running.
 */
package com.dorsarex.tappmarket.ui.home;

import android.content.Intent;

import com.google.gson.JsonSyntaxException;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.dorsarex.tappmarket.models.products.ProductCategory;
import com.dorsarex.tappmarket.models.products.Purchase;
import com.dorsarex.tappmarket.models.products.SaleRequest;
import com.dorsarex.tappmarket.models.products.ShippableOrder;
import com.dorsarex.tappmarket.network.TappMarketService;
import com.dorsarex.tappmarket.util.GsonFactory;
import com.dorsarex.tappmarket.util.QrCodeGenerator;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.CompositeSubscription;

class PurchasePresenter {
    /**
     * Holds every running request so that detach can cancel all of them together.
     */
    private CompositeSubscription subscriptions = new CompositeSubscription();
    /**
     * Set by onActivityResult and cleared by detach. The deliver and notify methods check this
     * field before forwarding, so callbacks that arrive after detach are ignored.
     */
    private PurchaseView view;
    private TappMarketService service;

    /**
     * Result of the purchase zip; the category is the one loaded for the purchase's product.
     */
    static class PurchaseCategoryPair {
        final ProductCategory category;
        final Purchase purchase;

        PurchaseCategoryPair(Purchase purchase, ProductCategory category) {
            this.purchase = purchase;
            this.category = category;
        }
    }

    PurchasePresenter(TappMarketService service) {
        this.service = service;
    }

    /**
     * Runs from PurchaseDetachAction when an order request is subscribed.
     */
    void notifyFinished(PurchaseView view) {
        if (this.view != null) {
            view.showLoadingDialog();
        }
    }

    /**
     * Runs from PurchaseDoneAction when a purchase request is subscribed.
     */
    void notifyDone(PurchaseView view) {
        if (this.view != null) {
            view.showLoadingDialog();
        }
    }

    void deliverFailure(PurchaseView view, Throwable throwable) {
        if (this.view != null) {
            view.showError(throwable);
        }
    }

    void deliverPurchase(PurchaseView view, PurchaseCategoryPair pair) {
        if (this.view != null) {
            view.showPurchase(pair.purchase, pair.category);
        }
    }

    void deliverError(PurchaseView view, Throwable throwable) {
        if (this.view != null) {
            view.showError(throwable);
        }
    }

    /**
     * The order id comes from the scanned link, not from the response.
     */
    void deliverOrder(PurchaseView view, String orderId, ShippableOrder order) {
        if (this.view != null) {
            view.showOrder(order, orderId);
        }
    }

    private void fetchPurchaseOrder(PurchaseView view, String orderId) {
        // The loading dialog is requested on subscribe, and both the result and the error are
        // delivered on the main thread.
        this.subscriptions.add(this.service.decodePhysicalOrder(orderId)
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe(PurchaseDetachAction.create(this, view))
                        .subscribe(
                                OrderDeliveryAction.create(this, view, orderId),
                                ErrorDeliveryAction.create(this, view)
                        )
        );
    }

    private void fetchPurchase(PurchaseView view, String purchaseId) {
        // Cached so the purchase is requested once but used for both the category lookup and the zip.
        Observable<Purchase> result = this.service.getPurchase(purchaseId).cache();
        // flatMap requests the category for the cached purchase, and zipWith pairs that category
        // with the same purchase. For example, a purchase whose product has category id 7 yields a
        // pair of that purchase and category 7. An error from either request goes to
        // PurchaseErrorAction.
        this.subscriptions.add(
                result.flatMap(PurchaseToCategoryFunc.create(this))
                        .zipWith(result, CategoryPurchaseZipFunc.instance())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe(PurchaseDoneAction.create(this, view))
                        .subscribe(
                                PurchaseDeliveryAction.create(this, view),
                                PurchaseErrorAction.create(this, view)
                        )
        );
    }

    void onActivityResult(PurchaseView view, int requestCode, int resultCode, Intent data) {
        // The view is stored before parsing, so the null checks below pass while this presenter is
        // attached.
        this.view = view;
        // A fresh composite is needed after detach, because an unsubscribed CompositeSubscription
        // immediately unsubscribes anything added to it.
        this.subscriptions = new CompositeSubscription();
        // IntentIntegrator returns null when the request code does not belong to its scan request.
        IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
        if (result != null) {
            String contents = result.getContents();
            // Null contents mean the scan produced no text, such as a cancelled scan, and this is
            // reported as an error with no throwable.
            if (contents == null) {
                if (this.view != null) {
                    view.showError(null);
                }
            } else if (QrCodeGenerator.isPurchaseLink(contents)) {
                // Purchase links are checked before order links, so text that matches both is
                // treated as a purchase.
                fetchPurchase(view, QrCodeGenerator.stripPrefix(contents, "tappmarket://purchase?"));
            } else if (QrCodeGenerator.isOrderLink(contents)) {
                fetchPurchaseOrder(view, QrCodeGenerator.stripPrefix(contents, "tappmarket://order?"));
            } else {
                // Any other scanned content is expected to be a JSON sale request.
                try {
                    SaleRequest request = GsonFactory.createGson().fromJson(contents, SaleRequest.class);
                    // Gson returns null for input that holds no JSON value, which is reported like
                    // a cancelled scan.
                    if (request != null) {
                        if (this.view != null) {
                            this.view.showSaleRequest(request);
                        }
                    } else if (this.view != null) {
                        this.view.showError(null);
                    }
                } catch (JsonSyntaxException e) {
                    if (this.view != null) {
                        view.showError(e);
                    }
                }
            }
        } else if (requestCode == 49374 && this.view != null) {
            // 49374 is the barcode scanner's request code.
            view.showError(null);
        }
    }

    /**
     * The purchase must carry a product; the category request uses that product's
     * productCategoryId.
     */
    Observable loadProductCategory(final Purchase purchase) {
        return this.service.loadProductCategoryById(purchase.getProduct().productCategoryId);
    }

    /**
     * After detach, results from requests that were already delivered are dropped, because the
     * view is null.
     */
    public void detach() {
        if (!this.subscriptions.isUnsubscribed()) {
            this.subscriptions.unsubscribe();
        }
        this.view = null;
    }
}
