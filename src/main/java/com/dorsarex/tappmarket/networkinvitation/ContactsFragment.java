/*
 * Shows the device's contacts in a searchable list and lets each row start an invite. onStart
 * creates the scan callbacks and requests READ_CONTACTS if it is missing. onResume posts
 * setupContactsList, which builds a fresh ContactsLoader whose adapter feeds the list; onPause
 * cancels that loader and detaches the adapter. The action from setInviteAction is wrapped so a
 * tapped contact leaves the list first and comes back with a snackbar if the invite runs its
 * failure callback. Loading begins only once both the invite action and the search field are set.
 */
package com.dorsarex.tappmarket.networkinvitation;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.dorsarex.tappmarket.R;
import com.dorsarex.tappmarket.ui.BaseActionBarActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import rx.functions.Action1;
import rx.functions.Action2;

public class ContactsFragment extends Fragment
{
	/**
	 * Search input whose text filters the list. Loading starts only after it is set, because
	 * ContactsLoader.startLoading does nothing for a null view.
	 */
	private TextView searchField;
	private ContactsLoader contactsLoader;

	/**
	 * Wrapped invite action. setupContactsList does nothing while this is null.
	 */
	private Action1<NetworkContact> inviteAction;
	/**
	 * Scan callbacks created in onStart and passed to every loader built after that.
	 */
	private Runnable onScanStart;
	private Runnable onScanEnd;
	private Snackbar scanningSnackbar;
	private Snackbar permissionSnackbar;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		return inflater.inflate(R.layout.fragment_select_contacts, container, false);
	}

	/**
	 * A false flag leaves the list empty, so nothing is requested. True requests READ_CONTACTS
	 * with request code 1, the only code onRequestPermissionsResult accepts.
	 */
	@TargetApi(Build.VERSION_CODES.M)
	private void requestContactsPermission(boolean isAlreadyRequested)
	{
		List<String> permissionsDesired = new ArrayList<>();
		if (isAlreadyRequested)
		{
			permissionsDesired.add(Manifest.permission.READ_CONTACTS);
		}
		if (!permissionsDesired.isEmpty())
		{
			requestPermissions(permissionsDesired.toArray(new String[permissionsDesired.size()]), 1);
		}
	}

	/**
	 * Removing before adding keeps the watcher from being registered twice, since this runs from
	 * both setSearchField and setupContactsList.
	 */
	private void refreshTextWatcher()
	{
		if (null != getTextWatcher() && null != searchField)
		{
			searchField.removeTextChangedListener(getTextWatcher());
			searchField.addTextChangedListener(getTextWatcher());
		}
	}

	private void postSetup()
	{
		View view = getView();
		if (view != null)
		{
			view.post(SetupContactsRunnable.create(this));
		}
	}

	/**
	 * Cancels the loader's background task and drops the loader. Until setupContactsList builds a
	 * new one, getTextWatcher returns null and removeAndInvite does nothing.
	 */
	private void releaseLoader()
	{
		if (contactsLoader != null)
		{
			contactsLoader.cancel();
			contactsLoader = null;
		}
	}

	/**
	 * Below API level M the permission is granted at install, so the check short-circuits to true
	 * and the M-level checkSelfPermission call is never reached.
	 */
	@TargetApi(Build.VERSION_CODES.M)
	private boolean hasContactsPermission()
	{
		return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || getActivity().checkSelfPermission(Manifest
				.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED;
	}

	private boolean shouldShowRationale()
	{
		return ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), Manifest.permission.READ_CONTACTS);
	}

	/**
	 * Dismisses any earlier permission bar so only one shows. The Grant action is attached only
	 * when the platform says a rationale should be shown; otherwise the bar carries only its
	 * message.
	 */
	private void showPermissionRationale()
	{
		if (getView() != null)
		{
			if (null != permissionSnackbar)
			{
				permissionSnackbar.dismiss();
			}
			boolean isPermanent = shouldShowRationale();
			permissionSnackbar = Snackbar.make(getView(), R.string.fragment_selectContacts_reasonContactsMustBeRead,
					Snackbar.LENGTH_INDEFINITE);
			if (isPermanent)
			{
				permissionSnackbar.setAction(R.string.grant, GrantPermissionClickListener.create(this));
			}
			permissionSnackbar.show();
		}
	}

	/**
	 * Null before setup and after onPause, which makes refreshTextWatcher skip.
	 */
	public TextWatcher getTextWatcher()
	{
		return contactsLoader == null ? null : contactsLoader.adapter.getTextWatcher();
	}

	void onGrantClicked(View view)
	{
		requestContactsPermission(true);
	}

	public void setSearchField(TextView searchView)
	{
		this.searchField = searchView;
		refreshTextWatcher();
		searchView.invalidate();
		// Clearing is posted rather than done here, so it runs on a later pass of the UI loop,
		// after the watcher above is attached.
		searchView.post(ClearSearchRunnable.create(searchView));
	}

	/**
	 * Puts the contact back into the loader captured when the invite started. After a pause, that
	 * may no longer be the list's current loader.
	 */
	void addFailedInvite(ContactsLoader loader, NetworkContact contact)
	{
		loader.adapter.add(contact);
		View view = getView();
		if (view != null)
		{
			Snackbar.make(view, contact.name + getString(R.string
					.fragment_select_contacts_external_app_did_not_send_invite), Snackbar.LENGTH_SHORT).show();
		}
	}

	/**
	 * Must be called before setupContactsList runs, because a null action makes setup skip.
	 */
	public void setInviteAction(final Action2<NetworkContact, Runnable> inviteAction)
	{
		this.inviteAction = RemoveInviteAction.create(this, inviteAction);
	}

	/**
	 * Reads the loader once into a local so the removal and the failure callback use the same one.
	 * With no loader, neither the removal nor the action happens.
	 */
	void removeAndInvite(Action2 action2, NetworkContact contact)
	{
		ContactsLoader loader = contactsLoader;
		if (loader != null)
		{
			loader.adapter.remove(contact);
			loader.adapter.notifyDataSetChanged();
			action2.call(contact, AddFailedInviteRunnable.create(this, loader, contact));
		}
	}

	void setupContactsList()
	{
		// Starts true, so below API level M, where the permission is granted at install, contacts
		// load right away.
		boolean hasPermission = true;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
		{
			hasPermission = hasContactsPermission();
		}
		if (inviteAction != null)
		{
			FragmentActivity activity = getActivity();
			View view = getView();
			if (activity instanceof BaseActionBarActivity && view != null)
			{
				// Any previous loader is cancelled before its replacement takes over the list.
				releaseLoader();
				ListView contactsView = (ListView)view.findViewById(R.id.contacts_list);

				contactsLoader = new ContactsLoader(contactsView, (BaseActionBarActivity)activity, R.layout
						.contact_list_line, R.id.contact_display_name, inviteAction, onScanStart, onScanEnd);
				contactsView.setAdapter(contactsLoader.adapter);
				// Without permission the adapter stays empty until onRequestPermissionsResult
				// starts loading on this loader.
				if (hasPermission)
				{
					contactsLoader.startLoading(searchField);
				}
				refreshTextWatcher();
			}
		}
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
	{
		switch (requestCode)
		{
			case 1:
				boolean success = false;
				// Success needs READ_CONTACTS among the answered permissions and every result to
				// be granted.
				if (Arrays.asList(permissions).contains(Manifest.permission.READ_CONTACTS))
				{
					success = true;
					for (int result : grantResults)
					{
						if (result != PackageManager.PERMISSION_GRANTED)
						{
							success = false;
						}
					}
				}
				if (success)
				{
					// If no loader exists yet, loading is left to the setup posted from onResume.
					if (contactsLoader != null)
					{
						contactsLoader.startLoading(searchField);
					}
				}
				else
				{
					showPermissionRationale();
				}
				break;
			// Only request code 1 is ever sent, so any other code throws.
			default:
				throw new UnsupportedOperationException("Unsupported permission request response received:" +
						"" + requestCode);
		}
	}

	void dismissScanning()
	{
		View view = getView();
		if (null != scanningSnackbar && view != null)
		{
			scanningSnackbar.dismiss();
		}
	}

	/**
	 * The bar is built only while scanningSnackbar is null, and this class never resets that
	 * field, so at most one scanning bar is made per fragment instance.
	 */
	void showScanning()
	{
		View view = getView();
		if (null == scanningSnackbar && view != null)
		{
			scanningSnackbar = Snackbar.make(view, R.string.fragment_selectContacts_scanningContactsNotification,
					Snackbar.LENGTH_INDEFINITE);
			scanningSnackbar.show();
		}
	}

	@Override
	public void onStart()
	{
		super.onStart();
		// The callbacks are made here, before onResume posts setup, so each loader is built with
		// them already set.
		onScanStart = ShowScanningRunnable.create(this);
		onScanEnd = DismissScanningRunnable.create(this);
		// Asks only when the permission is not yet held.
		requestContactsPermission(!hasContactsPermission());
	}

	@Override
	public void onResume()
	{
		super.onResume();
		if (hasContactsPermission())
		{
			// Setup is posted to the root view instead of run directly, so it executes after the
			// current lifecycle callback returns.
			postSetup();
		}
		else
		{
			showPermissionRationale();
		}
	}

	@Override
	public void onPause()
	{
		super.onPause();
		releaseLoader();
		View view = getView();
		// With the loader cancelled and the adapter detached here, each resume builds a fresh
		// loader and reloads the contacts.
		if (view != null)
		{
			((ListView)view.findViewById(R.id.contacts_list)).setAdapter(null);
		}
	}
}
