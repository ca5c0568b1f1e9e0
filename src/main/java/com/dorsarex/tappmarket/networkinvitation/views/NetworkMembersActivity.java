/*
 * Lists the members of one network in a RecyclerView, loading pages of 100 from the presenter as
 * the user scrolls. The network id and member count arrive as intent extras set by start, and the
 * count only fills the title. Each resume clears the list and the page counter, attaches this
 * activity to the presenter and requests the first page. Each page given to showMembers is
 * appended and advances pageOffset, and a page shorter than 100 stops further loads from
 * scrolling. The progress, error and list screens share one ViewAnimator, and full-screen progress
 * or error is shown only before the first page arrives.
 */
package com.dorsarex.tappmarket.networkinvitation.views;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewAnimator;

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.firebase.perf.metrics.AppStartTrace;
import com.dorsarex.tappmarket.R;
import com.dorsarex.tappmarket.chat.ChatActivity;
import com.dorsarex.tappmarket.chat.schedule.ChatRepository;
import com.dorsarex.tappmarket.errors.ApiException;
import com.dorsarex.tappmarket.errors.ErrorMessageResolver;
import com.dorsarex.tappmarket.fragments.dialogs.ProgressDialogFragment;
import com.dorsarex.tappmarket.networkinvitation.NetworkMemberActivity;
import com.dorsarex.tappmarket.networkinvitation.NetworkViewsComponent;
import com.dorsarex.tappmarket.networkinvitation.models.LoadMembersResult;
import com.dorsarex.tappmarket.ui.BaseTopLevelActivity;
import com.dorsarex.tappmarket.ui.salesHistory.EndlessScrollListener;

public class NetworkMembersActivity extends BaseTopLevelActivity implements OnNetworkMemberClickListener, NetworkMembersView {
    @Inject NetworkMembersPresenter presenter;
    @BindView(R.id.main_view_animator) ViewAnimator viewAnimator;
    @BindView(R.id.view_error) View errorLayout;
    @BindView(R.id.members_title) TextView membersTitle;
    @BindView(R.id.search_view) View searchView;
    @BindView(R.id.members_recyclerview) RecyclerView membersRecyclerView;
    @BindView(R.id.progress_bar) ProgressBar progressBar;
    @BindView(R.id.button_try_again) Button tryAgainButton;
    @BindView(R.id.errorTextView) TextView errorTextView;
    @Inject ChatRepository chatManager3;
    private NetworkMembersAdapter adapter;
    private long networkId;
    private EndlessScrollListener scrollListener;
    /**
     * Number of pages appended since the last reset; it is passed to the presenter as the offset,
     * and 0 means no page is shown yet.
     */
    private int pageOffset;
    /**
     * Becomes false once a page comes back with fewer than 100 members.
     */
    private boolean hasMorePages = true;

    private void showMemberCount(int count) {
        String membersTitleText = String.format(getResources().getString(R.string.network_members_title), count);
        membersTitle.setText(membersTitleText);
        // The search screen gets the formatted title text, not a network name.
        searchView.setOnClickListener(v -> onSearchClick(membersTitleText, v));
    }

    public static void start(Context context, long networkId, int memberCount) {
        Intent intent = new Intent(context, NetworkMembersActivity.class);
        // These keys must match the reads in onCreate: network_id as a long and count as an int.
        intent.putExtra("network_id", networkId);
        intent.putExtra("count", memberCount);
        context.startActivity(intent);
    }
    private void setupTryAgain(){
        tryAgainButton.setOnClickListener(this::onTryAgainClick);
    }
    private void setupAdapter() {
        adapter = new NetworkMembersAdapter(this, networkId);
        adapter.setMemberClickListener(this);
        LinearLayoutManager recyclerLayoutManager = new LinearLayoutManager(this);
        membersRecyclerView.setLayoutManager(recyclerLayoutManager);
        membersRecyclerView.setAdapter(adapter);
        // loadMore asks for the next page at the current pageOffset, and only while hasMorePages
        // is true.
        scrollListener = new EndlessScrollListener(recyclerLayoutManager) {
            @Override
            public void loadMore() {
                if (hasMorePages) {
                    presenter.loadNetworkMembers(networkId, 100, pageOffset);
                }
            }
        };
        membersRecyclerView.addOnScrollListener(scrollListener);
    }

    private void resetPaging() {
        // The list and the counter are cleared together so that the next load starts again from
        // page 0.
        pageOffset = 0;
        adapter.clearMembers();
        scrollListener.reset();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_network_members;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        AppStartTrace.setLauncherActivityOnCreateTime(getClass().getName());
        super.onCreate(savedInstanceState);

        ButterKnife.bind(this);

        setBasketEnabled(false);
        setSearchVisible(false);

        // A missing count shows 0 in the title.
        showMemberCount(getIntent().getIntExtra("count", 0));

        // Defaults to -1 when the extra is missing; it is read before setupAdapter because the
        // adapter takes the id.
        networkId = getIntent().getLongExtra("network_id", -1);

        setupAdapter();

        setupTryAgain();

        showBackArrow();

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pairs with setListener in onResume.
        presenter.reset();
    }

    @Override
    protected void onResume() {
        AppStartTrace.setLauncherActivityOnResumeTime(getClass().getName());
        super.onResume();
        // Paging is reset before loading, so returning to the screen reloads from the first page
        // instead of appending the same members again.
        resetPaging();
        presenter.setListener(this);
        presenter.loadNetworkMembers(networkId, 100, pageOffset);
    }
    @Override
    protected void onStart() {
        AppStartTrace.setLauncherActivityOnStartTime(getClass().getName());
        super.onStart();
    }
    @Override
    public void onMemberClick(long networkId, long memberId) {
        NetworkMemberActivity.startWithIds(this, networkId, memberId);
    }

    @Override
    public void onStartChatClick(long networkId, long memberId) {
        // Fetches the member's details through the presenter instead of opening a chat here;
        // openChat later shows the chat for a chat id.
        presenter.loadMemberDetails(memberId);
    }

    @Override
    public void showError(Throwable error) {
        ProgressDialogFragment.dismissProgressDialog(getSupportFragmentManager());
        // An ApiException gets its resolved message and any other error gets the generic one,
        // shown as a short toast.
        Toast.makeText(this,
                error instanceof ApiException ? ErrorMessageResolver.getMessage(getResources(), (ApiException) error) : getString(R.string.generic_error_wtf),
                Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showMembers(LoadMembersResult result) {
        adapter.addMembers(result.members);
        viewAnimator.setDisplayedChild(viewAnimator.indexOfChild(membersRecyclerView));
        // For example, after a full page of 100 pageOffset goes from 0 to 1 and hasMorePages stays
        // true; a page of 37 sets hasMorePages to false, so scrolling stops requesting.
        pageOffset++;
        hasMorePages = result.members.size() == 100;
    }

    @Override
    public void openChat(String chatId) {
        ProgressDialogFragment.dismissProgressDialog(getSupportFragmentManager());
        startActivity(ChatActivity.newIntent(this, chatId));
    }

    /**
     * The scroll listener is reset so that scrolling can retry. The error screen replaces the list
     * only when no page has loaded yet. Errors other than ApiException show a generic message.
     */
    @Override
    public void showLoadError(Throwable e) {
        scrollListener.reset();
        if (pageOffset == 0) {
            viewAnimator.setDisplayedChild(viewAnimator.indexOfChild(errorLayout));
            errorTextView.setText(e instanceof ApiException ? ErrorMessageResolver.getMessage(getResources(), (ApiException) e) : getString(R.string.generic_error_wtf));
        }
    }

    @Override
    public void showMembersLoading() {
        // Later pages load without replacing the list with the progress bar.
        if (pageOffset == 0) {
            viewAnimator.setDisplayedChild(viewAnimator.indexOfChild(progressBar));
        }
    }

    @Override
    public void showProgress() {
        ProgressDialogFragment.showProgressDialog(getSupportFragmentManager(), true);
    }

    @Override
    protected void injectComponent() {
        super.injectComponent();
        NetworkViewsComponent.builder().applicationComponent(getAppComponent()).build().inject(this);
    }

    void onTryAgainClick(View view) {
        // Retries the page that failed, since pageOffset advances only on success.
        presenter.loadNetworkMembers(networkId, 100, pageOffset);
    }

    void onSearchClick( String membersTitleText, View v) {
        NetworkSearchActivity.start(this, networkId, membersTitleText);
    }
}
