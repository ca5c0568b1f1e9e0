/*
 * Binds the views of a NetworkMembersActivity layout and releases them. The constructor resolves
 * eight ids in source through the Finder and writes each view into a field of the activity. unbind
 * nulls those eight fields and its own target, so it must follow construction and succeeds only
 * once.
 */
package com.dorsarex.tappmarket.networkinvitation.views;

import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.ViewAnimator;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dorsarex.tappmarket.R;

public class NetworkMembersActivityBinding<T extends NetworkMembersActivity> implements Unbinder {
    protected T target;
    
    public NetworkMembersActivityBinding(T target, Finder finder, Object source) {
        this.target = target;

        // searchView and errorLayout only need to be a View. The others are checked against the
        // class given, so for example the layout must supply a RecyclerView under
        // members_recyclerview and a ViewAnimator under main_view_animator.
        target.searchView = finder.findRequiredView(source, R.id.search_view, "field 'searchView'");
        target.membersTitle = finder.findRequiredViewAsType(source, R.id.members_title, "field 'membersTitle'", TextView.class);
        target.errorTextView = finder.findRequiredViewAsType(source, R.id.errorTextView, "field 'errorTextView'", TextView.class);
        target.errorLayout = finder.findRequiredView(source, R.id.view_error, "field 'errorLayout'");
        target.progressBar = finder.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
        target.tryAgainButton = finder.findRequiredViewAsType(source, R.id.button_try_again, "field 'tryAgainButton'", Button.class);
        target.viewAnimator = finder.findRequiredViewAsType(source, R.id.main_view_animator, "field 'viewAnimator'", ViewAnimator.class);
        target.membersRecyclerView = finder.findRequiredViewAsType(source, R.id.members_recyclerview, "field 'membersRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // target was nulled at the end of the first call, so a repeated unbind throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Mirrors the eight assignments in the constructor; a field left out here would keep its
        // view after unbind.
        target.searchView = null;
        target.membersTitle = null;
        target.errorTextView = null;
        target.errorLayout = null;
        target.progressBar = null;
        target.tryAgainButton = null;
        target.viewAnimator = null;
        target.membersRecyclerView = null;

        this.target = null;
    }
}
