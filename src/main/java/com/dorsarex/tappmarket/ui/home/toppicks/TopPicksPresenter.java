/*
 * Loads top-picks data and hands it to an attached TopPicksView. attach sets the view, subscribes
 * to catalog changes and starts a load. A load reads the current user, fetches advertised
 * products, turns them into a TopPickResult, merges it with the catalog and delivers it on the
 * main thread. Each catalog emission starts another load, and detach drops the view and clears
 * every subscription.
 */
package com.dorsarex.tappmarket.ui.home.toppicks;

import com.dorsarex.tappmarket.application.UserRepository;
import com.dorsarex.tappmarket.catalog.CatalogRepository;
import com.dorsarex.tappmarket.catalog.ProductCatalog;
import com.dorsarex.tappmarket.models.products.TopPickResult;
import com.dorsarex.tappmarket.models.user.User;
import com.dorsarex.tappmarket.network.TappMarketService;
import com.dorsarex.tappmarket.util.DateRangeUtils.DateRange;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.CompositeSubscription;

class TopPicksPresenter {

    private TappMarketService service;
    private UserRepository session;
    /**
     * Each load adds a subscription here, and nothing removes it before detach.
     */
    private CompositeSubscription subscriptions;
    private CatalogRepository dataSource;
    private TopPicksView listener;

    TopPicksPresenter(TappMarketService service, UserRepository session, CatalogRepository dataSource) {
        this.subscriptions = new CompositeSubscription();
        this.service = service;
        this.session = session;
        this.dataSource = dataSource;
    }

    private void subscribeToUpdates() {
        this.subscriptions.add(
            this.dataSource.observeCatalog()
                .subscribe(OnCatalogUpdateAction.create(this), LogErrorAction.get())
        );
    }

    private Observable<TopPickResult> buildTopPicksStream() {
        // The user is read when load builds the stream, not when the stream is subscribed.
        return Observable.just(this.session.getCurrentUser())
            .switchMap(LoadProductsFunc.create(this))
            .map(ToTopPickResultFunc.get())
            .switchMap(MergeWithCatalogFunc.create(this));
    }

    final Observable<TopPickResult> mergeWithCatalog(TopPickResult result) {
        return dataSource.loadCatalog().map(MergeProductsFunc.create(result));
    }

    Observable loadProducts(User user) {
        // A null user gets the request without a user id.
        return null == user ? service.loadAdvertisedProducts() : service.loadAdvertisedProducts(user.userId);
    }

    public void load() {
        this.subscriptions.add(
            this.buildTopPicksStream()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(ShowLoadingAction.create(this))
                .subscribe(
                        OnResultAction.create(this),
                        OnErrorAction.create(this)
                )
        );
    }

    void onCatalogUpdate(ProductCatalog catalog) {
        // The emitted catalog itself is ignored, and a full reload follows.
        load();
    }

    void onError(Throwable error) {
        if (null != this.listener) {
            this.listener.onError(error);
        }
    }

    void onResult(TopPickResult result) {
        if (null != this.listener) {
            // The user is read again here, at delivery time.
            this.listener.onTopPicksLoaded(new DateRange.DatePair<>(this.session.getCurrentUser(), result));
        }
    }

    void showLoading() {
        if (null != this.listener) {
            this.listener.showLoading();
        }
    }

    public void attach(TopPicksView listener) {
        // The listener is set before subscribing, so showLoading and early results reach the view.
        this.listener = listener;
        this.subscribeToUpdates();
        this.load();
    }

    public void detach() {
        this.listener = null;
        // clear unsubscribes everything but keeps the composite usable for a later attach.
        this.subscriptions.clear();
    }
}
