/*
 * Screen for one product category, opened by id through the static start methods, which put the id
 * and an optional expanded-child id, first-level flag and phone number into intent extras.
 * onCreate reads those extras, loads the catalog from dataCache and flat-maps it through
 * ProductCategoryMapFunc; findCategory looks the id up in the catalog and falls back to
 * marketService. On success, onCategoryLoaded stores the category and showCategory either forwards
 * insurance and bus-ticket categories to their own activities and finishes, or styles the
 * collapsing header and places a list fragment beside a sort configuration fragment. On failure a
 * not-available layout is shown. A bottom sheet over the configuration container is created on
 * request and intercepts back and home presses while expanded.
 */
package com.dorsarex.tappmarket.ui.categories;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.widget.ContentLoadingProgressBar;
import android.support.v4.widget.Space;
import android.support.v7.widget.AppCompatButton;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewAnimator;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.firebase.perf.metrics.AppStartTrace;
import com.dorsarex.tappmarket.R;
import com.dorsarex.tappmarket.busTickets.views.BusTicketSearchBusTicketActivity;
import com.dorsarex.tappmarket.catalog.ProductCatalog;
import com.dorsarex.tappmarket.models.products.ProductCategory;
import com.dorsarex.tappmarket.ui.BaseChildActivity;
import com.dorsarex.tappmarket.ui.aceInsurance.AceInsuranceActivity;
import com.dorsarex.tappmarket.ui.home.HomeActivity;
import com.dorsarex.tappmarket.ui.products.DigitalProductItem;
import com.dorsarex.tappmarket.ui.products.ProductListItem;
import com.dorsarex.tappmarket.ui.products.ProductViewHelper;
import com.dorsarex.tappmarket.ui.products.prepaid.PrepaidProductActivity;
import com.dorsarex.tappmarket.ui.products.shippable.ProductSorter;
import com.dorsarex.tappmarket.ui.products.shippable.ShippableProductActivity;
import com.dorsarex.tappmarket.ui.products.shippable.ShippableProductDaggerComponent;
import com.dorsarex.tappmarket.ui.products.shippable.ShippableProductListFragment;
import com.dorsarex.tappmarket.ui.products.shippable.ShippableProductListItem;
import com.dorsarex.tappmarket.util.AppBarOffsetHelper;
import com.dorsarex.tappmarket.util.StringUtils;
import com.dorsarex.tappmarket.views.AppBarStateListener;
import com.dorsarex.tappmarket.views.BottomSheetController;

import java.util.LinkedList;
import java.util.List;

import rx.Observable;

public class ProductCategoryActivity extends BaseChildActivity implements ProductItemsFragment.ProductSelectionListener,
        ProductListConfigurationFragment.ConfigurationListener, CategoryView {


    @BindView(R.id.progress_indicator)
    ContentLoadingProgressBar progressIndicator;


    @BindView(R.id.view_animator)
    ViewAnimator viewAnimator;

    @SuppressWarnings("WeakerAccess")
    @BindView(R.id.content_view)
    View contentView;

    @SuppressWarnings("WeakerAccess")
    @BindView(R.id.product_not_available_layout)
    LinearLayout categoryNotAvailableLayout;

    @BindView(R.id.products_browsing)
    AppCompatButton productsBrowsing;

    @BindView(R.id.space)
    Space space;
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    @BindView(R.id.category_name)
    TextView categoryNameTextView;
    @BindView(R.id.child_category_name)
    TextView childCategoryNameTextView;

    /**
     * Null until setUpSortSheet is called, and every user checks for null first.
     */
    private BottomSheetController bottomSheet;
    @SuppressWarnings("WeakerAccess")
    @BindView(R.id.fragment_container_two)
    View fragmentContainerTwo;
    @BindView(R.id.category_image_top_view)
    ImageView categoryImageTopView;
    @BindView(R.id.category_name_toolbar)
    TextView categoryNameToolbarTextView;
    @BindView(R.id.category_top_layout)
    LinearLayout categoryTopLayout;
    @BindView(R.id.toolbar_scrim)
    View toolbarScrim;

    /**
     * Read from the intent extras in onCreate. When the starter did not set them,
     * expandedCategoryId is 0, firstLevel is false and phoneNumber is null.
     */
    private long categoryId;
    private long expandedCategoryId;
    private String title;
    private boolean firstLevel;
    /**
     * Set only when loading succeeds. createCategoryFragment and onProductSelected dereference it,
     * so they rely on onCategoryLoaded having run.
     */
    private ProductCategory category;
    private String phoneNumber;


    /**
     * Each starter puts the category id under PRODUCT_CATEGORY_ID; onCreate throws if an intent
     * carries no extras at all.
     */
    public static void start(Context context, long categoryId) {
        Intent intent = new Intent(context, ProductCategoryActivity.class);
        intent.putExtra("PRODUCT_CATEGORY_ID", categoryId);
        context.startActivity(intent);
    }

    /**
     * Also marks the screen as first level, so the header image and secondary title are shown for
     * it.
     */
    public static void startWithExpandedCategory(Context context, long categoryId, long expandedCategoryId) {
        Intent intent = new Intent(context, ProductCategoryActivity.class);
        intent.putExtra("PRODUCT_CATEGORY_ID", categoryId);
        intent.putExtra("EXPANDED_PRODUCT_CATEGORY_ID", expandedCategoryId);
        intent.putExtra("IS_FIRST_LEVEL", true);
        context.startActivity(intent);
    }

    /**
     * The phone number is passed on to NestedCategoryItemsFragment and PrepaidProductActivity.
     */
    public static void startWithPhoneNumber(Context context, long categoryId, String phoneNumber) {
        Intent intent = new Intent(context, ProductCategoryActivity.class);
        intent.putExtra("PRODUCT_CATEGORY_ID", categoryId);
        intent.putExtra("PHONE_NUMBER", phoneNumber);
        context.startActivity(intent);
    }

    public static void startWithFirstLevelFlag(Context context, long categoryId, boolean isFirstLevel) {
        Intent intent = new Intent(context, ProductCategoryActivity.class);
        intent.putExtra("PRODUCT_CATEGORY_ID", categoryId);
        intent.putExtra("IS_FIRST_LEVEL", isFirstLevel);
        context.startActivity(intent);
    }

    /**
     * Replaces both containers in one transaction added to the back stack under containers:
     * container one gets the category content and container two the sort and view configuration.
     */
    private void replaceFragments(Fragment primary) {
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_container_one, primary)
                .replace(R.id.fragment_container_two, ProductListConfigurationFragment.newInstance())
                .addToBackStack("containers")
                .commit();
    }

    /**
     * Swaps the large header title and the toolbar title according to the reported state. For
     * state 1 the toolbar title shows and the header titles hide, otherwise the reverse. The
     * secondary title toggles between VISIBLE and INVISIBLE only when headerSecondary is
     * non-blank; otherwise it stays GONE.
     */
    private void setupAppBarListener(ProductCategory category) {
        appbar.addOnOffsetChangedListener(new AppBarStateListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, int state) {
                if (state == 1) {
                    categoryNameToolbarTextView.setVisibility(View.VISIBLE);
                    categoryNameTextView.setVisibility(View.INVISIBLE);
                    if (category != null && !StringUtils.isBlank(category.headerSecondary)) {
                        childCategoryNameTextView.setVisibility(View.INVISIBLE);
                    } else {
                        childCategoryNameTextView.setVisibility(View.GONE);
                    }
                } else {
                    categoryNameToolbarTextView.setVisibility(View.INVISIBLE);
                    categoryNameTextView.setVisibility(View.VISIBLE);
                    if (category != null && !StringUtils.isBlank(category.headerSecondary)) {
                        childCategoryNameTextView.setVisibility(View.VISIBLE);
                    } else {
                        childCategoryNameTextView.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    /**
     * Applies the resource's text colour and header colour to the titles, the header layout and
     * the scrim. First-level categories get the resource image and an optional secondary title;
     * deeper ones start with the app bar collapsed without animation. Also sets the title that
     * getToolbarTitle returns.
     */
    private void bindCategory(ProductCategory category, boolean isFirstLevel) {
        setupAppBarListener(category);
        int textColor = ProductViewHelper.textColorOf(category.res);
        categoryNameToolbarTextView.setText(category.categoryLocalizedTitle);
        categoryNameTextView.setText(category.categoryLocalizedTitle);
        categoryNameTextView.setVisibility(View.VISIBLE);
        categoryNameToolbarTextView.setTextColor(textColor);
        categoryNameTextView.setTextColor(textColor);
        childCategoryNameTextView.setTextColor(textColor);
        if (isFirstLevel) {
            ProductViewHelper.loadResourceImage(this, category.res).into(categoryImageTopView);
            if (StringUtils.isBlank(category.headerSecondary)) {
                childCategoryNameTextView.setText(null);
                childCategoryNameTextView.setVisibility(View.GONE);
            } else {
                childCategoryNameTextView.setText(category.headerSecondary);
                childCategoryNameTextView.setVisibility(View.VISIBLE);
            }

        } else {
            appbar.setExpanded(false, false);
        }

        int headerColor = ProductViewHelper.headerColorOf(category.res);
        categoryTopLayout.setBackgroundColor(headerColor);
        toolbarScrim.setBackgroundColor(headerColor);
        AppBarOffsetHelper.attachDefaultCollapseListener(appbar, toolbarScrim);
        this.title = category.categoryLocalizedTitle;
    }

    /**
     * Insurance is checked before bus tickets, which are recognized only from the first entry of
     * getAllProducts; both open their own activity and finish this one. shouldInitialize is false
     * after recreation, so fragments that the fragment manager restores are not replaced again.
     */
    private void showCategory(ProductCategory category, boolean isFirstLevel, boolean shouldInitialize) {
        if (category.isInsurance()) {
            AceInsuranceActivity.start(this, category);
            finish();
        } else if (category.getAllProducts().size() != 0 && category.getAllProducts().get(0).isBusTicket()) {
            startActivity(BusTicketSearchBusTicketActivity.createIntent(this, category.getAllProducts().get(0)));
            finish();
        } else {
            showContent();
            bindCategory(category, isFirstLevel);
            if (shouldInitialize) {
                replaceFragments(createCategoryFragment());
            }
        }
    }

    /**
     * Each show method selects the ViewAnimator child by looking up its index, so the children's
     * order in the layout does not matter.
     */
    final void showLoading() {
        viewAnimator.setDisplayedChild(viewAnimator.indexOfChild(progressIndicator));
    }

    private void showCategoryNotAvailable() {
        viewAnimator.setDisplayedChild(viewAnimator.indexOfChild(categoryNotAvailableLayout));
    }

    private void showContent() {
        viewAnimator.setDisplayedChild(viewAnimator.indexOfChild(contentView));
    }

    /**
     * Shippable comes first, then categories that have children or are flagged for list display,
     * then a plain product list. For example, a category that is shippable and also has children
     * still gets ShippableProductListFragment.
     */
    private Fragment createCategoryFragment() {
        if (category.isShippable()) {
            return ShippableProductListFragment.newInstance(category);
        } else if (category.hasChild() || category.isListDisplayed()) {
            return NestedCategoryItemsFragment.newInstance(category, expandedCategoryId, phoneNumber);
        } else {
            return ProductItemsFragment.newInstance(category);
        }
    }

    private Observable<ProductCategory> loadCategory() {
        return dataCache
                .loadCatalog()
                .flatMap(ProductCategoryMapFunc.create(this));
    }

    /**
     * Returns a raw Observable: it emits the catalog's copy when one is found, otherwise the
     * marketService load for the same id.
     */
    Observable findCategory(ProductCatalog catalog) {
        ProductCategory foundCategory = catalog.findCategory(categoryId);
        return foundCategory != null ? Observable.just(foundCategory) : marketService.loadProductCategoryById(categoryId);
    }

    /**
     * A null savedInstanceState means a fresh start, which is the only case in which fragments are
     * created.
     */
    void onCategoryLoaded(Bundle savedInstanceState, ProductCategory category) {
        this.category = category;
        showCategory(this.category, firstLevel, savedInstanceState == null);
    }

    void onBrowseClick(View view) {
        HomeActivity.Companion.launchDefault(this);
    }

    /**
     * Non-shippable items are cast to DigitalProductItem. A phone number, when present, is passed
     * on to the prepaid screen.
     */
    @Override
    public void onProductSelected(ProductListItem item) {
        if (item instanceof ShippableProductListItem) {
            ShippableProductActivity.launchWithResource(this, ((ShippableProductListItem) item).getProduct().productId, category.res);
        } else if (phoneNumber != null) {
            PrepaidProductActivity.start(this, ((DigitalProductItem) item).getProduct(), phoneNumber, category);
        } else {
            PrepaidProductActivity.start(this, ((DigitalProductItem) item).getProduct(), category);
        }
    }

    /**
     * Acts only when the fragment in container one implements GridColumnsListener; the sheet is
     * hidden before the new sort order and view mode are passed on.
     */
    @Override
    public void onConfigurationApplied(ProductSorter.LoadState sortOrder, ProductSorter.ViewMode viewMode) {
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.fragment_container_one);
        if (fragment instanceof GridColumnsListener) {
            if (bottomSheet != null) {
                bottomSheet.hide();
            }
            ((GridColumnsListener) fragment).onGridChanged(sortOrder, viewMode);
        }
    }

    /**
     * Every load error leads to the same not-available layout, and the throwable is not inspected.
     */
    void onLoadError(Throwable e) {
        showCategoryNotAvailable();
    }

    @Override
    public void toggleSortSheet() {
        if (bottomSheet == null) {
            return;
        }
        // An expanded sheet is hidden. Otherwise the sheet is expanded and the app bar is
        // collapsed.
        if (!bottomSheet.isNotExpanded()) {
            bottomSheet.hide();
        } else {
            bottomSheet.expand();
            appbar.setExpanded(false, false);
        }
    }

    /**
     * Wraps container two in a BottomSheetController. A 1-pixel peek height and hideable behaviour
     * keep the sheet nearly out of view until toggleSortSheet expands it.
     */
    @Override
    public void setUpSortSheet() {
        bottomSheet = new BottomSheetController(fragmentContainerTwo, 3, 4);
        bottomSheet.getBehavior().setPeekHeight(1);
        bottomSheet.getBehavior().setHideable(true);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.layout_top_level_page_with_scrolling_content_and_toolbar_overlay;
    }

    @Override
    protected String getToolbarTitle() {
        return title;
    }

    /**
     * When a sheet exists, a true result from hideIfExpanded consumes the press; otherwise the
     * activity finishes.
     */
    @Override
    public void onBackPressed() {
        if (isDrawerOpen()) {
            openDrawer();
        } else {
            if (bottomSheet != null) {
                boolean intercepted = bottomSheet.hideIfExpanded();
                if (!intercepted) {
                    finish();
                }
            } else {
                finish();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Records lifecycle times with Firebase Performance before calling super; onStart and
        // onResume do the same.
        AppStartTrace.setLauncherActivityOnCreateTime("com.dorsarex.tappmarket.ui.categories.ProductCategoryActivity");
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

        setHomeEnabled(true);
        // The start methods always put extras, so missing extras mean the activity was launched
        // some other way.
        if (getIntent().getExtras() == null) {
            throw new RuntimeException("Should use static start method to start " + ProductCategoryActivity.class.getSimpleName());
        }
        this.categoryId = getIntent().getExtras().getLong("PRODUCT_CATEGORY_ID");
        this.expandedCategoryId = getIntent().getExtras().getLong("EXPANDED_PRODUCT_CATEGORY_ID");
        this.firstLevel = getIntent().getExtras().getBoolean("IS_FIRST_LEVEL", false);
        this.phoneNumber = getIntent().getExtras().getString("PHONE_NUMBER", null);
        productsBrowsing.setOnClickListener(ProductCategoryClickListener.create(this));
        // The load is subscribed under lifecycleTransformer, and ProductCategoryRetryAction runs
        // on subscription. The loaded action is created with savedInstanceState, which
        // onCategoryLoaded uses to decide whether to create fragments.
        loadCategory()
                .compose(lifecycleTransformer())
                .doOnSubscribe(ProductCategoryRetryAction.create(this))
                .subscribe(ProductCategoryLoadedAction.create(this, savedInstanceState), ProductCategoryErrorAction.create(this));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home mirrors back: an expanded sheet is hidden instead of leaving the screen.
        if (item.getItemId() == android.R.id.home) {
            if (bottomSheet != null) {
                boolean intercepted = bottomSheet.hideIfExpanded();
                if (!intercepted) {
                    finish();
                }
            } else {
                finish();
            }
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    protected void onResume() {
        AppStartTrace.setLauncherActivityOnResumeTime("com.dorsarex.tappmarket.ui.categories.ProductCategoryActivity");
        super.onResume();
    }

    @Override
    protected void onStart() {
        AppStartTrace.setLauncherActivityOnStartTime("com.dorsarex.tappmarket.ui.categories.ProductCategoryActivity");
        super.onStart();
    }

    /**
     * Each call returns a fresh anonymous LinkedList holding a ShippableProductDaggerComponent
     * built on the app component, followed by the app component itself.
     */
    @Override
    public List<Object> getFragmentList() {
        return new LinkedList<Object>() {{
            add(ShippableProductDaggerComponent.builder().applicationComponent(getAppComponent()).build());
            add(getAppComponent());
        }};
    }
}
