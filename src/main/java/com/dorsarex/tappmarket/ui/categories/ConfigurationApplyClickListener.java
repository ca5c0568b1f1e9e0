/*
 * Forwards each click to ProductListConfigurationFragment.onApplyClicked, which reads the selected
 * radio indices and reports them. ProductListConfigurationFragment.onViewCreated attaches it to
 * the apply button.
 */
package com.dorsarex.tappmarket.ui.categories;

import android.view.View;

final class ConfigurationApplyClickListener implements View.OnClickListener
{
	private final ProductListConfigurationFragment fragment;
	
	private ConfigurationApplyClickListener(final ProductListConfigurationFragment fragment)
	{
		this.fragment = fragment;
	}
	
	public static View.OnClickListener create(final ProductListConfigurationFragment fragment)
	{
		return new ConfigurationApplyClickListener(fragment);
	}
	
	@Override
	public void onClick(final View view)
	{
		fragment.onApplyClicked(view);
	}
}
