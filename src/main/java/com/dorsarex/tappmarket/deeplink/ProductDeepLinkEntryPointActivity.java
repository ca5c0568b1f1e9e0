/*
 * Loads a product named by a deep link, then its category, and opens the matching screen:
 * insurance, shippable, prepaid or the general sell screen. start puts the product id and tab
 * action into the intent, and onCreate reads them back and calls loadProduct. The observable from
 * buildProductObservable fetches the product, then its category, and hands the bundled
 * ProductLaunchData to navigateToProduct, or any failure to onLoadError. Both paths finish the
 * activity, so it is only shown while loading.
 */
package com.dorsarex.tappmarket.deeplink;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.google.firebase.perf.metrics.AppStartTrace;
import com.dorsarex.tappmarket.R;
import com.dorsarex.tappmarket.models.products.Product;
import com.dorsarex.tappmarket.models.products.ProductCategory;
import com.dorsarex.tappmarket.network.TappMarketService;
import com.dorsarex.tappmarket.ui.BaseTopLevelActivity;
import com.dorsarex.tappmarket.ui.aceInsurance.AceInsuranceActivity;
import com.dorsarex.tappmarket.ui.home.HomeActivity;
import com.dorsarex.tappmarket.ui.products.SellProductActivity;
import com.dorsarex.tappmarket.ui.products.prepaid.PrepaidProductActivity;
import com.dorsarex.tappmarket.ui.products.prepaid.ProductLoader;
import com.dorsarex.tappmarket.ui.products.shippable.ShippableProductActivity;

import rx.Observable;
import rx.subjects.PublishSubject;

public class ProductDeepLinkEntryPointActivity
        extends BaseTopLevelActivity {

    /**
     * The category request starts only after the product arrives, because it needs
     * product.productCategoryId; an error in either request ends the chain with no emission.
     */
    private Observable<ProductLaunchData> buildProductObservable(int action, TappMarketService tappMarketService, ProductLoader productLoader) {
        // Loads the product, then its category, and bundles both with the requested action
        return  productLoader.load()
                .flatMap(product -> tappMarketService.loadProductCategoryById(product.productCategoryId)
                        .map(category -> new ProductLaunchData(action, product, category)));
    }

    private void loadProduct(long productId, int action) {
        ProductLoader productLoader = new ProductLoader(getAppComponent().getTappMarketService(),
                productId, null, PublishSubject.create());

        // bindToLifecycle from the base activity limits the subscription to this activity's
        // lifecycle; success goes to navigateToProduct and any error to onLoadError.
        buildProductObservable(action, getAppComponent().getTappMarketService(), productLoader)
                .compose(bindToLifecycle())
                .subscribe(this::navigateToProduct, this::onLoadError);
    }

//region Static Helpers

    /**
     * Starts this activity for the given product and action
     */
    public static void start(Context context, Long productId, int action) {

        final Intent intent = new Intent(context, ProductDeepLinkEntryPointActivity.class);
        // These keys must match the ones onCreate reads, or the fallback values are used.
        intent.putExtra("PRODUCT_ID", productId);
        intent.putExtra("PRODUCT_ACTION", action);
        context.startActivity(intent);
    }

    //endregion Static Helpers

//region TappMarketApi Error Handling

    private void showParsingErrorAndGoHome() {
        Toast.makeText(this, R.string.parsing_error, Toast.LENGTH_SHORT).show();
        HomeActivity.Companion.launchDefault(this);
    }

//endregion TappMarketApi Error Handling

//region Static Helper Classes

    static class ProductLaunchData {
        public final int action;
        public final Product product;
        public final ProductCategory category;

        ProductLaunchData(int action, Product product, ProductCategory category) {
            this.action = action;
            this.product = product;
            this.category = category;
        }
    }

    /**
     * Loads the product's category and pairs it with the product and the requested action.
     */
    static Observable<ProductLaunchData> fetchCategory(TappMarketService tappMarketService, int action, Product product) {
        // Same category step as in buildProductObservable, written as a static function that takes
        // the service as an argument.
        return tappMarketService.loadProductCategoryById(product.productCategoryId)
                .map(category -> combineWithCategory(action, product, category));
    }

    static ProductLaunchData combineWithCategory(int action, Product product, ProductCategory category) {
        return new ProductLaunchData(action, product, category);
    }

//endregion Static Helper Classes

//region Product Loaded Actions

    void navigateToProduct(ProductLaunchData productLaunchData) {
        // A null result is handled like a load failure: parsing-error toast and home screen.
        if (productLaunchData == null) {
            showParsingErrorAndGoHome();
        } else {
            // Order matters: an insurance category wins over the product's own type, and a
            // physical product wins before the digital check. So a product that is both physical
            // and digital opens the shippable screen.
            if (productLaunchData.category.isInsurance()) {
                AceInsuranceActivity.start(this,
                        productLaunchData.category);
            } else if (productLaunchData.product.isPhysical()) {
                ShippableProductActivity.launchWithResource(this,
                        productLaunchData.product.productId,
                        productLaunchData.category.res);
            } else {
                // The prepaid screen opens only for action 0 on a digital product; any other
                // action, including the default 2 from onCreate, opens the sell screen.
                if (productLaunchData.action == 0 && productLaunchData.product.isDigital()) {
                    PrepaidProductActivity.start(this,
                            productLaunchData.product, productLaunchData.category);
                } else {
                    startActivity(SellProductActivity
                            .createIntent(this,
                                    productLaunchData.product.productId,
                                    productLaunchData.product,
                                    productLaunchData.category));
                }
            }
        }
        // Runs after every branch, including the null case.
        finish();
    }

    void onLoadError(Throwable throwable) {
        // Prints the error, then falls back exactly as in the null case of navigateToProduct.
        throwable.printStackTrace();
        showParsingErrorAndGoHome();
        finish();
    }

//endregion Product Loaded Actions

//region Base Activities

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        AppStartTrace.setLauncherActivityOnCreateTime("com.dorsarex.tappmarket.deeplink.ProductDeepLinkEntryPointActivity");
        super.onCreate(savedInstanceState);
        // Long.MAX_VALUE and 2 are the values used when an extra is absent.
        loadProduct(
                getIntent().getLongExtra("PRODUCT_ID", Long.MAX_VALUE),
                getIntent().getIntExtra("PRODUCT_ACTION", 2));
    }

    @Override
    protected void onResume() {
        AppStartTrace.setLauncherActivityOnResumeTime("com.dorsarex.tappmarket.deeplink.ProductDeepLinkEntryPointActivity");
        super.onResume();
    }

    @Override
    protected void onStart() {
        AppStartTrace.setLauncherActivityOnStartTime("com.dorsarex.tappmarket.deeplink.ProductDeepLinkEntryPointActivity");
        super.onStart();
    }

//endregion Base Activities
}
