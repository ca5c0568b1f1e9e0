/*
 * Lets the user pick a sort option and a layout mode from radio groups, then sends both to the
 * hosting activity when apply is pressed. The layout group starts on the saved grid mode. A click
 * on the apply button goes through ConfigurationApplyClickListener to onApplyClicked, which maps
 * the selected indices to ProductSorter values and calls the activity's ConfigurationListener.
 */
package com.dorsarex.tappmarket.ui.categories;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.BindView;

import com.dorsarex.tappmarket.R;
import com.dorsarex.tappmarket.fragments.BaseFragment;
import com.dorsarex.tappmarket.ui.products.shippable.ProductSorter;
import com.dorsarex.tappmarket.views.RadioGroup;

public class ProductListConfigurationFragment extends BaseFragment
{
	/**
	 * Null when the activity does not implement ConfigurationListener, and then pressing apply
	 * does nothing.
	 */
	ConfigurationListener listener;
	
	@BindView(R.id.shippable_filter_apply)
	Button shippableFilterApply;
	@BindView(R.id.shippable_ui_radiogroup)
	RadioGroup shippableUiRadioGroup;
	@BindView(R.id.shippable_sort_radiogroup)
	RadioGroup shippableSortRadioGroup;
	@BindView(R.id.shippable_filter_radiogroup)
	RadioGroup shippableFilterRadioGroup;
	
	public interface ConfigurationListener
	{
		void onConfigurationApplied(final ProductSorter.LoadState filter, final ProductSorter.ViewMode mode);
	}
	
	public static ProductListConfigurationFragment newInstance()
	{
		return new ProductListConfigurationFragment();
	}
	
	private ProductSorter.LoadState getSortOrder()
	{
		// Index 1 maps to IDLE, 2 to LOADING and 3 to FAILED; any other index maps to EMPTY.
		final int index = shippableSortRadioGroup.getSelectedItemIndex();
		if (index == 1)
		{
			return ProductSorter.LoadState.IDLE;
		} else if (index == 2)
		{
			return ProductSorter.LoadState.LOADING;
		} else if (index == 3)
		{
			return ProductSorter.LoadState.FAILED;
		} else
		{
			return ProductSorter.LoadState.EMPTY;
		}
	}
	
	private ProductSorter.ViewMode getLayoutMode()
	{
		// Index 1 gives GRID and 2 gives COMPACT; any other index gives LIST.
		final int index = shippableUiRadioGroup.getSelectedItemIndex();
		if (index == 1)
		{
			return ProductSorter.ViewMode.GRID;
		} else if (index == 2)
		{
			return ProductSorter.ViewMode.COMPACT;
		} else
		{
			return ProductSorter.ViewMode.LIST;
		}
	}
	
	void onApplyClicked(final View view)
	{
		if (listener != null)
		{
			// Both radio groups are read only at the moment apply is pressed, so nothing is
			// reported until then.
			listener.onConfigurationApplied(getSortOrder(), getLayoutMode());
		}
	}
	
	// //////////////////////
	// LIFECYCLE CALLBACKS
	// //////////////////////
	
	@Override
	public void onAttach(final Activity activity)
	{
		super.onAttach(activity);
		if (activity instanceof ProductListConfigurationFragment.ConfigurationListener)
		{
			listener = (ConfigurationListener) activity;
		}
	}
	
	@Override
	public View onCreateView(final LayoutInflater inflater,
			final ViewGroup container,
			final Bundle savedInstanceState)
	{
		final View view = inflater.inflate(
				R.layout.fragment_shippable_list_configuration, container, false);
		bindViews(this, view);
		return view;
	}
	
	@Override
	public void onViewCreated(final View view, final Bundle savedInstanceState)
	{
		super.onViewCreated(view, savedInstanceState);
		shippableFilterApply.setOnClickListener(ConfigurationApplyClickListener.create(this));
		final int position = ProductGridPreferences.getGridColumns(getActivity())
				.getCode();
		// The radio index is the saved mode's code minus one; for example, a code of 3 selects
		// index 2.
		shippableUiRadioGroup.selectItem(position - 1);
	}
}
