/*
 * Shows the products of one category in a grid. onAttach injects storeFactory through a new
 * component and keeps the host as the selection listener. onInitialize creates a store for the
 * category argument. onViewCreated builds the adapter over the products list and subscribes on the
 * main thread to the store's state, error and product streams, which switch a ViewAnimator between
 * progress, grid and error views. onViewCreated uses category and store, so onInitialize must have
 * run before it.
 */
package com.dorsarex.tappmarket.ui.products.shippable;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ViewAnimator;

import com.dorsarex.tappmarket.R;
import com.dorsarex.tappmarket.fragments.BaseFragment;
import com.dorsarex.tappmarket.models.products.ProductCategory;
import com.dorsarex.tappmarket.models.products.ShippableProductsResponse;
import com.dorsarex.tappmarket.ui.SelectionCallback;
import com.dorsarex.tappmarket.ui.categories.MixedProductsAdapter;
import com.dorsarex.tappmarket.ui.categories.ProductGridPreferences;
import com.dorsarex.tappmarket.ui.categories.ProductItemsFragment;
import com.dorsarex.tappmarket.ui.products.ProductListItem;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;

/**
 * The physical products of one shippable category, loaded through a ShippableProductsStore and
 * shown as a grid. A tapped product goes to the host's ProductSelectionListener.
 */
public class ShippableProductListFragment extends BaseFragment implements SelectionCallback {

	/**
	 * newInstance writes the category under this key and onInitialize reads it back, so both must
	 * use the same key.
	 */
	private static final String ARG_CATEGORY = "productCategory";

	/**
	 * Package-visible so the injector can set it; it stays null until onAttach has run the
	 * injection.
	 */
	ShippableProductsStore.Factory storeFactory;

	/**
	 * Shared with the adapter, so it is changed in place and never replaced; showProducts and
	 * onIndexSelected both rely on that.
	 */
	private final List<ProductListItem> products = new ArrayList<>();
	private ShippableProductsStore store;
	private ProductCategory category;
	private MixedProductsAdapter adapter;
	private ProductItemsFragment.ProductSelectionListener listener;

	private ViewAnimator viewAnimator;
	private View progressView;
	private RecyclerView recyclerView;
	private View errorView;
	private TextView errorTextView;

	public static ShippableProductListFragment newInstance(ProductCategory category){
		ShippableProductListFragment fragment = new ShippableProductListFragment();
		Bundle args = new Bundle();
		args.putSerializable(ARG_CATEGORY, category);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void onAttach(Context context){
		super.onAttach(context);
		ShippableProductDaggerComponent.builder()
				.applicationComponent(getApp())
				.build()
				.inject(this);
		// A host that does not implement the listener is still accepted; its taps are then
		// ignored.
		if (context instanceof ProductItemsFragment.ProductSelectionListener) {
			listener = (ProductItemsFragment.ProductSelectionListener) context;
		}
	}

	@Override
	public void onDetach(){
		super.onDetach();
		listener = null;
	}

	@Override
	protected void onInitialize(){
		category = (ProductCategory) getArguments().getSerializable(ARG_CATEGORY);
		store = storeFactory.create(category.productCategoryId);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
		View view = inflater.inflate(R.layout.fragment_product_categories, container, false);
		viewAnimator = (ViewAnimator) view.findViewById(R.id.viewAnimator);
		progressView = view.findViewById(R.id.progressView);
		recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
		errorView = view.findViewById(R.id.view_error);
		errorTextView = (TextView) view.findViewById(R.id.errorTextView);
		view.findViewById(R.id.button_try_again).setOnClickListener(v -> retry());
		return view;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState){
		super.onViewCreated(view, savedInstanceState);
		adapter = new MixedProductsAdapter(getActivity(), products);
		adapter.setResource(category.res);
		adapter.setClickHandler(this);
		recyclerView.setAdapter(adapter);
		applyLayout(ProductGridPreferences.getGridColumns(getActivity()));

		store.states()
				.observeOn(AndroidSchedulers.mainThread())
				.compose(this.<ShippableProductsStore.LoadState>transformer())
				.subscribe(this::showState);
		store.errors()
				.observeOn(AndroidSchedulers.mainThread())
				.compose(this.<Throwable>transformer())
				.subscribe(this::showError);
		store.observeProducts()
				.observeOn(AndroidSchedulers.mainThread())
				.compose(this.<ShippableProductsResponse>transformer())
				.subscribe(this::showProducts);
		// A new fragment, or one restored after its process died, starts with an empty list and
		// fetches. A fragment kept in memory whose view is rebuilt still holds its items and skips
		// the fetch.
		if (savedInstanceState == null || products.isEmpty()) {
			store.fetchProducts();
		}
	}

	@Override
	public void onResume(){
		super.onResume();
		getActivity().setTitle(category.categoryLocalizedTitle);
	}

	void showState(ShippableProductsStore.LoadState state){
		// Only STARTED and COMPLETED change the screen; any other state leaves the current child
		// shown.
		if (state == ShippableProductsStore.LoadState.STARTED) {
			viewAnimator.setDisplayedChild(viewAnimator.indexOfChild(progressView));
		} else if (state == ShippableProductsStore.LoadState.COMPLETED) {
			viewAnimator.setDisplayedChild(viewAnimator.indexOfChild(recyclerView));
		}
	}

	void showError(Throwable error){
		// The error's content is ignored, and every failure shows the same network message.
		errorTextView.setText(R.string.generic_error_network_failed);
		viewAnimator.setDisplayedChild(viewAnimator.indexOfChild(errorView));
	}

	void showProducts(ShippableProductsResponse response){
		// Clearing first makes a response replace the old items; a null response or product list
		// leaves an empty grid, which is still shown.
		products.clear();
		if (response != null && response.getProducts() != null) {
			products.addAll(ShippableProductItems.wrapProducts(response.getProducts()));
		}
		adapter.notifyDataSetChanged();
		viewAnimator.setDisplayedChild(viewAnimator.indexOfChild(recyclerView));
	}

	void retry(){
		// Each tap of the try-again button calls the store's retry before starting a new fetch.
		store.retry();
		store.fetchProducts();
	}

	@Override
	public void onIndexSelected(int index){
		// The range check drops stale indexes, for example index 5 after a reload left 3 items; a
		// null listener also drops the tap.
		if (listener != null && index >= 0 && index < products.size()) {
			listener.onProductSelected(products.get(index));
		}
	}

	private void applyLayout(ProductSorter.ViewMode mode){
		// One code serves as both the span count and the decoration's column count; a code of 3
		// gives three spans spaced for three columns.
		recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), mode.getCode()));
		recyclerView.addItemDecoration(new GridSpacingItemDecoration(getActivity(), R.dimen.shippable_grid_padding, mode.getCode()));
	}

	@Override
	protected String getScreenName(){
		// Returns null until onInitialize has set the category.
		return category != null ? category.categoryLocalizedTitle : null;
	}
}
