/*
 * Lists the user's support issues, newest update first, and opens SupportChatActivity for the one
 * tapped. SupportChatListPresenter, injected in onCreate through a Dagger component, is attached
 * in onResume and detached in onPause; it loads on refresh and answers through showIssues,
 * showError and hideLoading. Each result replaces the kept issue list, which decides the empty
 * state and feeds the new-message count, and the empty-state button starts a new support request.
 */
package com.dorsarex.tappmarket.chat;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.BaseTransientBottomBar;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;

import com.dorsarex.tappmarket.R;
import com.dorsarex.tappmarket.application.TappMarketApplication;
import com.dorsarex.tappmarket.chat.models.SupportIssue;
import com.dorsarex.tappmarket.messageSearch.SearchListener;
import com.dorsarex.tappmarket.messageSearch.SupportIssueListAdapter;
import com.dorsarex.tappmarket.ui.support.SupportRequestActivity;
import com.dorsarex.tappmarket.util.SnackbarHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class SupportChatListFragment extends ChatListBaseFragment implements SupportView {

    /**
     * Sorted copy of the last result, kept so showError and hideLoading can decide the empty state
     * without new data.
     */
    private List<SupportIssue> issues = new ArrayList<>();

    @BindView(R.id.no_support_messages_button)
    Button noSupportMessagesButton;

    private SupportIssueListAdapter issuesAdapter;

    /**
     * Component that injected presenter; the reference is dropped in onDestroy.
     */
    private ChatInjector subscription;

    SupportChatListPresenter presenter;

    void onStartNewSupportClick(View view) {
        SupportRequestActivity.start(getActivity());
    }

    @Override
    public void showIssues(List<SupportIssue> result) {

        setRefreshing(false);
        // The empty state follows the new result, whereas showError judges by the list already
        // held.
        showEmptyState(result.isEmpty());

        issues.clear();
        issues.addAll(result);

        // Sorted in place, newest updatedAt first.
        Collections.sort(issues, new SupportIssueUpdatedComparator());
        issuesAdapter.setSupportIssues(issues);
        issuesAdapter.notifyDataSetChanged();

        // Counts issues flagged with new messages, e.g. three issues with two flagged pass 2 to
        // updateCounts.
        int count = 0;
        for (SupportIssue issue : result) {
            count += issue.newMessages ? 1 : 0;
        }
        updateCounts(1, count);
    }

    @Override
    void bindListeners() {
        noSupportMessagesButton.setOnClickListener(StartSupportClickListener.create(this));
    }

    @Override
    protected int getEmptyViewId() {
        return R.id.no_support_messages_layout;
    }

    @Override
    protected void setUpRecyclerView() {
        issuesAdapter = new SupportIssueListAdapter(new SearchListener() {
            @Override
            public void onQueryChanged(String query) {
                throw new RuntimeException();
            }

            @Override
            public void onIssueSelected(SupportIssue support) {
                // Tapping an issue opens its chat screen with that issue in the intent.
                Intent intent = SupportChatActivity.createIntent(getContext(), support);
                startActivity(intent);
            }
        });
        issuesRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        issuesRecyclerView.setAdapter(issuesAdapter);
    }

    @Override
    public void onRefresh() {
        presenter.loadMessages();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection happens here, before onResume attaches the presenter.
        initPresenter();
    }

    private void initPresenter() {
        subscription = DaggerSupportChatComponent.builder()
                .applicationComponent(TappMarketApplication.getComponent())
                .build();
        subscription.injectSupportChatListFragment(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        subscription = null;
    }

    @Override
    public void showError() {
        setRefreshing(false);
        // Previously loaded issues stay on screen; the empty view appears only if none were
        // loaded.
        showEmptyState(issues.isEmpty());

        SnackbarHelper.showSnackbar(
                getActivity(),
                getString(R.string.generic_error_network_failed),
                null,
                BaseTransientBottomBar.LENGTH_SHORT,
                null
        );
    }

    @Override
    public void hideLoading() {
        setRefreshing(false);
        showEmptyState(issues.isEmpty());
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.detach();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with the detach in onPause, so the presenter is attached once per resume.
        presenter.attach(this);
    }

    private static class SupportIssueUpdatedComparator implements Comparator<SupportIssue> {

        @Override
        public int compare(SupportIssue o1, SupportIssue o2) {
            return compareByUpdatedAt(o1, o2);
        }

        /**
         * Orders by updatedAt descending: lhs 100 against rhs 200 gives 1, placing lhs after;
         * equal values give 0, and since Collections.sort is stable they keep their input order.
         */
        public int compareByUpdatedAt(SupportIssue lhs, SupportIssue rhs) {
            return lhs.updatedAt < rhs.updatedAt ? 1 : (lhs.updatedAt > rhs.updatedAt ? -1 : 0);
        }
    }
}
