/*
 * Binds a list of AnnouncementNotification items to rows and reports clicks by position. The
 * adapter keeps the caller's list reference, so every size and item lookup reads the live list.
 * Each ViewHolder is built with the click listener that is current when it is created, and bind
 * fills its text views each time it is reused for a position.
 */
package com.dorsarex.tappmarket.ui.notifications;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.internal.Finder;
import com.dorsarex.tappmarket.R;
import com.dorsarex.tappmarket.models.notification.AnnouncementNotification;
import com.dorsarex.tappmarket.ui.SelectionCallback;
import com.dorsarex.tappmarket.util.TimeFormatter;

import java.util.List;

/**
 * Rows of announcement notifications: title, message and date. The list is the fragment's own
 * instance, updated in place, so the adapter only has to be told that the data changed. Unread
 * rows are shown in bold.
 */
public class NotificationListAdapter extends RecyclerView.Adapter<NotificationListAdapter.ViewHolder> {

    /**
     * This is the same instance the caller passed in and is never copied here; getItemCount and
     * onBindViewHolder read it directly.
     */
    private final List<AnnouncementNotification> notifications;

    private SelectionCallback clickListener;

    public NotificationListAdapter(List<AnnouncementNotification> notifications) {
        this.notifications = notifications;
    }

    /**
     * Receives the adapter position of a clicked row. Set it before the rows are created.
     */
    public void setClickListener(SelectionCallback clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_notification, parent, false);
        // The listener is captured per holder here, so a later setClickListener call does not
        // reach holders that already exist.
        return new ViewHolder(view, clickListener);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.bind(notifications.get(position));
    }

    @Override
    public int getItemCount() {
        return notifications.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        View parent;
        TextView titleTextView;
        TextView detailsTextView;
        TextView timeTextView;

        ViewHolder(View itemView, SelectionCallback listener) {
            super(itemView);
            // parent is read on the next line, so the view fields must be filled from itemView
            // before the click listener is attached.
            new ViewHolderUnbinder<>(this, Finder.VIEW, itemView);
            parent.setOnClickListener(ViewHolderClickListener.create(this, listener));
        }

        void bind(AnnouncementNotification notification) {
            titleTextView.setText(notification.title);
            detailsTextView.setText(notification.message);
            // A missing creation date gives an empty string, so a recycled row never keeps the
            // previous item's date.
            timeTextView.setText(notification.created == null ? ""
                    : TimeFormatter.displayDateFormat(itemView.getContext(), notification.created));
            // viewed is nullable, and null counts as unread. The typeface is set on both branches
            // because a recycled row may still be bold from an earlier item.
            boolean unread = notification.getViewed() == null || !notification.getViewed();
            titleTextView.setTypeface(null, unread ? android.graphics.Typeface.BOLD : android.graphics.Typeface.NORMAL);
        }

        /**
         * A row clicked while it is being removed has no position and is ignored.
         */
        void onItemClick(SelectionCallback listener, View view) {
            int position = getAdapterPosition();
            if (listener != null && position != RecyclerView.NO_POSITION) {
                listener.onIndexSelected(position);
            }
        }
    }
}
