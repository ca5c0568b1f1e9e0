/*
 * Binds the views of a sent image message to a ChatViewHolderImageMessageSent and attaches its
 * click and long-click handlers. The image and its placeholder both open the image on click, and
 * they share the long-click handler with the message text. The status animator and the sending and
 * failed views are only assigned to fields. The view1, view2 and view3 fields keep the
 * listener-bearing views, so unbind can detach the listeners after the holder's fields have been
 * nulled. A second unbind throws.
 */
package com.dorsarex.tappmarket.chat.views;

import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.TextView;
import android.widget.ViewAnimator;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.dorsarex.tappmarket.R;

public class ChatViewHolderImageMessageSentBinding<T extends ChatViewHolderImageMessageSent>
        implements Unbinder
{
    private View view1;

    private View view2;

    private View view3;

    protected T target;

    public ChatViewHolderImageMessageSentBinding(final T target, Finder finder, Object source)
    {
        this.target = target;

        // A single lookup serves the imageView field and both handlers, and castView then checks
        // that the view really is an AppCompatImageView.
        View view = finder.findRequiredView(source, R.id.message_image_view, "field 'imageView', method 'onImageClicked', and method 'onMessageLongClicked'");
        target.imageView = finder.castView(view, R.id.message_image_view, "field 'imageView'", AppCompatImageView.class);
        // The view is kept here as well, because target.imageView is nulled in unbind before the
        // listeners are removed.
        view1 = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View view)
            {
                target.onImageClicked();
            }
        });
        // The value of onMessageLongClicked is passed straight back, so it decides whether the
        // long press is consumed.
        view.setOnLongClickListener(new View.OnLongClickListener()
        {
            @Override
            public boolean onLongClick(View view)
            {
                return target.onMessageLongClicked();
            }
        });
        // The placeholder gets the same click and long-click handlers as the image, so a tap
        // behaves the same whether or not the image has appeared yet.
        view2 = finder.findRequiredView(source, R.id.image_place_holder, "field 'placeHolder', method 'onImageClicked', and method 'onMessageLongClicked'");
        target.placeHolder = view2;
        view2.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View view)
            {
                target.onImageClicked();
            }
        });
        view2.setOnLongClickListener(new View.OnLongClickListener()
        {
            @Override
            public boolean onLongClick(View view)
            {
                return target.onMessageLongClicked();
            }
        });
        // This local view1 shadows the field of the same name; it is the message text view, kept
        // in view3, and it gets only a long-click listener.
        View view1 = finder.findRequiredView(source, R.id.message_textview, "field 'messageBodyView' and method 'onMessageLongClicked'");
        target.messageBodyView = finder.castView(view1, R.id.message_textview, "field 'messageBodyView'", TextView.class);
        view3 = view1;
        view1.setOnLongClickListener(new View.OnLongClickListener()
        {
            @Override
            public boolean onLongClick(View view)
            {
                return target.onMessageLongClicked();
            }
        });
        // These three status views are plain field bindings with no listeners, so unbind only has
        // to null them.
        target.statusViewAnimator = finder.findRequiredViewAsType(source, R.id.message_status_view_animator, "field 'statusViewAnimator'", ViewAnimator.class);
        target.sendingView = finder.findRequiredView(source, R.id.message_sending_status_textview, "field 'sendingView'");
        target.failedView = finder.findRequiredView(source, R.id.message_failed_view, "field 'failedView'");
    }

    @Override
    public void unbind()
    {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Holder fields are cleared first, and then the listeners are removed through the saved
        // views, which stay reachable after the fields are gone.
        target.imageView = null;
        target.placeHolder = null;
        target.messageBodyView = null;
        target.statusViewAnimator = null;
        target.sendingView = null;
        target.failedView = null;

        view1.setOnClickListener(null);
        view1.setOnLongClickListener(null);
        view1 = null;
        view2.setOnClickListener(null);
        view2.setOnLongClickListener(null);
        view2 = null;
        view3.setOnLongClickListener(null);
        view3 = null;

        // Nulled last, so any later unbind call hits the "already cleared" check.
        this.target = null;
    }
}
