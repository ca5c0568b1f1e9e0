/*
 * Performs ButterKnife view binding for BasePaymentListFragment. The constructor finds each view
 * by id in the source and writes it into the fragment's package-visible fields, and unbind later
 * sets those same fields to null. The id and field pairs here must match the fragment's @BindView
 * declarations, or the fields and views will disagree. Each instance can be unbound once.
 */
package com.dorsarex.tappmarket.fragments;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.ViewAnimator;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dorsarex.tappmarket.R;

public class FragmentUnbinder<T extends BasePaymentListFragment> implements Unbinder {
    protected T target;

    public FragmentUnbinder(T target, Finder finder, Object source) {
        this.target = target;
        // findRequiredViewAsType fails when an id is missing or its view is of the wrong type, so
        // the inflated layout must contain all six views.
        target.recyclerView = finder.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.emptyViewMessage = finder.findRequiredViewAsType(source, R.id.text, "field 'emptyViewMessage'", TextView.class);
        target.emptyViewContainer = finder.findRequiredViewAsType(source, R.id.empty_view_container, "field 'emptyViewContainer'", FrameLayout.class);
        // Looked up as a plain View, with no type check, to match the field's declared View type.
        target.progressIndicator = finder.findRequiredView(source, R.id.progress_bar, "field 'progressIndicator'");
        target.viewAnimator = finder.findRequiredViewAsType(source, R.id.view_animator, "field 'viewAnimator'", ViewAnimator.class);
        target.swipeRefreshLayout = finder.findRequiredViewAsType(source, R.id.swiperefresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    }

    public void unbind() {
        // A second call throws, because the first call ends by nulling target.
        if (this.target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target.recyclerView = null;
            this.target.emptyViewMessage = null;
            this.target.emptyViewContainer = null;
            this.target.progressIndicator = null;
            this.target.viewAnimator = null;
            this.target.swipeRefreshLayout = null;
            // Dropping the target releases the fragment reference and marks this binder as already
            // used.
            this.target = null;
        }
    }
}
