/*
 * Runnable that the fragment posts to its root view. Running it builds the contacts list and
 * loader through setupContactsList.
 */
package com.dorsarex.tappmarket.networkinvitation;

final class SetupContactsRunnable implements Runnable
{
	private final ContactsFragment fragment;

	private SetupContactsRunnable(ContactsFragment fragment)
	{
		this.fragment = fragment;
	}

	public static Runnable create(ContactsFragment fragment)
	{
		return new SetupContactsRunnable(fragment);
	}

	@Override
	public void run()
	{
		fragment.setupContactsList();
	}
}
