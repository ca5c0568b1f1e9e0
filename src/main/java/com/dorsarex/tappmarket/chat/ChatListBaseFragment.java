/*
 * Shared base for the chat list screens. onCreateView inflates the layout, binds its views, lets
 * the subclass configure the RecyclerView and wires both swipe-refresh containers to this
 * fragment. The list and the empty state each sit in their own SwipeRefreshLayout. showEmptyState
 * makes one of them visible and hides the other, and setRefreshing relies on that to pick the
 * spinner to drive. Subclasses report badge counts to the host activity through updateCounts.
 */
package com.dorsarex.tappmarket.chat;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewAnimator;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorsarex.tappmarket.R;
import com.dorsarex.tappmarket.fragments.BaseFragment;
import com.dorsarex.tappmarket.ui.messaging.BadgeCountListener;

public abstract class ChatListBaseFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.issues_list)
    public RecyclerView issuesRecyclerView;

    @BindView(R.id.swipe_refresh_list)
    SwipeRefreshLayout swipeRefreshList;

    @BindView(R.id.swipe_refresh_empty)
    SwipeRefreshLayout swipeRefreshEmpty;

    @BindView(R.id.no_messages_viewanimator)
    ViewAnimator noMessagesViewanimator;

    /**
     * Set only when the host activity implements BadgeCountListener. Otherwise it stays null and
     * updateCounts does nothing.
     */
    private BadgeCountListener messagingListener;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if(activity instanceof BadgeCountListener) {
            messagingListener = (BadgeCountListener)activity;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.support_message_issues_list, container, false);
        // setUpRecyclerView and setUpSwipeRefresh dereference the bound view fields, so they run
        // after the views are bound.
        bindViews(this, view);
        setUpRecyclerView();
        setUpSwipeRefresh();
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // This runs on every resume, not once per view creation, so bindListeners is called again
        // after each pause.
        bindListeners();
    }

    protected abstract @IdRes int getEmptyViewId();

    abstract void bindListeners();

    protected abstract void setUpRecyclerView();


    private void setUpSwipeRefresh() {
        swipeRefreshList.setOnRefreshListener(this);
        swipeRefreshEmpty.setOnRefreshListener(this);
        swipeRefreshList.setColorSchemeResources(R.color.accent_color);
        swipeRefreshEmpty.setColorSchemeResources(R.color.accent_color);
    }

    /**
     * Drives whichever container is showing. After showEmptyState(true) the list is GONE, so
     * setRefreshing(false) stops the empty container's spinner instead.
     */
    protected void setRefreshing(boolean refreshing) {
        if(swipeRefreshList.getVisibility() == View.VISIBLE) {
            swipeRefreshList.setRefreshing(refreshing);
        }
        else {
            swipeRefreshEmpty.setRefreshing(refreshing);
        }
    }

    /**
     * Does nothing here; ChatListFragment overrides it to request the first page.
     */
    @Override
    public void onRefresh() {

    }

    protected void updateCounts(int reported, int unread) {
        if(messagingListener != null) {
            messagingListener.onBadgeCountChanged(reported, unread);
        }
    }


    /**
     * true hides the list container and shows the empty one plus the subclass's empty view; false
     * does the reverse and leaves the animator as it was.
     */
    protected void showEmptyState(boolean emptyState) {
        if(emptyState) {
            swipeRefreshList.setVisibility(View.GONE);
            swipeRefreshEmpty.setVisibility(View.VISIBLE);
            showEmptyView();
        }
        else {
            swipeRefreshList.setVisibility(View.VISIBLE);
            swipeRefreshEmpty.setVisibility(View.GONE);
        }
    }

    /**
     * Finds the subclass's view inside the animator and shows it by its child index, so the id has
     * to belong to a direct child of the animator.
     */
    protected void showEmptyView() {
        View emptyView = noMessagesViewanimator.findViewById(getEmptyViewId());
        noMessagesViewanimator.setDisplayedChild(noMessagesViewanimator.indexOfChild(emptyView));
    }


}
