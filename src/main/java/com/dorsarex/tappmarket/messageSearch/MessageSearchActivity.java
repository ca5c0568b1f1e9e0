/*
 * Searches messages as the user types and opens the chosen result in a chat screen. onCreate reads
 * a search mode from the launching intent or saved state, binds the injected presenter with that
 * mode, and sets up a RecyclerView whose end-of-list paging asks the presenter for more. onResume
 * turns changes in the query field into debounced, deduplicated searches. The presenter answers
 * through showResults, showMoreResults and showError, and the adapter reports taps back through
 * onIssueSelected and onQueryChanged. Companion.start launches the screen and puts the mode into
 * the intent under the key that onCreate reads.
 */
package com.dorsarex.tappmarket.messageSearch;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;

import com.google.firebase.perf.metrics.AppStartTrace;
import com.dorsarex.tappmarket.R;
import com.dorsarex.tappmarket.application.TappMarketApplication;
import com.dorsarex.tappmarket.chat.ChatActivity;
import com.dorsarex.tappmarket.chat.SupportChatActivity;
import com.dorsarex.tappmarket.chat.models.SupportIssue;
import com.dorsarex.tappmarket.messageSearch.models.MessageItem;
import com.dorsarex.tappmarket.ui.BaseChildActivity;
import com.dorsarex.tappmarket.ui.salesHistory.EndlessScrollListener;
import com.dorsarex.tappmarket.util.KeyboardUtils;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

public final class MessageSearchActivity extends BaseChildActivity implements MessageSearchView, SearchListener {
    public static final Companion companion = new Companion();
    /**
     * Key for the search mode in both the intent and the saved state. Companion.getExtraKey
     * exposes it so that start and onCreate use the same key.
     */
    private static String searchModeKey = "SEARCH_MODE";
    public MessageSearchPresenter presenter;
    /**
     * -1 means no mode was supplied, and onCreate refuses to continue while the value is still -1.
     */
    private int searchMode = -1;
    private SupportIssueListAdapter adapter;
    private EndlessScrollListener scrollingListener;
    /**
     * Created on first use by findCachedView, and maps each view id to the view found for it.
     */
    private HashMap viewCache;

    @Override
    protected int getLayoutResId() {
        return R.layout.layout_message_search_activity;
    }

    @Override
    protected void injectComponent() {
        super.injectComponent();
        // A new component is built on every call, so its memoized presenter is tied to that
        // component and not to other activity instances.
        MessageSearchInjector injector = MessageSearchComponent.builder()
                .setApplicationComponent(TappMarketApplication.getComponent())
                .build();
        injector.injectMembers(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        AppStartTrace.setLauncherActivityOnCreateTime("com.dorsarex.tappmarket.messageSearch.MessageSearchActivity");
        super.onCreate(savedInstanceState);
        // The intent extra is read first, and the saved state overrides it when present. With
        // neither, the mode stays -1.
        this.searchMode = getIntent().getIntExtra(companion.getExtraKey(), this.searchMode);
        this.searchMode = savedInstanceState != null ? savedInstanceState.getInt(companion.getExtraKey(), this.searchMode) : this.searchMode;
        // Example: Companion.start(context, -1), or a launch without the extra, ends here with a
        // RuntimeException.
        if (this.searchMode == -1) {
            throw new RuntimeException("Unsupported search mode");
        } else {
            this.presenter.bindView(this, this.searchMode);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
            ((RecyclerView) this.findCachedView(R.id.recycler_view)).setLayoutManager(linearLayoutManager);
            this.adapter = new SupportIssueListAdapter(this);
            RecyclerView recyclerView = (RecyclerView) this.findCachedView(R.id.recycler_view);
            recyclerView.setAdapter(this.adapter);
            // Forwards each loadMore signal from the listener to the presenter. The query
            // subscription resets this listener before each new search.
            this.scrollingListener = new EndlessScrollListener(linearLayoutManager) {
                @Override
                public void loadMore() {
                    MessageSearchActivity.this.getPresenter().loadMore();
                }
            };
            ((RecyclerView) this.findCachedView(R.id.recycler_view)).clearOnScrollListeners();
            RecyclerView scrollingView = (RecyclerView) this.findCachedView(R.id.recycler_view);
            scrollingView.addOnScrollListener(this.scrollingListener);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        this.presenter.clearView();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled;
        // The toolbar back arrow hides the keyboard before finishing. Any other item goes to the
        // superclass.
        if (item.getItemId() == android.R.id.home) {
            KeyboardUtils.hideKeyboard(this);
            this.finish();
            handled = true;
        } else {
            handled = super.onOptionsItemSelected(item);
        }

        return handled;
    }

    @Override
    protected void onResume() {
        AppStartTrace.setLauncherActivityOnResumeTime("com.dorsarex.tappmarket.messageSearch.MessageSearchActivity");
        super.onResume();
        this.setTitleVisible(false);
        this.setLogoVisible(false);
        this.setNavigationIcon(R.drawable.ic_arrow_back_white_24dp, ContextCompat.getColor(this, R.color.dove_gray));
        // Emits only after the text has stayed unchanged for 300 ms, then drops any value equal to
        // the previous one. For example, typing "ab" quickly gives one search for "ab", and
        // pausing again on the same text gives none. This setup runs on every onResume.
        com.jakewharton.rxbinding.widget.RxTextView.textChanges((EditText) this.findCachedView(R.id.edittext_search_query))
                .debounce(300L, TimeUnit.MILLISECONDS)
                .compose(this.lifecycleTransformer())
                .map(QueryToString.INSTANCE)
                .distinctUntilChanged()
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String query) {
                        MessageSearchActivity activity = MessageSearchActivity.this;
                        // The adapter's query and the scroll listener are updated before the
                        // presenter is asked to search, so both reflect the new query when results
                        // arrive.
                        activity.adapter.setQuery(query);
                        activity.scrollingListener.reset();
                        // The clear button is only shown while the query has text
                        ((AppCompatImageView) activity.findCachedView(R.id.button_clear_text)).setVisibility((query == null || kotlin.text.StringsKt.isBlank(query)) ? View.INVISIBLE : View.VISIBLE);
                        MessageSearchPresenter searchPresenter = activity.getPresenter();
                        searchPresenter.search(query);
                    }
                });
        ((AppCompatImageView) this.findCachedView(R.id.button_clear_text)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Clearing the text feeds the same textChanges stream. After the debounce, the
                // clear button hides and an empty query is searched.
                MessageSearchActivity.this.clearQuery();
            }
        });
    }

    @Override
    protected void onStart() {
        AppStartTrace.setLauncherActivityOnStartTime("com.dorsarex.tappmarket.messageSearch.MessageSearchActivity");
        super.onStart();
    }

    private final void clearQuery() {
        ((EditText) this.findCachedView(R.id.edittext_search_query)).setText("");
        ((EditText) this.findCachedView(R.id.edittext_search_query)).requestFocus();
    }

    @Override
    public void onIssueSelected(SupportIssue issue) {
        Intent intent = SupportChatActivity.createIntent(this, issue);
        this.startActivity(intent);
    }

    @Override
    public void onQueryChanged(String id) {
        // Opens a chat for the id that the adapter passes in, whereas onIssueSelected opens a
        // support chat for an issue.
        Intent intent = ChatActivity.newIntent(this, id);
        this.startActivity(intent);
    }

    @Override
    public void showError(Throwable throwable) {
        // Errors are only printed, and the list keeps whatever it was already showing.
        throwable.printStackTrace();
    }

    @Override
    public void showResults(List<MessageItem> messages) {
        // Replaces the list with a mutable copy of the first page of results. showMoreResults
        // appends later pages to it.
        this.adapter.setItems(kotlin.collections.CollectionsKt.toMutableList((Collection) messages));
    }

    @Override
    public void showMoreResults(List<MessageItem> messages) {
        this.adapter.addItems(messages);
    }

    public final MessageSearchPresenter getPresenter() {
        return this.presenter;
    }

    // Looks up a view by id once and keeps it for later calls
    public View findCachedView(int viewId) {
        // If a view is not found, a null entry is stored, and that entry reads as a miss, so the
        // view is looked up again on the next call.
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View) this.viewCache.get(viewId);
        if (view == null) {
            view = this.findViewById(viewId);
            this.viewCache.put(viewId, view);
        }

        return view;
    }

    public static final class Companion {
        public final String getExtraKey() {
            return MessageSearchActivity.searchModeKey;
        }

        /**
         * Puts the mode under the same key that onCreate reads. Passing -1 makes onCreate throw.
         */
        public final void start(Context context, int searchMode) {
            Intent intent = new Intent(context, MessageSearchActivity.class);
            intent.putExtra(getExtraKey(), searchMode);
            context.startActivity(intent);
        }

        private Companion() {
        }
    }
}
