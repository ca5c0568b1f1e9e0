/*
 * Shows the products of one ProductCategory in a RecyclerView grid and reports taps to the hosting
 * activity. The category is stored in the arguments by newInstance and is read again on every
 * onResume to refill the products list that MixedProductsAdapter was given. Taps go from the
 * adapter through ProductItemsPositionListener to onItemClicked and then to the activity's
 * ProductSelectionListener. The menu action and the first layout pass reach the activity as
 * CategoryView. onGridChanged re-sorts the list and swaps the layout manager and spacing
 * decoration for the new mode.
 */
package com.dorsarex.tappmarket.ui.categories;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import butterknife.BindView;

import com.dorsarex.tappmarket.R;
import com.dorsarex.tappmarket.fragments.BaseFragment;
import com.dorsarex.tappmarket.models.products.ProductCategory;
import com.dorsarex.tappmarket.ui.products.ProductListItem;
import com.dorsarex.tappmarket.ui.products.shippable.GridSpacingItemDecoration;
import com.dorsarex.tappmarket.ui.products.shippable.ProductSorter;

import java.util.ArrayList;
import java.util.List;

public class ProductItemsFragment extends BaseFragment implements
		GridColumnsListener
{
	/**
	 * This same instance is passed to MixedProductsAdapter; onResume refills it in place and
	 * onGridChanged sorts it in place.
	 */
	private List<ProductListItem> products = new ArrayList<>();
	private ProductItemsFragment.ProductSelectionListener listener;
	private MixedProductsAdapter adapter;
	private GridSpacingItemDecoration gridDecoration;
	private String title;
	/**
	 * Set only when the activity implements CategoryView, otherwise null; every use below checks
	 * it first.
	 */
	private CategoryView host;
	
	@BindView(R.id.recyclerView)
	RecyclerView recyclerView;
	
	public interface ProductSelectionListener
	{
		void onProductSelected(ProductListItem productListItem);
	}
	
	public static ProductItemsFragment newInstance(ProductCategory category)
	{
		final ProductItemsFragment fragment = new ProductItemsFragment();
		
		final Bundle args = new Bundle();
		// The whole category is stored as a Serializable, and onResume reads it back under this
		// same key.
		args.putSerializable("productCategoryId", category);
		fragment.setArguments(args);
		
		return fragment;
	}
	
	// //////////////////////////////////
	// LIFECYCLE CALLBACKS
	// //////////////////////////////////
	
	@Override
	public void onAttach(final Activity activity)
	{
		super.onAttach(activity);
		// Both interfaces are optional. An activity that implements neither leaves both fields
		// null, so taps and the sort-sheet action do nothing.
		if (activity instanceof ProductItemsFragment.ProductSelectionListener)
		{
			listener = (ProductItemsFragment.ProductSelectionListener) activity;
		}
		if (activity instanceof CategoryView)
		{
			host = (CategoryView) activity;
		}
	}
	
	@Override
	public void onCreateOptionsMenu(final Menu menu,
			final MenuInflater inflater)
	{
		super.onCreateOptionsMenu(menu, inflater);
		inflater.inflate(R.menu.menu_product, menu);
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater,
			ViewGroup container,
			Bundle savedInstanceState)
	{
		final View view = inflater.inflate(R.layout.fragment_product_categories,
				container, false);
		
		bindViews(this, view);
		// Without this call, onCreateOptionsMenu is not invoked and the change-configuration
		// action never appears.
		setHasOptionsMenu(true);
		
		// Fires on the first global layout pass only and then removes itself, so setUpHostSortSheet
		// and host.setUpSortSheet are not repeated while the view is laid out.
		final ViewTreeObserver.OnGlobalLayoutListener layoutListener =
				ProductItemsLayoutListener.create(this);
		view.getViewTreeObserver()
				.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener()
				{
					@Override
					public void onGlobalLayout()
					{
						view.getViewTreeObserver().removeGlobalOnLayoutListener(this);
						layoutListener.onGlobalLayout();
					}
				});
		
		return view;
	}
	
	@Override
	public void onDetach()
	{
		super.onDetach();
		listener = null;
	}
	
	@Override
	public boolean onOptionsItemSelected(final MenuItem item)
	{
		boolean handled = false;
		switch (item.getItemId())
		{
			case R.id.action_change_configuration:
				if (host != null)
				{
					host.toggleSortSheet();
				}
				// The item counts as handled even with no host, so it never falls through to the
				// superclass.
				handled = true;
				break;
			default:
				handled = super.onOptionsItemSelected(item);
		}
		return handled;
	}
	
	@Override
	public void onResume()
	{
		super.onResume();
		// Each resume replaces the list with the category's products in their stored order, so a
		// sort applied by onGridChanged does not last across a pause and resume.
		final ProductCategory productCategory = (ProductCategory) getArguments().getSerializable("productCategoryId");
		if (productCategory != null)
		{
			getActivity().setTitle(productCategory.categoryLocalizedTitle);
			this.title = productCategory.categoryLocalizedTitle;
			trackScreenView();
			products.clear();
			products.addAll(productCategory.getProducts());
			// adapter is created in onViewCreated, which runs before onResume, so it is set by
			// this point.
			adapter.setResource(productCategory.res);
			adapter.notifyDataSetChanged();
		}
	}
	
	@Override
	public void onViewCreated(final View view, final Bundle savedInstanceState)
	{
		super.onViewCreated(view, savedInstanceState);
		
		adapter = new MixedProductsAdapter(getActivity(), products);
		// This linear manager is replaced straight away by applyLayout below, which installs a
		// grid using the saved mode.
		recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
		recyclerView.setAdapter(adapter);
		adapter.setClickHandler(ProductItemsPositionListener.create(this));
		applyLayout(ProductGridPreferences.getGridColumns(getActivity()));
	}
	
	/**
	 * Saves the mode as the preference, then rebuilds the grid. code.getCode() supplies the span
	 * count to both the GridLayoutManager and the spacing decoration, so the two stay in step. The
	 * previous decoration is removed before the new one is added, so spacing is not applied twice.
	 */
	private void applyLayout(final ProductSorter.ViewMode code)
	{
		ProductGridPreferences.saveGridColumns(getActivity(), code);
		final GridLayoutManager layoutManager = new GridLayoutManager(getActivity(),
				code.getCode());
		recyclerView.setLayoutManager(layoutManager);
		recyclerView.removeItemDecoration(gridDecoration);
		gridDecoration = new GridSpacingItemDecoration(getActivity(),
				R.dimen.shippable_grid_padding, code.getCode());
		recyclerView.addItemDecoration(gridDecoration);
	}
	
	void onItemClicked(final int position)
	{
		// products.get throws IndexOutOfBoundsException if position lies outside the current list.
		final ProductListItem item = products.get(position);
		if (listener != null)
		{
			listener.onProductSelected(item);
		}
	}
	
	@Override
	public void onGridChanged(final ProductSorter.LoadState loadingStatus,
			final ProductSorter.ViewMode mode)
	{
		// LOADING sorts by price descending and IDLE by price ascending. For example, sort radio
		// index 2 yields LOADING and therefore descending. Any other state, such as FAILED or
		// EMPTY, keeps the current order and only changes the layout.
		if (loadingStatus == ProductSorter.LoadState.LOADING)
		{
			ProductSorter.sortByPriceDescending(products);
		} else if (loadingStatus == ProductSorter.LoadState.IDLE)
		{
			ProductSorter.sortByPriceAscending(products);
		}
		applyLayout(mode);
	}
	
	void setUpHostSortSheet()
	{
		if (host != null)
		{
			host.setUpSortSheet();
		}
	}
	
	@Override
	protected String getScreenName()
	{
		// title is set in onResume just before trackScreenView, so tracking sees the category's
		// localized title.
		return title;
	}
}
