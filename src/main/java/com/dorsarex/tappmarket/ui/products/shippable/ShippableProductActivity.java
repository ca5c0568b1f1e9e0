/*
 * Shows the detail screen for one shippable product and lets the user add it to the basket.
 * onCreate reads the product id and accent colour from the launch intent and asks the presenter to
 * select the product. The ShippableProductView callbacks showLoading, showProduct and showError
 * decide what is displayed. showProduct switches the ViewAnimator to the content, fills the header
 * (images, names, prices, new flag, button tint) and puts a ShippableProductFragment with the
 * product and shipping fee below it. The floating button adds the loaded product to the basket,
 * and onResume hides the button when the basket already holds this product id.
 */
package com.dorsarex.tappmarket.ui.products.shippable;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatDelegate;
import android.support.v7.widget.AppCompatButton;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewAnimator;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.firebase.perf.metrics.AppStartTrace;
import com.dorsarex.tappmarket.R;
import com.dorsarex.tappmarket.errors.ApiException;
import com.dorsarex.tappmarket.fragments.RetainedComponentFragment;
import com.dorsarex.tappmarket.fragments.dialogs.ProgressDialogFragment;
import com.dorsarex.tappmarket.models.products.Resource;
import com.dorsarex.tappmarket.models.products.ShippableProduct;
import com.dorsarex.tappmarket.models.products.ShippingFeeInfo;
import com.dorsarex.tappmarket.models.user.User;
import com.dorsarex.tappmarket.money.Money;
import com.dorsarex.tappmarket.shoppingBasket.ShoppingBasket;
import com.dorsarex.tappmarket.shoppingBasket.ShoppingBasketProducts;
import com.dorsarex.tappmarket.ui.BaseChildActivity;
import com.dorsarex.tappmarket.ui.home.HomeActivity;
import com.dorsarex.tappmarket.ui.onboarding.ViewPagerIndicatorLayout;
import com.dorsarex.tappmarket.ui.products.ProductViewHelper;
import com.dorsarex.tappmarket.util.AppBarOffsetHelper;
import com.dorsarex.tappmarket.util.ImageUtils;
import com.dorsarex.tappmarket.util.MarketUrls;
import com.dorsarex.tappmarket.views.AppBarStateListener;
import com.dorsarex.tappmarket.views.ClickableViewPager;
import com.dorsarex.tappmarket.views.ImageViewerActivity;
import com.dorsarex.tappmarket.views.ProductImagePagerAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class ShippableProductActivity extends BaseChildActivity implements ShippableProductContract.ShippableProductView {
	@Inject ShippableProductContract.ShippableProductPresenter presenter;
	@Inject ShoppingBasket shoppingBasketManager;

	@BindView(R.id.appbar)
    AppBarLayout appbar;
	@BindView(R.id.content_view)
    View contentView;
	@BindView(R.id.fab)
    FloatingActionButton fab;
	@BindView(R.id.new_item_flag)
    View newProductFlag;
	@BindView(R.id.new_price)
    TextView newPrice;
	@BindView(R.id.old_price)
    TextView oldPrice;
	@BindView(R.id.shippable_product_image_pager)
    ClickableViewPager shippableProductImage;
	@BindView(R.id.shippable_product_name)
    TextView toolbarProductName;
	@BindView(R.id.product_name)
    TextView productName;
	@BindView(R.id.view_animator)
    ViewAnimator viewAnimator;
	@BindView(R.id.view_error)
    View errorView;
	@BindView(R.id.shippable_images_indicator_layout)
    ViewPagerIndicatorLayout shippableImagesIndicatorLayout;
	@BindView(R.id.toolbar_scrim)
    View toolbarScrim;
	@BindView(R.id.product_not_available_layout)
    LinearLayout productNotAvailableLayout;
	@BindView(R.id.products_browsing)
    AppCompatButton productsBrowsing;
	@BindView(R.id.shippable_no_image)
    View shippableNoImageLayout;
	@BindView(R.id.try_again_btn)
    Button tryAgainBtn;

	/**
	 * Taken from the PRODUCT intent extra, and 0 when that extra is missing. Used for picture
	 * URLs, basket lookups, analytics and retries.
	 */
	private long productId;
	/**
	 * Null until a product has been shown. getToolbarTitle returns it.
	 */
	private String productTitle;
	/**
	 * Set in onCreate by ProductViewHelper.headerColorOr from the RESOURCE extra, with
	 * accent_color as the fallback argument. It tints the button while the product is in stock.
	 */
	private int accentColor;
	/**
	 * Stays null until showProduct runs, and addProductToBasket checks for that.
	 */
	private ShippableProduct product;

	static Long getUserId(User user, Void ignored) {
		return user.userId;
	}

	private String localizeName(String name) {
		return MarketUrls.getProductPictureUrl(productId, name, ImageUtils.getXxHighDensityName());
	}

	/**
	 * Maps each image id to its picture URL in order, so index i of the result matches index i of
	 * the input. An empty list gives an empty list.
	 */
	private ArrayList<String> localizeNames(List<String> names) {
		ArrayList<String> locNames = new ArrayList<>();
		for (String name : names) {
			locNames.add(localizeName(name));
		}

		return locNames;
	}

	/**
	 * FLAG_ACTIVITY_CLEAR_TOP brings an instance already in the task to the front and closes the
	 * activities above it. No RESOURCE extra is sent, so onCreate passes null to headerColorOr.
	 */
	public static void launch(Context context, long productId) {
		Intent intent = new Intent(context, ShippableProductActivity.class);
		intent.putExtra("PRODUCT", productId);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		context.startActivity(intent);
	}

	/**
	 * Unlike launch, this passes the Resource for the header colour and sets no CLEAR_TOP flag.
	 */
	public static void launchWithResource(Context context, long productId, Resource resource) {
		Intent intent = new Intent(context, ShippableProductActivity.class);
		intent.putExtra("PRODUCT", productId);
		intent.putExtra("RESOURCE", resource);
		context.startActivity(intent);
	}

	/**
	 * Stores the product and refreshes its entry in the basket, then fills every header view from
	 * it.
	 */
	private void showProduct(ShippableProduct product, ShippingFeeInfo shippingFeeInfo) {
		this.product = product;
		shoppingBasketManager.updateProduct(ShoppingBasketProducts.fromProduct(product));

		final ProductImagePagerAdapter mAdapter = new ProductImagePagerAdapter(getSupportFragmentManager(), product.getImageUrls(this), false);
		shippableProductImage.setAdapter(mAdapter);
		shippableProductImage.setOnClickListener(ShippableProductClickListener.create(this, product));
		// The indicator dots are counted from the image ids, while the pager pages come from the
		// image URLs.
		shippableImagesIndicatorLayout.setItemsCount(product.getImageIds().size(), 0);
		shippableImagesIndicatorLayout.attachToPager(shippableProductImage);
		// The placeholder shows only when there is no main image id. INVISIBLE keeps its space in
		// the layout.
		if (product.getMainImageId() == null) {
			shippableNoImageLayout.setVisibility(View.VISIBLE);
		} else {
			shippableNoImageLayout.setVisibility(View.INVISIBLE);
		}

		toolbarProductName.setText(product.name);
		productName.setText(product.name);
		// The name is read back from the view before trackScreenView runs, and getToolbarTitle
		// returns this value.
		productTitle = productName.getText().toString();
		trackScreenView();

		// The struck-through srp shows only when the basket item built from the product reports a
		// discount. Otherwise the old price is GONE and only the discounted price remains.
		if (ShoppingBasketProducts.fromProduct(product).hasDiscount()) {
			oldPrice.setText(Money.formatAmount(product.currency, (double) product.srp));
			oldPrice.setPaintFlags(oldPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
			oldPrice.setVisibility(View.VISIBLE);
		} else {
			oldPrice.setVisibility(View.GONE);
		}

		newPrice.setText(product.formatPriceWithDiscount());
		newProductFlag.setVisibility(product.isNew ? View.VISIBLE : View.GONE);

		AppBarOffsetHelper.attachDefaultCollapseListener(appbar, toolbarScrim);

		// A quantity of 0 or less counts as out of stock and greys the button; a quantity of 3,
		// for example, gives the accent tint.
		updateFab(product.quantity > 0);

		// Puts a fresh detail fragment into the container and adds the transaction to the back
		// stack. showLoading executes pending transactions.
		getSupportFragmentManager().beginTransaction()
				.replace(R.id.fragment_container,
						ShippableProductFragment.newInstance(product, shippingFeeInfo),
						"ShippableProductFragment")
				.addToBackStack((String) null)
				.commit();

		shippableImagesIndicatorLayout.selectItem(shippableProductImage.getCurrentItem());
	}

	static void logViewedProductError(Throwable throwable) {
		Log.e("ShippablePrActivity", "onCreate: ", throwable);
	}

	/**
	 * Enabling compat vectors lets these drawables load from resources on older platforms. dark
	 * picks the black arrow, and otherwise the white circled one is used.
	 */
	private void updateNavigationIcon(boolean dark) {
		AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
		getToolbar().setNavigationIcon(dark ? R.drawable.ic_arrow_back_black_24dp : R.drawable.ic_circled_arrow_back_white);
	}

	/**
	 * Re-registers the click listener on every call. The tint is grey when out of stock and
	 * accentColor otherwise, but the button stays clickable in both cases.
	 */
	private void updateFab(boolean inStock) {
		fab.setOnClickListener(ShippableProductActivityClickListener.create(this));
		if (!inStock) {
			fab.setBackgroundTintList(
					ColorStateList.valueOf(ContextCompat.getColor(this, R.color.grey)));
		} else {
			fab.setBackgroundTintList(ColorStateList.valueOf(accentColor));
		}
	}

	/**
	 * Disables as well as hides, so the button ignores taps until showAddToBasketButton enables it
	 * again.
	 */
	private void hideAddToBasketButton() {
		fab.setEnabled(false);
		fab.hide();
	}

	private void showAddToBasketButton() {
		fab.setEnabled(true);
		fab.show();
	}

	/**
	 * Does nothing before a product has loaded. When add returns false, the no-items toast shows.
	 * On success the button is hidden, and the fragment in fragment_container, if there is one,
	 * shows its added-to-cart pane.
	 */
	private void addProductToBasket() {
		if (product == null) {
			return;
		}
		if (shoppingBasketManager.add(ShoppingBasketProducts.fromProduct(product))) {
			hideAddToBasketButton();
			ShippableProductFragment productFragment = (ShippableProductFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_container);
			if (productFragment != null) {
				productFragment.showAddedToCart();
			}
		} else {
			Toast.makeText(this, R.string.shippable_no_items_available, Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * With a null user it emits 0L and makes no request. Otherwise the viewed-product request is
	 * mapped through ShippableProductUserFunc with that user.
	 */
	Observable loadViewedProduct(User user) {
		if (user == null) {
			return Observable.just(0L);
		} else {
			return marketService.viewedProduct(productId)
					.map(ShippableProductUserFunc.create(user));
		}
	}

	void onFabClick(View view) {
		addProductToBasket();
	}

	/**
	 * Opens the viewer on the page the pager currently shows. It passes both the product image
	 * URLs and the xx-high-density URLs built from the image ids.
	 */
	void onImageClick(ShippableProduct product, View view) {
		ImageViewerActivity.start(this, product.getImageUrls(this), localizeNames(product.getImageIds()),
				shippableProductImage.getCurrentItem());
	}

	/**
	 * Dismisses the progress dialog and shows the content child before filling the views. Then the
	 * current user goes through UserActivityFunc, bound to the lifecycle by lifecycleTransformer.
	 * Results go to ShippingFeeSelectedAction with this shipping info, and errors go to
	 * ShippableProductActivityErrorAction.
	 */
	@Override
	public void showProduct(ShippableProductContract.ProductShippingInfo productShippingInfo) {
		ProgressDialogFragment.dismissProgressDialog(getSupportFragmentManager());
		viewAnimator.setDisplayedChild(viewAnimator.indexOfChild(contentView));
		showProduct(productShippingInfo.product, productShippingInfo.shippingFeeInfo);
		Observable.just(userManager.getCurrentUser())
				.flatMap(UserActivityFunc.create(this))
				.compose(lifecycleTransformer())
				.subscribe(ShippingFeeSelectedAction.create(this, productShippingInfo), ShippableProductActivityErrorAction.getInstance());
	}

	/**
	 * Sends a content-viewed analytics event of type physical with the product name, this
	 * activity's productId and the given price.
	 */
	void trackPurchase(ShippableProductContract.ProductShippingInfo productShippingInfo, Long price) {
		ShippableProduct product = productShippingInfo.product;
		getAppComponent().getAnalyticsTracker().pushContentViewed(product.name, productId, "physical", price);
	}

	/**
	 * A network ApiException, or any throwable that is not an ApiException, shows the retry error
	 * view. Any other ApiException shows the product-not-available layout.
	 */
	@Override
	public void showError(Throwable throwable) {
		ProgressDialogFragment.dismissProgressDialog(getSupportFragmentManager());
		if (throwable instanceof ApiException) {
			if (((ApiException) throwable).isNetworkError()) {
				viewAnimator.setDisplayedChild(viewAnimator.indexOfChild(errorView));
			} else {
				viewAnimator.setDisplayedChild(viewAnimator.indexOfChild(productNotAvailableLayout));
			}
		} else {
			viewAnimator.setDisplayedChild(viewAnimator.indexOfChild(errorView));
		}
	}

	void onHomeClick(View view) {
		HomeActivity.Companion.launchProducts(this);
	}

	/**
	 * Repeats the request made in onCreate for the same productId.
	 */
	void onRetryClick(View view) {
		presenter.selectProduct(productId);
	}

	@Override
	public void showLoading() {
		// The user cannot cancel the progress dialog; showProduct and showError both dismiss it.
		ProgressDialogFragment.showNonCancelableProgress(getSupportFragmentManager());
		getSupportFragmentManager().executePendingTransactions();
	}

	@Override
	protected int getLayoutResId() {
		return R.layout.activity_shippable_product;
	}

	@Override
	protected String getToolbarTitle() {
		return productTitle;
	}

	@Override
	protected void injectComponent() {
		super.injectComponent();
		RetainedComponentFragment.getComponent(this, ShippableProductComponent.class).inject(this);
	}

	/**
	 * Finishes outright instead of popping the fragment back stack, so the detail fragment added
	 * with addToBackStack is never popped on its own.
	 */
	@Override
	public void onBackPressed() {
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		AppStartTrace.setLauncherActivityOnCreateTime("com.dorsarex.tappmarket.ui.products.shippable.ShippableProductActivity");
		super.onCreate(savedInstanceState);
		ButterKnife.bind(this);

		productId = getIntent().getLongExtra("PRODUCT", 0);
		accentColor = ProductViewHelper.headerColorOr((Resource) getIntent().getSerializableExtra("RESOURCE"),
				ContextCompat.getColor(this, R.color.accent_color));

		// Gives the button its own behaviour with auto-hide turned off, so scrolling the app bar
		// does not hide it. Only hideAddToBasketButton and showAddToBasketButton change whether it is
		// visible.
		CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) fab.getLayoutParams();
		FloatingActionButton.Behavior behavior = new FloatingActionButton.Behavior();
		behavior.setAutoHideEnabled(false);
		layoutParams.setBehavior(behavior);
		fab.setLayoutParams(layoutParams);

		tryAgainBtn.setOnClickListener(ActivityCheckoutClickListener.create(this));

		// Requested last, after the views are bound and the button is set up, because the view
		// callbacks touch those views.
		presenter.selectProduct(productId);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// The toolbar's up arrow closes the screen just as back does, without popping fragments.
		if (item.getItemId() == android.R.id.home) {
			finish();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override protected void onPause() {
		super.onPause();
		presenter.loadProduct();
	}

	@Override
	protected void onPostResume() {
		super.onPostResume();
		// The toolbar background is set transparent in every state. State 1 shows the product name
		// in the toolbar with the dark arrow, and any other state hides the name and uses the
		// white arrow.
		appbar.addOnOffsetChangedListener(new AppBarStateListener() {
			@Override
			public void onStateChanged(AppBarLayout appBarLayout, int state) {
				getToolbar().setBackgroundColor(ActivityCompat.getColor(ShippableProductActivity.this, android.R.color.transparent));
				if (state == 1) {
					toolbarProductName.setVisibility(View.VISIBLE);
					updateNavigationIcon(true);
				} else {
					toolbarProductName.setVisibility(View.INVISIBLE);
					updateNavigationIcon(false);
				}
			}
		});
	}

	@Override protected void onResume() {
		AppStartTrace.setLauncherActivityOnResumeTime("com.dorsarex.tappmarket.ui.products.shippable.ShippableProductActivity");
		super.onResume();
		presenter.attachView(this);
		showToolbarTitle(false);
		showToolbarShadow(false);
		productsBrowsing.setOnClickListener(ActivityBuyNowClickListener.create(this));
		// If the product is already in the basket the button is hidden, so it can't be added again
		// from here.
		if (shoppingBasketManager.containsProductId(productId)) {
			hideAddToBasketButton();
		} else {
			showAddToBasketButton();
		}
	}

	@Override
	protected void onStart() {
		AppStartTrace.setLauncherActivityOnStartTime("com.dorsarex.tappmarket.ui.products.shippable.ShippableProductActivity");
		super.onStart();
	}

	@Override
	public List<Object> getFragmentList() {
		// Supplies a single ShippableProductComponent built on the application component.
		// injectComponent fetches that component type through RetainedComponentFragment.
		return Collections.singletonList(ShippableProductDaggerComponent.builder().applicationComponent(getAppComponent()).build());
	}
}
