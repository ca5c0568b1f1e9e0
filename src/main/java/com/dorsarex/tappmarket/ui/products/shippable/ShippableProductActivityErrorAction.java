package com.dorsarex.tappmarket.ui.products.shippable;

import rx.functions.Action1;

/**
 * Stateless singleton that forwards every error to the static ShippableProductActivity.showError,
 * so one shared instance is used by all subscribers.
 */
final class ShippableProductActivityErrorAction implements Action1<Throwable>{
    private static final ShippableProductActivityErrorAction INSTANCE = new ShippableProductActivityErrorAction();

    private ShippableProductActivityErrorAction(){}

    public static Action1<Throwable> getInstance(){
        return INSTANCE;
    }

    /**
     * The throwable is passed on unchanged, with no filtering by type.
     */
    @Override public void call(Throwable throwable){
        ShippableProductActivity.logViewedProductError(throwable);
    }
}
