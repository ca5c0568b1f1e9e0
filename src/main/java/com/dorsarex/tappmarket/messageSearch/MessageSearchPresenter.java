/*
 * Drives message search for one screen: bindView preloads every chat or every support issue as the
 * unfiltered list, search runs a paged server query, and loadMore fetches the following page. Each
 * page is requested with a page size of 100 and a timestamp cursor, and the last item's timestamp
 * becomes the cursor for the next page. A searchId counter shared by search and searchRequest lets
 * results of a superseded query be dropped. Results reach the view on the Android main thread, and
 * only while a view is bound.
 */
package com.dorsarex.tappmarket.messageSearch;

import com.dorsarex.tappmarket.chat.store.ChatStore;
import com.dorsarex.tappmarket.chat.store.SupportIssueStore;
import com.dorsarex.tappmarket.messageSearch.models.MessageItem;
import com.dorsarex.tappmarket.network.TappMarketService;

import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

public final class MessageSearchPresenter
{
    private final TappMarketService tappMarketService;
    private final ChatStore chatStore;
    private final SupportIssueStore supportChatStore;

    /**
     * Null between clearView and bindView; every callback checks it, so results that arrive after
     * clearView are discarded.
     */
    private MessageSearchView view;
    /**
     * 0 selects chats; any other value selects support issues, both for preloading and for the
     * server query.
     */
    private int chatType;
    private String query;
    private boolean isLoading;
    private boolean hasMore;
    /**
     * Bumped by each search; requests compare their captured copy against it to detect that they
     * were superseded.
     */
    private int searchId;
    private List<MessageItem> items;

    /**
     * Paging cursor sent to the server; reset to the current time for each new query, so the first
     * page starts from now.
     */
    private long lastTimestamp;
    private final int pageSize = 100;

    public MessageSearchPresenter(TappMarketService tappMarketService,
                              ChatStore chatStore,
                              SupportIssueStore supportChatStore)
    {
        this.tappMarketService = tappMarketService;
        this.chatStore = chatStore;
        this.supportChatStore = supportChatStore;

        this.items = Collections.emptyList();
        this.lastTimestamp = System.currentTimeMillis();
    }

    /**
     * Invalidates any in-flight request by bumping searchId and clears paging state; loadMore
     * stays inert until a page sets hasMore.
     */
    private void resetSearch()
    {
        this.searchId++;
        this.query = null;
        this.isLoading = false;
        this.hasMore = false;
        this.lastTimestamp = System.currentTimeMillis();
    }

    public void clearView()
    {
        this.view = null;
    }

    public void bindView(MessageSearchView view, int chatType)
    {
        this.view = view;
        this.chatType = chatType;

        //preload all items (type 0 lists chats, any other type support issues)
        if(chatType == 0)
        {
            items = chatStore.getChats().stream()
                    .map(c -> new MessageItem(null, null, c, null))
                    .collect(Collectors.toList());
        }
        else
        {
            items = supportChatStore.getIssues().stream()
                    .map(i -> new MessageItem(null, i, null, null))
                    .collect(Collectors.toList());
        }
    }

    public void search(String query)
    {
        resetSearch();

        this.query = query;

        // An empty or whitespace-only query shows the preloaded list instead of querying the
        // server.
        if(isBlank(query))
        {
            if(view != null)
            {
                view.showResults(items);
            }

            return;
        }

        searchRequest().subscribe(
                // onNext
                messages ->
                {
                    if(view != null)
                    {
                        view.showResults(messages);
                    }
                },
                // onError
                t ->
                {
                    if(view != null)
                    {
                        view.showError(t);
                    }
                });
    }

    public Observable<List<MessageItem>> searchRequest()
    {
        // Captured so both filters below can tell whether search was called again after this
        // request was built.
        final int requestId = searchId;
        // The request sets isLoading when subscribed; the second filter, after the switch to the
        // main thread, drops a result if a new search began while it was in transit.
        return (chatType == 0 ? tappMarketService.searchChatMessage(query, pageSize, lastTimestamp)
                .map(msgs -> msgs.stream()
                        .map(m -> new MessageItem(m, null, chatStore.findChatByKey(m.chatId), null))
                        .collect(Collectors.toList()))
                : tappMarketService.searchSupportMessage(query, pageSize, lastTimestamp)
                    .map(msgs -> msgs.stream()
                            .map(m -> new MessageItem(null, supportChatStore.getIssue(m.issueId), null, m))
                            .collect(Collectors.toList())))
                .filter(messages -> requestId == searchId)
                .doOnNext(messages ->
                {
                    // Runs before observeOn, so on the thread the service emits on; a full page
                    // means more may follow, e.g. 100 results set hasMore while 40 clear it.
                    isLoading = false;

                    hasMore = messages.size() == pageSize;

                    // An empty page keeps the previous cursor; otherwise the last item's timestamp
                    // becomes the cursor for the next loadMore.
                    MessageItem lastItem = messages.isEmpty() ? null : messages.get(messages.size() - 1);
                    lastTimestamp = lastItem != null ? lastItem.getMessageTimestamp() : lastTimestamp;
                })
                .doOnError(ErrorLogger.INSTANCE)
                .doOnError(t ->
                {
                    // Only the current request may clear isLoading, so a stale failure cannot
                    // unlock loadMore while a newer request runs.
                    if(requestId == searchId) isLoading = false;
                })
                .observeOn(AndroidSchedulers.mainThread())
                .filter(messages -> requestId == searchId)
                .doOnSubscribe(() -> isLoading = true);
    }

    public void loadMore()
    {
        // Ignores calls with no active query, with a page already loading, or after a short final
        // page.
        if(query == null || isBlank(query) || isLoading || !hasMore) return;

        searchRequest().subscribe(
                // onNext
                messages ->
                {
                    if(view != null)
                    {
                        // Appends to the shown results, unlike search, which replaces them.
                        view.showMoreResults(messages);
                    }
                },
                // onError
                t ->
                {
                    if(view != null)
                    {
                        view.showError(t);
                    }
                });
    }

    // true when the text is empty or consists only of whitespace
    private static boolean isBlank(CharSequence text)
    {
        for(int index = 0; index < text.length(); index++)
        {
            char ch = text.charAt(index);
            // Checking both predicates makes non-breaking space characters, which isWhitespace
            // rejects, count as blank; an empty text loops zero times and is blank.
            if(!Character.isWhitespace(ch) && !Character.isSpaceChar(ch)) return false;
        }

        return true;
    }
}
