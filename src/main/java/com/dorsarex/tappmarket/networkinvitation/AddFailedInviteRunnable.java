/*
 * Deferred callback handed to an invite action together with a contact. Running it asks the
 * fragment to put that contact back into the given loader's list and to announce the failed
 * invite.
 */
package com.dorsarex.tappmarket.networkinvitation;

final class AddFailedInviteRunnable implements Runnable
{
	private final ContactsFragment fragment;
	private final ContactsLoader loader;
	private final NetworkContact contact;

	private AddFailedInviteRunnable(ContactsFragment fragment, ContactsLoader loader, NetworkContact contact)
	{
		this.fragment = fragment;
		this.loader = loader;
		this.contact = contact;
	}

	public static Runnable create(ContactsFragment fragment, ContactsLoader loader, NetworkContact contact)
	{
		return new AddFailedInviteRunnable(fragment, loader, contact);
	}

	@Override
	public void run()
	{
		fragment.addFailedInvite(loader, contact);
	}
}
