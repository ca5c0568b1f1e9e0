/*
 * Reads the device's contacts in a background task and feeds the ones with phone numbers into the
 * list adapter in batches. startLoading cancels any earlier task and hands a new LoadTask to the
 * activity's background runner. That task posts the scan-start callback, walks every contact and
 * its phone rows, then posts the scan-end callback. Each new number joins a pending batch, which
 * is filtered against the filters list and posted to the UI thread for publish once ten
 * accumulate, and again at the end. Cancellation is a per-task volatile flag checked between rows.
 */
package com.dorsarex.tappmarket.networkinvitation;

import android.content.ContentResolver;
import android.database.Cursor;
import android.provider.ContactsContract;
import android.widget.ListView;
import android.widget.TextView;

import com.dorsarex.tappmarket.ui.BaseActionBarActivity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

import rx.functions.Action1;

public class ContactsLoader
{
	private static final String TAG = ContactsLoader.class.getSimpleName();
	private final BaseActionBarActivity activity;
	private final Runnable onScanStart;
	private final Runnable onScanEnd;
	/**
	 * Contacts whose numbers must not be offered. The list is shared with the adapter, and its
	 * copy-on-write type lets the worker thread iterate it without locking even while it changes.
	 */
	public final List<NetworkContact> filters = new CopyOnWriteArrayList<>();
	final NetworkInvitationAdapter adapter;
	/**
	 * Current task. It is volatile because cancel and startLoading run on threads other than the
	 * worker that reads it.
	 */
	private volatile LoadTask loadTask;
	/**
	 * Batch collected on the worker thread. It is touched only inside the synchronized add and
	 * flush methods.
	 */
	private List<NetworkContact> pendingContacts = new ArrayList<>(10);
	/**
	 * Lets the worker read its own task in isCancelled instead of loadTask, which may already
	 * point at a newer, uncancelled task.
	 */
	private final ThreadLocal<LoadTask> runningTask = new ThreadLocal<>();

	public ContactsLoader
	(
			ListView contactList,
			BaseActionBarActivity activity,
			final int resource,
			final int fieldId,
			final Action1<NetworkContact> onContactAction,
			Runnable onScanStart,
			Runnable onScanEnd)
	{
		adapter = new NetworkInvitationAdapter(activity, resource, fieldId, filters, onContactAction);
		this.activity = activity;
		this.onScanStart = onScanStart;
		this.onScanEnd = onScanEnd;
		contactList.setClickable(true);
		contactList.setScrollContainer(true);
	}

	/**
	 * Drops every contact whose phone matches any filter entry by samePhoneAs. For example, with
	 * one filter sharing a number with 2 of 10 contacts, 8 are returned.
	 */
	private List<NetworkContact> filterExcluded(List<NetworkContact> contacts)
	{
		List<NetworkContact> acceptable = new ArrayList<>(contacts.size());
		List<NetworkContact> filters = this.filters;
		for (NetworkContact contact : contacts)
		{
			boolean suppressed = false;
			for (NetworkContact invited : filters)
			{
				if (invited.samePhoneAs(contact))
				{
					suppressed = true;
					break;
				}
			}
			if (!suppressed)
			{
				acceptable.add(contact);
			}
		}
		return acceptable;
	}

	private synchronized void addPendingContact(NetworkContact contact, TextView view)
	{
		pendingContacts.add(contact);
		// A batch goes out at 10 contacts, so for 23 numbers the UI receives 10, then 10, then 3
		// from the final flush.
		if (pendingContacts.size() >= 10)
		{
			flushPending(pendingContacts, view);
		}
	}

	private synchronized void flushPending(List<NetworkContact> pending, TextView view)
	{
		if (!pending.isEmpty())
		{
			// The filtered list is a new list, so clearing pending afterwards does not empty what
			// is posted.
			List<NetworkContact> acceptable = filterExcluded(pending);
			pending.clear();
			activity.runOnUiThread(PublishContactsRunnable.create(this, acceptable, view));
		}
	}

	private boolean isCancelled()
	{
		LoadTask task = runningTask.get();
		if (task == null)
		{
			task = this.loadTask;
		}
		// With no task at all, loading counts as cancelled, so loadContacts called outside a task
		// with no current task reads no rows.
		return task == null || task.cancelled;
	}

	public synchronized void cancel()
	{
		if (loadTask != null)
		{
			loadTask.cancel();
			loadTask = null;
		}
	}

	public synchronized void startLoading(TextView view)
	{
		// The previous task is cancelled even when view is null; in that case nothing new starts.
		cancel();
		if (view != null)
		{
			loadTask = new LoadTask(view);
			activity.runInBackground(loadTask, true);
		}
	}

	void publish(List contacts, TextView view)
	{
		adapter.addAll(contacts);
		// Reapplies the current search text so newly added rows obey the active filter.
		adapter.getFilter().filter(view.getText());
	}

	public void loadContacts(TextView view)
	{
		ContentResolver cr = activity.getContentResolver();
		// Sorted case-insensitively by display name, so when two contacts share a number, the one
		// first in that order keeps it.
		Cursor cur = cr.query(ContactsContract.Contacts.CONTENT_URI, null, null, null, "upper(display_name) ASC");
		if (cur != null)
		{
			try
			{
				Set<String> contacted = new HashSet<>();
				while (!isCancelled() && cur.moveToNext())
				{
					String id = cur.getString(cur.getColumnIndex(ContactsContract.Contacts._ID));
					String where = ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = " + id;
					String has_phone = cur.getString(cur.getColumnIndex
							(ContactsContract.Contacts.HAS_PHONE_NUMBER));
					String name = cur.getString(cur.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
					// Skips blank names and contacts whose has-phone column is neither "1" nor
					// "true".
					if (name != null && name.trim().length() != 0 && ("1".equals(has_phone) || Boolean.parseBoolean
							(has_phone)))
					{
						Cursor pCur = cr.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, where,
								null, null);
						if (pCur != null)
						{
							try
							{
								while (pCur.moveToNext() && !isCancelled())
								{
									String phone = pCur.getString(pCur.getColumnIndex(ContactsContract.
											CommonDataKinds.Phone.NUMBER));
									int phone_type = pCur.getInt(pCur.getColumnIndex(ContactsContract.
											CommonDataKinds.Phone.TYPE));
									boolean is_mobile = (phone_type == ContactsContract.CommonDataKinds.Phone
											.TYPE_MOBILE || phone_type == ContactsContract.CommonDataKinds.Phone
											.TYPE_WORK_MOBILE);
									NetworkContact contact = new NetworkContact(name, phone, is_mobile);
									// The contacted set spans the whole scan, so each normalized
									// number is offered only once.
									if (!contacted.contains(contact.normalizedPhone))
									{
										contacted.add(contact.normalizedPhone);
										addPendingContact(contact, view);
									}
								}
							}
							finally
							{
								pCur.close();
							}
						}
					}
				}
			}
			finally
			{
				// Runs on success, cancellation or error, so a final partial batch is still
				// published.
				flushPending(pendingContacts, view);
				cur.close();
			}
		}
	}

	private class LoadTask implements Runnable
	{
		volatile boolean cancelled = false;
		final TextView view;

		LoadTask(TextView view)
		{
			this.view = view;
		}

		public void cancel()
		{
			cancelled = true;
		}

		@Override
		public void run()
		{
			// Recorded per thread so that isCancelled on this worker checks this task.
			runningTask.set(this);
			try
			{
				activity.runOnUiThread(StartRunnable.create(onScanStart));
				loadContacts(view);
			}
			catch (Throwable e)
			{
				// A failure does the same cleanup, but posts the end callback through FailRunnable
				// and then rethrows to the runner.
				cancel();
				runningTask.remove();
				activity.runOnUiThread(FailRunnable.create(onScanEnd));
				throw e;
			}
			// Marking itself cancelled makes isCancelled true for any later check through
			// loadTask. Removing the thread-local leaves the thread holding no reference to this
			// task.
			cancel();
			runningTask.remove();
			activity.runOnUiThread(FinishRunnable.create(onScanEnd));
		}
	}
}
