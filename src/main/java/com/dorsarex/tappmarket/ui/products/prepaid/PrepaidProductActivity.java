/*
 * Shows a single prepaid product. The product, its category and an optional phone number arrive as
 * intent extras. bindProduct fills the collapsing header, colors it from the product's resource or
 * the category's, and loads PrepaidProductFragment into the container. onCreate also sends the
 * current user through UserViewedProductMapper and UserLoadedAction, with failures going to
 * ThrowableLogAction. Views are bound by ButterKnife in onCreate, before bindProduct writes to
 * them. The app bar listener added in onPostResume switches the toolbar between transparent and
 * tinted as its state changes.
 */
package com.dorsarex.tappmarket.ui.products.prepaid;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v4.widget.NestedScrollView;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.firebase.perf.metrics.AppStartTrace;
import com.dorsarex.tappmarket.R;
import com.dorsarex.tappmarket.models.products.Product;
import com.dorsarex.tappmarket.models.products.ProductCategory;
import com.dorsarex.tappmarket.models.products.Resource;
import com.dorsarex.tappmarket.models.user.User;
import com.dorsarex.tappmarket.ui.BaseChildActivity;
import com.dorsarex.tappmarket.ui.products.ProductViewHelper;
import com.dorsarex.tappmarket.util.AppBarOffsetHelper;
import com.dorsarex.tappmarket.util.StringUtils;
import com.dorsarex.tappmarket.views.AppBarStateListener;

import rx.Observable;

public class PrepaidProductActivity extends BaseChildActivity {
    @BindView(R.id.appbar) AppBarLayout appbar;
    @BindView(R.id.collapsingToolbarLayout) CollapsingToolbarLayout collapsingToolbarLayout;
    @BindView(R.id.fragment_container) NestedScrollView fragmentContainer;
    @BindView(R.id.text_product_name) TextView toolbarProductName;
    @BindView(R.id.toolbar_scrim) View toolbarScrim;
    @BindView(R.id.jumbotron_header) TextView header;
    @BindView(R.id.jumbotron_subheader) TextView subHeader;
    @BindView(R.id.product_icon) ImageView productIcon;
    @BindView(R.id.product_name) TextView productName;
    @BindView(R.id.old_price) TextView oldPrice;
    @BindView(R.id.new_price) TextView newPrice;


    private Product product;
    private ProductCategory category;
    private String phoneNumber;

    /**
     * Leaves out PHONE_NUMBER, so getStringExtra returns null in onCreate and the fragment is
     * built without a phone number.
     */
    public static void start(Context context, Product product, ProductCategory productCategory) {
        Intent intent = new Intent(context, PrepaidProductActivity.class);
        intent.putExtra("PRODUCT", product);
        intent.putExtra("PRODUCT_CATEGORY", productCategory);
        context.startActivity(intent);
    }

    /**
     * A null phoneNumber here acts like the three-argument overload, since bindProduct checks only
     * for null.
     */
    public static void start(Context context, Product product, String phoneNumber, ProductCategory productCategory) {
        Intent intent = new Intent(context, PrepaidProductActivity.class);
        intent.putExtra("PRODUCT", product);
        intent.putExtra("PRODUCT_CATEGORY", productCategory);
        intent.putExtra("PHONE_NUMBER", phoneNumber);
        context.startActivity(intent);
    }

    @Override protected int getLayoutResId() {
        return R.layout.activity_prepaid_product;
    }

    @Override protected String getToolbarTitle() {
        return product.localizedDescription;
    }

    @Override protected int getToggleColor() {
        // Resolves the color through resolveResource rather than the product-then-category
        // fallback that bindProduct uses.
        return ProductViewHelper.secondaryTextColorOf(ProductViewHelper.resolveResource(category, product));
    }

    @Override public void onBackPressed() {
        if (isDrawerOpen()) {
            openDrawer();
        } else {
            finish();
        }
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        // Records this activity's onCreate time for Firebase Performance app-start tracing before
        // any other setup; onStart and onResume do the same for their steps.
        AppStartTrace.setLauncherActivityOnCreateTime("com.dorsarex.tappmarket.ui.products.prepaid.PrepaidProductActivity");
        super.onCreate(savedInstanceState);
        // Must come before bindProduct, which writes to every @BindView field.
        ButterKnife.bind(this);

        // Extras are read as Serializable, so Product and ProductCategory must be Serializable.
        // PRODUCT is required, because bindProduct and getToolbarTitle dereference product without
        // a null check.
        product = (Product) getIntent().getSerializableExtra("PRODUCT");
        category = (ProductCategory) getIntent().getSerializableExtra("PRODUCT_CATEGORY");
        phoneNumber = getIntent().getStringExtra("PHONE_NUMBER");
        // A null current user still flows through the chain, since fetchViewedProduct returns
        // just(null) for it instead of calling the service.
        Observable.just(userManager.getCurrentUser())
                .flatMap(UserViewedProductMapper.create(this))
                .compose(lifecycleTransformer())
                .subscribe(UserLoadedAction.create(this), ThrowableLogAction.getInstance());
        bindProduct(product, category);
    }

    @Override public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override protected void onResume() {
        AppStartTrace.setLauncherActivityOnResumeTime("com.dorsarex.tappmarket.ui.products.prepaid.PrepaidProductActivity");
        super.onResume();
    }

    @Override protected void onStart() {
        AppStartTrace.setLauncherActivityOnStartTime("com.dorsarex.tappmarket.ui.products.prepaid.PrepaidProductActivity");
        super.onStart();
    }

    @Override protected void onPostResume() {
        super.onPostResume();
        appbar.addOnOffsetChangedListener(new AppBarStateListener() {
            @Override public void onStateChanged(AppBarLayout appBarLayout, int state) {
                // State 1 gets a transparent toolbar with the product name shown; any other state
                // gets black_17 and hides the name, keeping its space because INVISIBLE is used
                // rather than GONE.
                if (state == 1) {
                    getToolbar().setBackgroundColor(ActivityCompat.getColor(PrepaidProductActivity.this, android.R.color.transparent));
                    toolbarProductName.setVisibility(View.VISIBLE);
                } else {
                    getToolbar().setBackgroundColor(ActivityCompat.getColor(PrepaidProductActivity.this, R.color.black_17));
                    toolbarProductName.setVisibility(View.INVISIBLE);
                }
            }
        });
    }

    private void bindProduct(Product product, ProductCategory productCategory) {
        productName.setText(product.localizedDescription);
        newPrice.setText(product.getFormattedPrice());
        // oldPrice is always hidden on this screen, so only newPrice shows a price.
        oldPrice.setVisibility(View.GONE);
        header.setText(product.header);
        subHeader.setText(product.headerSecondary);
        // A blank secondary header is set to GONE so it takes no space.
        subHeader.setVisibility(!StringUtils.isBlank(product.headerSecondary) ? View.VISIBLE : View.GONE);

        ProductViewHelper
                .loadImageById(this, product.productImageId)
                .into(productIcon);

        AppBarOffsetHelper.attachDefaultCollapseListener(appbar, toolbarScrim);

        Resource r = product.res;
        // Falls back to the category's resource only when the product has none; with both missing,
        // r stays null and is passed on as null.
        if (r == null && productCategory != null) r = productCategory.res;
        int sBg = ProductViewHelper.secondaryColorOf(r);
        int sTc = ProductViewHelper.secondaryTextColorOf(r);

        // The text color tints the back arrow, headers and toolbar title, and the background color
        // fills the scrim and collapsing toolbar, so every color comes from the same resource.
        setNavigationIconTinted(R.drawable.ic_arrow_back_white_24dp, sTc);
        toolbarScrim.setBackgroundColor(sBg);
        collapsingToolbarLayout.setContentScrimColor(sBg);
        collapsingToolbarLayout.setExpandedTitleColor(sBg);
        collapsingToolbarLayout.setBackgroundColor(sBg);
        header.setTextColor(sTc);
        subHeader.setTextColor(sTc);

        toolbarProductName.setText(product.localizedDescription);
        toolbarProductName.setTextColor(sTc);

        // The fragment gets the phone number only when the intent carried one.
        PrepaidProductFragment productFragment = phoneNumber == null
                ? PrepaidProductFragment.newInstance(product, productCategory)
                : PrepaidProductFragment.newInstance(product, productCategory, phoneNumber);

        // The transaction goes on the back stack, but onBackPressed calls finish() when no drawer
        // is open, so back leaves the activity without popping this entry first.
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.fragment_container, productFragment, "PrepaidProductActivity")
                .addToBackStack(null)
                .commit();
    }

    Observable fetchViewedProduct(User u) {
        // With no user, nothing is sent to the service and a single null is emitted. Otherwise the
        // view of this product is reported, and the Void reply is mapped through UserVoidMapper
        // built from u.
        if (u == null) return Observable.just(null);
        return marketService.viewedProduct(product.productId)
                .map(UserVoidMapper.create(u));
    }

    /**
     * Swaps the viewedProduct response for the user it was sent for.
     */
    static User mapToUser(User user, Void ignored) {
        return user;
    }

    /**
     * A failed viewed-product report is only logged; the screen carries on.
     */
    static void logError(Throwable throwable) {
        Log.e("PrepaidProductActivity", "Recording the viewed product failed", throwable);
    }

    void logProductView(User u) {
        // A missing user is still logged, with id 0L.
        getAppComponent().getAnalyticsTracker().pushContentViewed(product.localizedDescription, product.productId, product.type, u == null ? 0L : u.userId);
    }
}
