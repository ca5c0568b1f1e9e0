/*
 * Chat list screen. A presenter loads chat threads and reports back through the ChatCallback
 * methods, which fill the adapter, update the unread badge and switch between the list and the
 * empty state. Dagger fills the presenter, analytics and user repository in onInitialize. The
 * fragment is the presenter's view only between attachView in onResume and detachView in onPause.
 * Pull-to-refresh and the error Snackbar's retry both ask the presenter for the first page again.
 */
package com.dorsarex.tappmarket.chat;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;

import com.dorsarex.tappmarket.R;
import com.dorsarex.tappmarket.analytics.AnalyticsTracker;
import com.dorsarex.tappmarket.application.UserRepository;
import com.dorsarex.tappmarket.chat.models.SupportIssue;
import com.dorsarex.tappmarket.chat.store.ChatThread;
import com.dorsarex.tappmarket.errors.ApiException;
import com.dorsarex.tappmarket.errors.ErrorMessageResolver;
import com.dorsarex.tappmarket.messageSearch.SearchListener;
import com.dorsarex.tappmarket.messageSearch.SupportIssueListAdapter;
import com.dorsarex.tappmarket.models.user.User;
import com.dorsarex.tappmarket.networkinvitation.CreateEditJoinNetworkActivity;
import com.dorsarex.tappmarket.networkinvitation.views.NetworkActivity;

import java.util.List;

import javax.inject.Inject;

public class ChatListFragment extends ChatListBaseFragment implements ChatCallback {

    @Inject
    ChatListPresenter presenter;

    @Inject
    AnalyticsTracker analytics;

    @BindView(R.id.no_chats_button)
    Button noChatsButton;

    private SupportIssueListAdapter searchAdapter;

    @Inject
    UserRepository sessionManager;

    /**
     * Counts the threads that have any unread messages, not the messages themselves. For example,
     * unread counts of 3, 0 and 1 give 2. The reported count is always passed as 0.
     */
    private void updateUnreadCount(List<ChatThread> threads) {
        int unreadChats = 0;
        for(ChatThread chatThread : threads) {
            unreadChats = chatThread.unreadCount > 0 ? unreadChats+1 : unreadChats;
        }
        updateCounts(0, unreadChats);
    }

    @Override
    protected void onInitialize() {
        super.onInitialize();

        // Fills the @Inject fields. presenter, analytics and sessionManager are null until this
        // has run.
        ChatComponent component = DaggerChatComponent.builder()
                .applicationComponent(getApp())
                .build();
        component.injectChatList(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        User user = sessionManager.getCurrentUser();
        // The screen view is only pushed when a current user exists, because the event needs the
        // user id.
        if(user != null) {
            analytics.pushScreenViewed("messages", user.userId);
        }
    }

    @Override
    public void onDone() {
        setRefreshing(true);
    }

    /**
     * ApiException messages come from ErrorMessageResolver, and any other throwable gets the
     * generic error string. The Snackbar's retry action repeats the first-page request.
     */
    @Override
    public void onError(Throwable e) {
        setRefreshing(false);
        String message;
        if(e instanceof ApiException) {
            message = ErrorMessageResolver.getMessage(getResources(), (ApiException) e);
        } else {
            message = getString(R.string.generic_error_wtf);
        }
        Snackbar.make(issuesRecyclerView, message, Snackbar.LENGTH_LONG)
                .setAction(getString(R.string.snackbar_retry), this::onRetryClicked)
                .show();
    }

    @Override
    public void onListLoaded(List<ChatThread> chats) {
        setRefreshing(false);
        searchAdapter.setChats(chats);
        updateUnreadCount(chats);
        showEmptyState(chats.isEmpty());
    }

    @Override
    public void onRefresh() {
        presenter.requestFirstPage();
    }


    @Override
    public void onPause() {
        super.onPause();
        presenter.detachView();
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.attachView(this);
    }

    @Override
    void bindListeners() {
        noChatsButton.setOnClickListener(this::onNewNetworkClicked);
    }


    /**
     * Network owners and members go to NetworkActivity. Everyone else goes to the create-or-join
     * screen, and so does the case where no current user exists.
     */
    void onNewNetworkClicked(View v) {
        User user = getApp().getUserRepository().getCurrentUser();
        if(user != null && (user.networkOwner || user.networkMember)) {
            NetworkActivity.start(getActivity());
        }
        else {
            CreateEditJoinNetworkActivity.start(getActivity());
        }
    }


    void onRetryClicked(View view) {
        presenter.requestFirstPage();
    }

    @Override
    protected int getEmptyViewId() {
        return R.id.no_chats_layout;
    }

    @Override
    protected void setUpRecyclerView() {
        // Runs from the base onCreateView, before onResume attaches the presenter, so
        // searchAdapter exists by the time onListLoaded uses it. The value passed to
        // onQueryChanged is used as the recipient id when opening ChatActivity.
        searchAdapter = new SupportIssueListAdapter(new SearchListener() {
            @Override
            public void onQueryChanged(String recipientId) {
                Intent i = ChatActivity.newIntent(getActivity(), recipientId);
                startActivity(i);
            }

            @Override
            public void onIssueSelected(SupportIssue issue) {
                throw new RuntimeException();
            }
        });
        issuesRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        issuesRecyclerView.setAdapter(searchAdapter);
    }
}
