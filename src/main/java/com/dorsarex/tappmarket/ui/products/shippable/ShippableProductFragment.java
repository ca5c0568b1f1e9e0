/*
 * Shows the lower part of the product screen: merchant name and logo, stock warning, an expandable
 * description, a shipping-and-payment section, and an added-to-cart pane with a basket count.
 * newInstance stores the product and shipping fee as serializable arguments, and onViewCreated
 * reads them back. onResume then rebuilds the views from them against the injected ShoppingBasket,
 * so the views are filled only after both have run. The activity calls showAddedToCart after a
 * successful add.
 */
package com.dorsarex.tappmarket.ui.products.shippable;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.squareup.picasso.Picasso;
import com.dorsarex.tappmarket.R;
import com.dorsarex.tappmarket.analytics.AnalyticsTracker;
import com.dorsarex.tappmarket.fragments.BaseFragment;
import com.dorsarex.tappmarket.fragments.RetainedComponentFragment;
import com.dorsarex.tappmarket.models.products.ShippableProduct;
import com.dorsarex.tappmarket.models.products.ShippingFeeInfo;
import com.dorsarex.tappmarket.money.Money;
import com.dorsarex.tappmarket.shoppingBasket.ShoppingBasket;
import com.dorsarex.tappmarket.shoppingBasket.ui.ShoppingBasketActivity;
import com.dorsarex.tappmarket.shoppingBasket.ui.ShoppingBasketIndicatorView;
import com.dorsarex.tappmarket.util.StringUtils;
import com.dorsarex.tappmarket.views.ExpandableShippingView;
import com.dorsarex.tappmarket.views.ExpandableTitleDescriptionView;

import javax.inject.Inject;

public class ShippableProductFragment extends BaseFragment {

	@BindView(R.id.snackbar_added_to_cart)
    LinearLayout addedToCartLayout;
	@BindView(R.id.added_to_cart_pane)
    FrameLayout addToCartPane;
	@BindView(R.id.expandable_views_container)
    LinearLayout expandableViewsContainer;
	@BindView(R.id.merchant_logo)
    ImageView merchantLogo;
	@BindView(R.id.shippable_product_merchant_name)
    TextView merchantName;
	@BindView(R.id.shopping_basket_indicator)
    ShoppingBasketIndicatorView shoppingBasketIndicator;
	@BindView(R.id.shippable_product_stock_warning)
    TextView stockWarning;

	/**
	 * Used here only to send the add-to-cart event.
	 */
	@Inject AnalyticsTracker basketAdder;
	@Inject ShoppingBasket shoppingBasket;

	ShippableProduct product = null;
	ShippingFeeInfo shippingFee = null;
	private boolean addedToCartTracked = false;

	/**
	 * The PRODUCT and SHIPPING_FEE keys must match the ones read in onViewCreated. Either value
	 * may be null.
	 */
	public static ShippableProductFragment newInstance(ShippableProduct product, ShippingFeeInfo shippingFee) {
		ShippableProductFragment instance = new ShippableProductFragment();
		Bundle args = new Bundle();
		args.putSerializable("PRODUCT", product);
		args.putSerializable("SHIPPING_FEE", shippingFee);
		instance.setArguments(args);
		return instance;
	}

	/**
	 * Clears the container first because onResume calls this on every resume. Without it, each
	 * resume would append another pair of sections.
	 */
	private void populateSections() {
		expandableViewsContainer.removeAllViews();
		addDescriptionSection();
		addShippingSection();
	}

	/**
	 * Tracks an add-to-cart event once when the product is found in the basket, and again only
	 * after it has left the basket and been added back.
	 */
	private void updateBasketState() {
		if (shoppingBasket.containsProductId(product.productId)) {
			if (!addedToCartTracked) {
				basketAdder.pushAddedToCart(this.product);
				addedToCartTracked = true;
			}
			showAddedToCart();
		} else {
			addedToCartTracked = false;
			hideAddedToCart();
		}

		// Refreshed in both branches, so the indicator shows the basket total even after this
		// product has left the basket.
		shoppingBasketIndicator.setItemsCount(shoppingBasket.getTotalQuantity());
	}

	/**
	 * A quantity below 1 shows out of stock, 1 to 5 shows a plural count, and more than 5 hides
	 * the warning.
	 */
	private void updateStockInfo() {
		if (product.quantity < 1) {
			stockWarning.setText(R.string.out_of_stock);
		} else if (product.quantity <= 5) {
			// The count is cast to int both to pick the plural form and to fill its placeholder;
			// for example, 3 picks the form for three items.
			final String quantityWord = getResources().getQuantityString(
					R.plurals.product_left_in_stock, (int) product.quantity,
					(int) product.quantity);
			stockWarning.setText(quantityWord);
		} else {
			stockWarning.setVisibility(View.GONE);
		}
		// Picasso shows the empty-merchant drawable while the merchant's profile picture loads
		// into the logo.
		Picasso.with(getActivity())
				.load(product.profilePictureUrl)
				.placeholder(R.drawable.ic_merchant_empty)
				.into(merchantLogo);

	}

	/**
	 * Without shipping info, the section shows only its title. A non-blank fee range is shown as
	 * it is; a blank one falls back to the amount formatted in its currency. The delivery text is
	 * set either way.
	 */
	private void addShippingSection() {
		final ExpandableShippingView expandableView = new ExpandableShippingView(getActivity());
		expandableView.setTitle(R.string.shipping_and_payment);
		if (shippingFee != null) {
			if (!StringUtils.isBlank(shippingFee.getShippingFeeRange())) {
				expandableView.setFee(shippingFee.getShippingFeeRange());
			} else {
				expandableView.setFee(Money.formatAmount(shippingFee.getShippingFeeCurrency(), (double) shippingFee.getShippingFeeAmount()));
			}
			expandableView.setDelivery(shippingFee.getShippingDescription());
		}

		expandableViewsContainer.addView(expandableView);
	}

	/**
	 * A blank merchant name gives -, a name with a blank city gives the name alone, and both
	 * together give name (city); for example, Shop and Riga become Shop (Riga). The description
	 * section is added already expanded.
	 */
	private void addDescriptionSection() {
		final String merchantNameCaption;
		if (StringUtils.isBlank(product.merchantName)) {
			merchantNameCaption = "-";
		} else if (StringUtils.isBlank(product.merchantCity)) {
			merchantNameCaption = product.merchantName;
		} else {
			merchantNameCaption = String.format("%s (%s)", product.merchantName, product.merchantCity);
		}
		merchantName.setText(merchantNameCaption);

		final ExpandableTitleDescriptionView expandableView = new ExpandableTitleDescriptionView(getActivity());
		expandableView.setTitle(R.string.description);
		expandableView.setDescription(product.detail);
		expandableView.expand();

		expandableViewsContainer.addView(expandableView);
	}

	void openBasket(View view) {
		ShoppingBasketActivity.start(getActivity());
	}

	@Override protected void onInitialize() {
		super.onInitialize();
		RetainedComponentFragment.getComponent(getActivity(), ShippableProductComponent.class).inject(this);
	}

	public void hideAddedToCart() {
		addedToCartLayout.setVisibility(View.GONE);
		addToCartPane.setVisibility(View.GONE);
	}

	/**
	 * Sets the pane's click listener and refreshes the basket count on each call, since the
	 * activity calls this right after an add.
	 */
	public void showAddedToCart() {
		addedToCartLayout.setVisibility(View.VISIBLE);
		addToCartPane.setVisibility(View.VISIBLE);
		addToCartPane.setOnClickListener(ShippableProductFragmentClickListener.create(this));
		shoppingBasketIndicator.setItemsCount(shoppingBasket.getTotalQuantity());
	}

	/**
	 * bindViews attaches the annotated fields to the inflated view before any of them is used.
	 */
	@Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_physical_product_overview, container, false);
		bindViews(this, view);
		return view;
	}

	@Override
	public void onResume() {
		super.onResume();
		// Skipped when no product came in the arguments, because every update reads product
		// fields.
		if (this.product != null) {
			updateBasketState();
			updateStockInfo();
			populateSections();
		}
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Arguments are read here, before onResume, which is where the views are filled.
		if (getArguments() != null) {
			product = (ShippableProduct) getArguments().getSerializable("PRODUCT");
			shippingFee = (ShippingFeeInfo) getArguments().getSerializable("SHIPPING_FEE");
		}
	}
}
