/*
 * Shows the announcement list and drives NotificationListPresenter through the
 * NotificationListView callbacks. The presenter is injected in onCreate, attached in onResume
 * (which starts a load) and detached in onPause. Loaded lists flow back through showNotifications,
 * which switches a ViewAnimator between a progress bar, an empty swipe layout and the list swipe
 * layout. Swipe refresh, the retry snackbars and the mark-all-read menu item all call back into
 * the presenter, and a row tap opens the detail screen by position.
 */
package com.dorsarex.tappmarket.ui.notifications;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.ViewAnimator;

import butterknife.BindView;

import com.dorsarex.tappmarket.R;
import com.dorsarex.tappmarket.application.TappMarketApplication;
import com.dorsarex.tappmarket.fragments.BaseFragment;
import com.dorsarex.tappmarket.models.notification.AnnouncementNotification;
import com.dorsarex.tappmarket.util.SnackbarHelper;

import java.util.ArrayList;
import java.util.List;

public class NotificationListFragment extends BaseFragment implements NotificationListView {

    @BindView(R.id.notification_list_view)
    RecyclerView notificationListView;

    @BindView(R.id.swipe_refresh_list)
    SwipeRefreshLayout swipeRefreshList;

    @BindView(R.id.swipe_refresh_empty)
    SwipeRefreshLayout swipeRefreshEmpty;

    @BindView(R.id.progress_indicator)
    ProgressBar progressIndicator;

    @BindView(R.id.view_animator)
    ViewAnimator viewAnimator;

    private NotificationComponent component;

    private NotificationListAdapter adapter;

    /**
     * List that row positions index into; it is refilled in place by showNotifications and never
     * reassigned after setUpList hands it to the adapter.
     */
    private List<AnnouncementNotification> notifications = new ArrayList<>();

    /**
     * Read by onCreateOptionsMenu; only showContent changes it, so the menu item starts hidden.
     */
    private boolean markAllReadVisible;

    NotificationListPresenter presenter;


    /**
     * Both refresh spinners are always stopped; only a true argument changes the displayed child,
     * so false leaves whichever view was showing.
     */
    private void setLoadingState(boolean isLoading) {
        swipeRefreshList.setRefreshing(false);
        swipeRefreshEmpty.setRefreshing(false);

        if (isLoading) {
            viewAnimator.setDisplayedChild(viewAnimator.indexOfChild(progressIndicator));
        }
    }

    private void showContent(boolean isEmpty, boolean hasUnread) {
        if (isEmpty) {
            viewAnimator.setDisplayedChild(viewAnimator.indexOfChild(swipeRefreshEmpty));
        } else {
            viewAnimator.setDisplayedChild(viewAnimator.indexOfChild(swipeRefreshList));
        }

        // Both conditions must hold: an empty list hides the item even if hasUnread was true, and
        // a non-empty list shows it only when hasUnread was true.
        markAllReadVisible = !isEmpty && hasUnread;
        // trigger options menu to notify change
        getActivity().invalidateOptionsMenu();
    }

    public static NotificationListFragment newInstance() {
        return new NotificationListFragment();
    }

    private void injectDependencies() {
        component = DaggerNotificationComponent.builder()
                .applicationComponent(TappMarketApplication.getComponent())
                .build();
        component.inject(this);
    }

    private void setUpList() {
        adapter = new NotificationListAdapter(notifications);
        notificationListView.setLayoutManager(new LinearLayoutManager(getActivity()));
        notificationListView.setAdapter(adapter);
        // Set clicks on ViewHolders to open appropriate page
        adapter.setClickListener(PositionClickListener.create(this));
    }

    /**
     * i is a row position into the notifications field; a position outside its size makes List.get
     * throw.
     */
    void openNotification(int i) {
        AnnouncementNotification notification = notifications.get(i);

        Intent intent = NotificationDetailActivity.createIntent(getActivity(), notification.id);
        startActivity(intent);
    }

    void onSilentRetryClicked(View view) {
        presenter.loadNotificationsSilently();
    }

    @Override
    public void showNotifications(List<AnnouncementNotification> notifications) {
        setLoadingState(false);
        // The displayed view and the menu flag are computed from the incoming list before it is
        // copied, so they reflect the new data.
        showContent(notifications.isEmpty(), AnnouncementReadStore.hasUnread(getActivity(), notifications));

        this.notifications.clear();
        this.notifications.addAll(notifications);
        this.adapter.notifyDataSetChanged();
    }

    void onRetryClicked(View view) {
        presenter.loadNotifications();
    }

    @Override
    public void showLoading() {
        setLoadingState(true);
    }

    @Override
    public void showNetworkError() {
        setLoadingState(false);

        SnackbarHelper.showSnackbar(
                getActivity(),
                getString(R.string.generic_error_network_failed),
                getString(R.string.snackbar_retry),
                Snackbar.LENGTH_INDEFINITE,
                ReloadClickListener.create(this));
    }

    @Override
    public void onNotificationsUpdated() {
        presenter.loadNotifications();
    }

    @Override
    public void showRetrySnackbar() {
        SnackbarHelper.showSnackbar(getActivity(), getString(R.string.generic_error_network_failed),
                getString(R.string.snackbar_retry), Snackbar.LENGTH_INDEFINITE,
                SilentReloadClickListener.create(this));
    }

    void onRefresh() {
        presenter.loadNotifications();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        injectDependencies();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.notification_list_menu, menu);

        final MenuItem markAllRead = menu.findItem(R.id.mark_all_read);
        markAllRead.setVisible(markAllReadVisible);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.notification_list, container, false);
        setHasOptionsMenu(true);
        // Views must be bound before the listeners and list setup below, which dereference those
        // fields.
        bindViews(this, view);

        // One listener serves both swipe layouts, so pulling either the empty view or the list
        // reloads the same way.
        SwipeRefreshLayout.OnRefreshListener listener = RefreshListener.create(this);
        swipeRefreshList.setOnRefreshListener(listener);
        swipeRefreshEmpty.setOnRefreshListener(listener);

        setUpList();

        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.component = null;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.mark_all_read) {
            // Marking all read goes through the silent load, so no progress view is shown; on
            // success the presenter asks this view to reload normally.
            presenter.loadNotificationsSilently();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Detaching cancels in-flight loads, and since onResume attaches again with a fresh load,
        // every return to this screen refetches the list.
        presenter.detachView();
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.attachView(this);
        trackScreenView();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        trackScreenView();
    }
}
