/*
 * Spinner adapter over an ObjectCursor of Region rows, turning each row into a Region and showing
 * its name. The constructor ties the cursor's lifetime to the hosting activity by listening to its
 * lifecycle and closing the cursor on DESTROY. Lookups by position go through CursorAdapter, which
 * moves the shared cursor, so row reads here depend on the cursor's current position.
 */
package com.dorsarex.tappmarket.ui.userProfile;

import android.content.Context;
import android.database.Cursor;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CursorAdapter;
import android.widget.TextView;

import com.dorsarex.tappmarket.R;
import com.dorsarex.tappmarket.database.ObjectCursor;
import com.dorsarex.tappmarket.models.user.Region;
import com.dorsarex.tappmarket.util.AssertUtils;
import com.dorsarex.tappmarket.views.DropDownSpinner;
import com.trello.rxlifecycle.android.ActivityEvent;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import rx.Subscription;
import rx.functions.Action1;
import rx.functions.Func1;

public class RegionSpinnerAdapter extends CursorAdapter implements DropDownSpinner.ToString<Region> {
    private final Subscription subscription;

    @SuppressWarnings("unchecked")
    public RegionSpinnerAdapter(FragmentActivity activity, ObjectCursor<Region> regionObjectCursor) {
        super(activity, regionObjectCursor, false);
        // closes the cursor once the activity is destroyed
        this.subscription = ((RxAppCompatActivity) activity).lifecycle()
                .filter(new Func1<ActivityEvent, Boolean>() {
                    @Override
                    public Boolean call(ActivityEvent event) {
                        return event == ActivityEvent.DESTROY;
                    }
                })
                .subscribe(new Action1<ActivityEvent>() {

                    @Override
                    public void call(ActivityEvent event) {
                        // The subscription ends itself on the first DESTROY so it does not stay
                        // registered; the cursor may already have been swapped to null, hence the
                        // check.
                        RegionSpinnerAdapter.this.subscription.unsubscribe();
                        Cursor cursor = getCursor();
                        if (null != cursor) {
                            cursor.close();
                        }
                    }
                });
    }

    /**
     * Reads the row the cursor currently points at, so the caller must position it first.
     */
    private Region getRegionFromCursor(Cursor cursor) {
        return ((ObjectCursor<Region>) cursor).toBean();
    }

    /**
     * Scans from the first row and returns the position of the first Region whose name equals str,
     * for example "South" in rows North, South gives 1; a closed cursor, an empty cursor or no
     * match gives -1. The scan leaves the cursor moved.
     */
    public int indexOfRegionName(String str) {
        ObjectCursor<Region> objectCursor = (ObjectCursor<Region>) AssertUtils.requireNonNull(getCursor());
        int result;
        if (objectCursor.isClosed()) {
            result = -1;
        } else if (objectCursor.moveToFirst()) {
            do {
                if (objectCursor.toBean().name.equals(str)) {
                    result = objectCursor.getPosition();
                    return result;
                }
            } while (objectCursor.moveToNext());
            result = -1;
        } else {
            result = -1;
        }
        return result;
    }

    public Region getRegionAt(int position) {
        // CursorAdapter.getItem moves the cursor to position and returns it, so the Region is read
        // from that row.
        return getRegionFromCursor((Cursor) super.getItem(position));
    }

    @Override
    public CharSequence convert(Region region) {
        return region.name;
    }

    @Override
    public void bindView(View view, Context context, Cursor cursor) {
        ((TextView) view).setText(convertToString(cursor));
    }

    @Override
    public CharSequence convertToString(Cursor cursor) {
        return convert(getRegionFromCursor(cursor));
    }

    @Override
    public Object getItem(int position) {
        return getRegionAt(position);
    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        // attachToRoot is false because the spinner attaches the returned view itself.
        return LayoutInflater.from(context)
                .inflate(R.layout.simple_spinner_item_with_padding, parent, false);
    }
}
