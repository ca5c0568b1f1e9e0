/*
 * Connects the catalog repository to a CatalogCallbacks view through RxJava subscriptions.
 * attachView stores the view and starts two streams: loadCatalog, delivered on the main thread,
 * shows loading on subscribe and then the result or an error; observeCatalog feeds cached catalogs
 * to the same showResult and ignores its errors. Every callback checks the view for null, and
 * detachView clears the view and cancels all subscriptions, so results reach the screen only
 * between attach and detach.
 */
package com.dorsarex.tappmarket.ui.home.catalog;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.CompositeSubscription;

import com.dorsarex.tappmarket.catalog.CatalogRepository;
import com.dorsarex.tappmarket.catalog.ProductCatalog;

public class CatalogPresenter {
    private CatalogCallbacks view;
    private CompositeSubscription subscriptions;
    private CatalogRepository repository;

    public CatalogPresenter(CatalogRepository repository) {
        this.repository = repository;
        this.subscriptions = new CompositeSubscription();
    }

    /**
     * Starts another load without cancelling one already running; both subscriptions stay in the
     * composite until detach.
     */
    void refresh() {
        subscribeToCategories();
    }

    public void attachView(CatalogCallbacks catalogCallbacks) {
        view = catalogCallbacks;
        subscribeToCategories();
        subscribeToCachedCategories();
    }

    public void detachView() {
        view = null;
        // clear unsubscribes everything but keeps the composite usable, so a later attachView can
        // add new subscriptions; unsubscribe would make it reject them.
        subscriptions.clear();
    }

    void onSubscribe() {
        if(view != null) {
            view.showLoading();
        }
    }

    void onCachedCategories(ProductCatalog catalog) {
        if(view != null) {
            view.showResult(catalog);
        }
    }

    void onCategoriesLoaded(ProductCatalog catalog) {
        if(view != null) {
            view.showResult(catalog);
        }
    }

    void onError(Throwable throwable) {
        if(view != null) {
            view.showError(throwable);
        }
    }

    private void subscribeToCachedCategories() {
        Subscription subscription = repository.observeCatalog()
                .subscribe(
                        PresenterNextAction.create(this),
                        ErrorAction.instance()
                );
        subscriptions.add(subscription);
    }

    private void subscribeToCategories() {
        Subscription subscription = repository.loadCatalog()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(LoadingAction.create(this))
                .subscribe(
                        CategoriesAction.create(this),
                        ErrorDisplayAction.create(this)
                );
        subscriptions.add(subscription);
    }
}
