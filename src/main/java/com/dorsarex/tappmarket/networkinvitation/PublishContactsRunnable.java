/*
 * Carries one filtered batch of contacts from the loader's worker thread to the UI thread. The
 * loader posts it through runOnUiThread, and running it adds the batch to the adapter and
 * reapplies the search text from the given view.
 */
package com.dorsarex.tappmarket.networkinvitation;

import android.widget.TextView;

import java.util.List;

final class PublishContactsRunnable implements Runnable
{
	private final ContactsLoader loader;
	private final List contacts;
	private final TextView view;

	private PublishContactsRunnable(ContactsLoader loader, List publishContacts, TextView publishView)
	{
		this.loader = loader;
		this.contacts = publishContacts;
		this.view = publishView;
	}

	public static Runnable create(ContactsLoader loader, List publishContacts, TextView publishView)
	{
		return new PublishContactsRunnable(loader, publishContacts, publishView);
	}

	@Override
	public void run()
	{
		loader.publish(contacts, view);
	}
}
