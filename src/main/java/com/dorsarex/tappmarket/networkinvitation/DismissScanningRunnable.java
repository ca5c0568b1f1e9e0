/*
 * Scan-end callback created by the fragment. Running it asks the fragment to dismiss the scanning
 * snackbar, if the view still exists.
 */
package com.dorsarex.tappmarket.networkinvitation;

final class DismissScanningRunnable implements Runnable
{
	private final ContactsFragment fragment;

	private DismissScanningRunnable(ContactsFragment fragment)
	{
		this.fragment = fragment;
	}

	public static Runnable create(ContactsFragment fragment)
	{
		return new DismissScanningRunnable(fragment);
	}

	@Override
	public void run()
	{
		fragment.dismissScanning();
	}
}
