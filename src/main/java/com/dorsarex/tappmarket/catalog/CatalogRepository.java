/*
 * Loads the product catalog, serving it from CatalogCache while fresh or else combining two
 * service calls and caching the result. The constructor subscribes to the user stream, so each
 * user emission clears the cache, reloads, and pushes the catalog through catalogSubject on the
 * main thread. refresh() also clears and reloads, but only caches the result without pushing it to
 * observers. Nothing loads until the observable from loadCatalog is subscribed.
 */
package com.dorsarex.tappmarket.catalog;

import android.content.Context;

import com.dorsarex.tappmarket.application.UserRepository;
import com.dorsarex.tappmarket.models.products.ProductCategory;
import com.dorsarex.tappmarket.models.user.User;
import com.dorsarex.tappmarket.network.TappMarketService;
import com.dorsarex.tappmarket.util.ImageUtils;
import com.dorsarex.tappmarket.util.MarketUrls;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.subjects.PublishSubject;

public class CatalogRepository {

    private Context context;
    private TappMarketService service;
    private UserRepository userRepository;
    private CatalogCache cache;
    private ImagePrefetcher prefetcher;
    /**
     * A PublishSubject gives late subscribers only the catalogs emitted after they subscribe, not
     * the most recent one.
     */
    private PublishSubject<ProductCatalog> catalogSubject;

    public CatalogRepository(Context context,
                             TappMarketService service,
                             UserRepository userRepository, CatalogCache cache, ImagePrefetcher prefetcher) {
        this.context = context;
        this.service = service;
        this.userRepository = userRepository;
        this.cache = cache;
        this.prefetcher = prefetcher;
        this.catalogSubject = PublishSubject.create();

        // Called from the constructor, so each repository listens to user changes as soon as it is
        // built. Errors from the user stream are dropped.
        subscribeToUser();
    }

    private void prefetchCategoryImages(Context context, ProductCatalog catalog) {
        // Prefetch category tile images
        for (ProductCategory category : catalog.getCategories()) {
            // Issues one prefetch per top-level category. The URL is built from the category's res
            // and the device density name.
            prefetcher.prefetch(
                    MarketUrls.getTileImageUrl(category.res, ImageUtils.getDensityName(context)));

        }
    }

    private void subscribeToUser() {
        userRepository.getUserObservable()
                      .subscribe(UserLoadedAction.create(this), DiscardErrorAction.getInstance());
    }

    private void refreshCatalog() {
        // Clearing first makes loadCatalog skip the cache and go to the service.
        cache.clear();

        loadCatalog()
              .observeOn(AndroidSchedulers.mainThread())
                .subscribe(CatalogEmitAction.create(this), DiscardCatalogErrorAction.getInstance());
    }

    public Observable<ProductCatalog> loadCatalog() {
        final Observable<ProductCatalog> result;

        // A cache hit yields a one-item observable with no network call. Because it skips
        // doOnNext, nothing is re-cached or prefetched.
        if (cache.getCatalog() != null) {
            result = Observable.just(cache.getCatalog());
        } else {
            // combineLatest emits once both sources have emitted, and again whenever either one
            // emits later. Each combined catalog is cached through doOnNext before subscribers see
            // it.
            result = Observable.combineLatest(service.getMobileRegularExpression(),
                    service.loadProductCatalog(),
                    CatalogCombiner.getInstance())
                    .doOnNext(CatalogCacheUpdater.create(this));
        }
        return result;
    }

    /**
     * The user value is not used; any emission triggers a full reload.
     */
    void onUserChanged(User user) {
        refreshCatalog();
    }

    public Observable<ProductCatalog> observeCatalog() {
        // Every subscriber receives catalogs on the main thread.
        return catalogSubject.asObservable().observeOn(AndroidSchedulers.mainThread());
    }

    void cacheCatalog(ProductCatalog p) {
        cache.setCatalog(p);
        // This runs on the upstream thread, because doOnNext sits before the observeOn in
        // refreshCatalog.
        prefetchCategoryImages(context, p);
    }

    public void refresh() {
        cache.clear();
        // Subscribing is what starts the load. The result is cached but never sent to
        // observeCatalog subscribers, and errors are discarded.
        loadCatalog()
                .subscribe(NoOpCatalogAction.getInstance(), DiscardRefreshErrorAction.getInstance());
    }

    void emitCatalog(ProductCatalog p) {
        // Reached on the main thread when called through refreshCatalog.
        catalogSubject.onNext(p);
    }
}
