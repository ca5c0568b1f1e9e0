/*
 * Per-contact action given to the contacts list. It casts the clicked item to NetworkContact and
 * lets the fragment remove that contact from the list before calling the wrapped invite action.
 */
package com.dorsarex.tappmarket.networkinvitation;

import rx.functions.Action1;
import rx.functions.Action2;

final class RemoveInviteAction implements Action1
{
	private final ContactsFragment fragment;
	private final Action2 action;

	private RemoveInviteAction(ContactsFragment fragment, Action2 action)
	{
		this.fragment = fragment;
		this.action = action;
	}

	public static Action1 create(ContactsFragment fragment, Action2 action)
	{
		return new RemoveInviteAction(fragment, action);
	}

	@Override
	public void call (Object contact)
	{
		fragment.removeAndInvite(action, (NetworkContact)contact);
	}
}
