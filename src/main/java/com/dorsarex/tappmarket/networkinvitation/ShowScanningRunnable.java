/*
 * Scan-start callback created by the fragment. Running it asks the fragment to show the scanning
 * snackbar, which is built at most once.
 */
package com.dorsarex.tappmarket.networkinvitation;

final class ShowScanningRunnable implements Runnable
{
	private final ContactsFragment fragment;

	private ShowScanningRunnable(ContactsFragment fragment)
	{
		this.fragment = fragment;
	}

	public static Runnable create(ContactsFragment fragment)
	{
		return new ShowScanningRunnable(fragment);
	}

	@Override
	public void run()
	{
		fragment.showScanning();
	}
}
