/*
 * Screen for searching the members of one network: the network id and search hint come from the
 * launching intent, typed text is debounced and searched, and results fill a paged RecyclerView
 * through the injected MembersPresenter. The activity keeps the paging state itself, an offset
 * counter and a hasMoreResults flag; the presenter callbacks showMembers and renderMembers advance
 * this state, and the endless scroll listener reads it before asking for the next page. onResume
 * clears the list, attaches this view and loads the first page for the current text, and onPause
 * resets the presenter.
 */
package com.dorsarex.tappmarket.networkinvitation.views;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.firebase.perf.metrics.AppStartTrace;
import com.dorsarex.tappmarket.R;
import com.dorsarex.tappmarket.chat.ChatActivity;
import com.dorsarex.tappmarket.errors.ApiException;
import com.dorsarex.tappmarket.errors.ErrorMessageResolver;
import com.dorsarex.tappmarket.fragments.dialogs.ProgressDialogFragment;
import com.dorsarex.tappmarket.networkinvitation.NetworkMemberActivity;
import com.dorsarex.tappmarket.networkinvitation.NetworkViewsComponent;
import com.dorsarex.tappmarket.networkinvitation.models.LoadMembersResult;
import com.dorsarex.tappmarket.tuitionfee.viewmodels.TextWatcherAdapter;
import com.dorsarex.tappmarket.ui.BaseTopLevelActivity;
import com.dorsarex.tappmarket.ui.salesHistory.EndlessScrollListener;
import com.dorsarex.tappmarket.util.KeyboardUtils;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.subjects.BehaviorSubject;

public class NetworkSearchActivity extends BaseTopLevelActivity implements OnNetworkMemberClickListener, SearchView {

    /**
     * Page size sent with every request; in showMembers, a page shorter than this marks the end of
     * the results.
     */
    private static final int PAGE_SIZE = 50;

    /**
     * Counts loaded pages, not items: each result adds one, and the value is passed as the offset
     * of the next page request.
     */
    private int offset = 0;

    private long networkId;

    @Inject
    MembersPresenter presenter;

    @BindView(R.id.members_recyclerview)
    RecyclerView membersRecyclerView;

    @BindView(com.dorsarex.tappmarket.R.id.search_edittext)
    EditText searchEditText;

    private EndlessScrollListener scrollListener;
    private NetworkMembersAdapter membersAdapter;
    /**
     * Starts with an empty string, so the debounced stream emits once for an empty query shortly
     * after setup.
     */
    private BehaviorSubject<String> querySubject = BehaviorSubject.create("");
    /**
     * Read by the scroll listener to stop requesting pages; showMembers clears it when a page
     * comes back short.
     */
    private boolean hasMoreResults = true;

    /**
     * Both extras should be set here: setUpMembersList falls back to network id -1, and the hint
     * is null if it is absent.
     */
    public static void start(Context context, long networkId, String searchHint) {
        Intent intent = new Intent(context, NetworkSearchActivity.class);
        intent.putExtra("hint", searchHint);
        intent.putExtra("network_id", networkId);
        context.startActivity(intent);
    }

    /**
     * Restores the paging state so loading restarts from an empty list at offset 0.
     */
    private void resetMembers() {
        membersAdapter.clearMembers();
        offset = 0;
        scrollListener.reset();
    }

    private void setUpMembersList() {
        networkId = getIntent().getLongExtra("network_id", -1);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        membersRecyclerView.setLayoutManager(layoutManager);
        membersAdapter = new NetworkMembersAdapter(this, networkId);
        membersAdapter.setMemberClickListener(this);
        membersRecyclerView.setAdapter(membersAdapter);

        scrollListener = new EndlessScrollListener(layoutManager) {
            @Override
            public void loadMore() {
                // Requests the page at the current offset with the text currently in the field,
                // unless the last page was short.
                if (hasMoreResults) {
                    presenter.loadMembersPage(networkId, PAGE_SIZE, offset, searchEditText.getText().toString());
                }
            }
        };

        membersRecyclerView.addOnScrollListener(scrollListener);
    }

    @Override
    public void onMemberClick(long networkId, long memberId) {
        NetworkMemberActivity.startWithIds(this, networkId, memberId);
        // Finishing removes the search screen, so going back from the member screen does not
        // return here.
        finish();
    }

    @Override
    public void renderMembers(LoadMembersResult loadMembersResult) {
        // Replaces the list instead of appending, marks more results as available and counts this
        // result as one loaded page.
        membersAdapter.setMembers(loadMembersResult.members);
        scrollListener.reset();
        hasMoreResults = true;
        offset++;
    }

    @Override
    public void openChat(String chatId) {
        ProgressDialogFragment.dismissProgressDialog(getSupportFragmentManager());
        startActivity(ChatActivity.newIntent(this, chatId));
    }

    @Override
    public void renderError(Throwable throwable) {
        // Only the scroll listener is reset, so a later scroll can retry; nothing is shown to the
        // user.
        scrollListener.reset();
    }

    boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        // The search key restarts from offset 0 with the field's current text and consumes the
        // event; returning false leaves other actions to the default handling.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            offset = 0;
            presenter.loadMembers(networkId, PAGE_SIZE, textView.getText().toString());
            return true;
        }
        return false;
    }

    private void setUpSearchField() {
        final String hint = getIntent().getStringExtra("hint");
        searchEditText.setHint(hint);
        searchEditText.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void afterTextChanged(Editable s) {
                querySubject.onNext(s.toString());
            }
        });
        searchEditText.setOnEditorActionListener(SearchEditorActionListener.create(this));

        // debounce passes on only text that stays unchanged for 300 ms, so typing "abc" quickly
        // leads to one search, for "abc", on the main thread.
        querySubject.asObservable()
                .debounce(300, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(SearchTextAction.create(this));
    }

    @Override
    public void onStartChatClick(long networkId, long memberId) {
        presenter.loadNetworkById(memberId);
    }

    @Override
    public void showMembers(LoadMembersResult loadMembersResult) {
        offset++;
        // Example: with PAGE_SIZE 50, a page of 50 keeps paging on, while a page of 12 or an empty
        // page stops it.
        hasMoreResults = loadMembersResult.members.size() == PAGE_SIZE;
        membersAdapter.addMembers(loadMembersResult.members);
    }

    void search(String query) {
        // offset is reset before the request so later scroll pages follow from the new query's
        // first page.
        offset = 0;
        presenter.loadMembers(networkId, PAGE_SIZE, query);
    }

    @Override
    public void showError(Throwable error) {
        // The progress dialog is dismissed first because showChatProgress may have opened it.
        ProgressDialogFragment.dismissProgressDialog(getSupportFragmentManager());
        String errorMessage;
        // API errors get a message resolved from the exception, and any other error shows the
        // generic text.
        if (error instanceof ApiException) {
            errorMessage = ErrorMessageResolver.getMessage(getResources(), (ApiException) error);
        } else {
            errorMessage = getString(R.string.generic_error_wtf);
        }
        Toast.makeText(this, errorMessage, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showChatProgress() {
        ProgressDialogFragment.showProgressDialog(getSupportFragmentManager(), true);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_network_search_members;
    }

    @Override
    protected void injectComponent() {
        super.injectComponent();
        NetworkViewsComponent.builder()
                .applicationComponent(getAppComponent()).build().inject(this);
    }

    @Override
    protected int getToggleColor() {
        return ContextCompat.getColor(this, R.color.dove_gray);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        AppStartTrace.setLauncherActivityOnCreateTime("com.dorsarex.tappmarket.networkinvitation.views.NetworkSearchActivity");
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        setBasketEnabled(false);
        setSearchVisible(false);
        setNavigationIconTinted(R.drawable.ic_arrow_back_white_24dp, ContextCompat.getColor(this, R.color.dove_gray));
        // Both setup steps need the fields bound by ButterKnife just above, and the list setup
        // reads the network id from the intent.
        setUpSearchField();
        setUpMembersList();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            KeyboardUtils.hideKeyboard(this);
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Paired with onResume, so each attachView is followed by a reset when the screen leaves
        // the foreground.
        presenter.reset();
    }

    @Override
    protected void onResume() {
        AppStartTrace.setLauncherActivityOnResumeTime("com.dorsarex.tappmarket.networkinvitation.views.NetworkSearchActivity");
        super.onResume();
        // The list is cleared on every resume and the first page is loaded again for the text in
        // the field, so returning to the screen refreshes from offset 0.
        resetMembers();
        presenter.attachView(this);
        presenter.loadMembersPage(networkId, PAGE_SIZE, offset, searchEditText.getText().toString());
    }

    @Override
    protected void onStart() {
        AppStartTrace.setLauncherActivityOnStartTime("com.dorsarex.tappmarket.networkinvitation.views.NetworkSearchActivity");
        super.onStart();
    }
}
