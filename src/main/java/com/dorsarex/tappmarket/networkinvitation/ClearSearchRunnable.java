/*
 * Runnable that empties a text view by setting its text to null; the fragment posts it to clear
 * the search field.
 */
package com.dorsarex.tappmarket.networkinvitation;

import android.widget.TextView;

final class ClearSearchRunnable implements Runnable
{
	private final TextView view;

	private ClearSearchRunnable(TextView view)
	{
		this.view = view;
	}

	public static Runnable create(TextView searchView)
	{
		return new ClearSearchRunnable(searchView);
	}

	@Override
	public void run()
	{
		view.setText(null);
	}
}
