/*
 * Click listener for the Grant action on the permission snackbar. A click has the fragment request
 * contacts permission again through onGrantClicked.
 */
package com.dorsarex.tappmarket.networkinvitation;

import android.view.View;

final class GrantPermissionClickListener implements View.OnClickListener
{
	private final ContactsFragment fragment;

	private GrantPermissionClickListener(ContactsFragment fragment)
	{
		this.fragment = fragment;
	}

	public static View.OnClickListener create(ContactsFragment fragment)
	{
		return new GrantPermissionClickListener(fragment);
	}

	@Override
	public void onClick(View v)
	{
		fragment.onGrantClicked(v);
	}
}
