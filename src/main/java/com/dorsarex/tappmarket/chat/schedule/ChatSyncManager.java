package com.dorsarex.tappmarket.chat.schedule;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.Callable;

import com.dorsarex.tappmarket.chat.store.StoredChatMessage;
import com.dorsarex.tappmarket.util.DateRangeUtils.DateRange.DatePair;
import com.dorsarex.tappmarket.rx.NoOpObserver;
import com.dorsarex.tappmarket.rx.RetryWithDelay;

import rx.Observable;
import rx.Scheduler;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;

/**
 * Drives chat synchronisation through chains of asynchronous steps. Subclasses supply storage and
 * network operations through the abstract methods; results are delivered on the Android main
 * thread.
 */
public abstract class ChatSyncManager
{
    Scheduler ioScheduler;
    private Scheduler workScheduler;
    private Scheduler callbackScheduler;
    private String chatId;
    private boolean retryEnabled;

    ChatSyncManager(Scheduler ioScheduler, Scheduler workScheduler, Scheduler callbackScheduler)
    {
        this.ioScheduler = ioScheduler;
        this.workScheduler = workScheduler;
        this.callbackScheduler = callbackScheduler;
        // Retries with delay are on by default; retryPolicy reads this flag each time it builds a
        // chain.
        this.retryEnabled = true;
    }

    // No-op error handlers; the errors are deliberately ignored.
    static void logError(Throwable ignored) {}

    static void logPresenterError(Throwable ignored) {}

    static void rethrowPresenterError(Throwable ignored) {}

    public void sync(final int id)
    {
        // With a pending sync the check path runs first; otherwise a full fetch starts.
        if (hasReachedEarliestChat())
        {
            refreshById(id);
        }
        else
        {
            syncById(id);
        }
    }

    public void sendImageMessage(final ChatSendArgs item)
    {
        // Work runs on workScheduler and the Boolean result is handled on the main thread; the
        // subscription is not kept, so it cannot be cancelled.
        Observable.fromCallable(ChatEntryCallable.create(this, item))
                .subscribeOn(workScheduler)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ChatEntryBooleanCallback.create(this, item), PresenterErrorLogger.instance());
    }

    public void sendTextMessage(final ChatPostArgs item)
    {
        Observable.fromCallable(ChatItemCallable.create(this, item))
                .subscribeOn(workScheduler)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ChatItemBooleanCallback.create(this, item), ErrorLogger.instance());
    }

    public void loadChat(final String key, final int id)
    {
        Observable.fromCallable(StringCallable.create(this, key))
                .subscribeOn(ioScheduler)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(StringIntBooleanAction.create(this, key, id), StringErrorAction.create(this, key));
    }

    public void resendMessage(final String chatId,
                              final String messageId)
    {
        Observable.fromCallable(StringLookupCallable.create(this, messageId))
                .subscribeOn(ioScheduler)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(StringPairBooleanCallback.create(this, messageId, chatId), PresenterErrorRethrower.instance());
    }

    /**
     * Set the current chatId.
     *
     * @param chatId - the chatId to set
     */
    public void setChatId(String chatId)
    {
        // Plain field with no synchronisation; set and read it from one thread.
        this.chatId = chatId;
    }

    /**
     * Clear the current chatId.
     */
    public void clearChatId()
    {
        this.chatId = null;
    }

    /**
     * Gets chat id.
     *
     * @return the chat id
     */
    public String getChatId()
    {
        return chatId;
    }

    private Observable<Boolean> fetchById(final int id)
    {
        return Observable.fromCallable(IntCallable.create(this, id))
                .retryWhen(retryPolicy())
                .subscribeOn(ioScheduler)
                .observeOn(AndroidSchedulers.mainThread());
    }

    private Observable<DatePair<Boolean, Boolean>> checkByKey(final String id, final int attempt)
    {
        return Observable.fromCallable(StringIntLoader.create(this, id, attempt))
                .retryWhen(retryPolicy())
                .subscribeOn(ioScheduler)
                .observeOn(AndroidSchedulers.mainThread());
    }

    private Observable<Boolean> fetchByKey(final String id, final int attempt)
    {
        return Observable.fromCallable(StringIntCallable.create(this, id, attempt))
                .retryWhen(retryPolicy())
                .subscribeOn(ioScheduler)
                .observeOn(AndroidSchedulers.mainThread());
    }

    private Observable<Boolean> checkById(final int id)
    {
        return Observable.fromCallable(IntLoader.create(this, id))
                .retryWhen(retryPolicy())
                .subscribeOn(ioScheduler)
                .observeOn(AndroidSchedulers.mainThread());
    }

    private Func1<Observable<? extends Throwable>, Observable<?>> retryPolicy()
    {
        // With retries enabled, a failure is retried up to 5 times, 2000 ms apart, as configured
        // in RetryWithDelay.
        return retryEnabled ? new RetryWithDelay(5, 2000) : retryOnError;
    }

    private static final Func1 retryOnError = new Func1()
    {
        public Observable<?> handleErrors(Observable<? extends Throwable> source)
        {
            // Each error is mapped through ErrorObservableFunction, which decides whether to
            // resubscribe.
            return source.flatMap(ErrorObservableFunction.instance());
        }

        @Override
        public Object call(Object o)
        {
            return handleErrors((Observable) o);
        }
    };

    private void syncMessages(final String chatId)
    {
        Observable.fromCallable(new Callable<Void>()
        {
            @Override
            public Void call() throws Exception
            {
                // Messages with a picture are rewritten and the rest prepared; either way, a
                // result is stored only when replaceMessage returns true.
                for (StoredChatMessage message : loadPendingMessages(chatId))
                {
                    if (message.pictureUri != null)
                    {
                        StoredChatMessage uploadedMessage = postImageMessage(message);

                        if (replaceMessage(message.uuid.toString(), uploadedMessage))
                        {
                            notifyMessageSent(message.uuid.toString(), uploadedMessage);
                        }
                    }
                    else
                    {
                        StoredChatMessage newMessage = postTextMessage(message);

                        if (replaceMessage(message.uuid.toString(), newMessage))
                        {
                            notifyMessageSent(message.uuid.toString(), newMessage);
                        }
                    }
                }

                return null;
            }
        }).retryWhen(retryPolicy(), callbackScheduler)
                .subscribeOn(callbackScheduler)
                .subscribe(new NoOpObserver<Void>()
                {
                    @Override
                    public void onError(Throwable e)
                    {
                        // Once retries are exhausted, all entries for this chat are deleted.
                        failPendingMessages(chatId);
                    }
                });
    }

    public abstract StoredChatMessage postTextMessage(StoredChatMessage message) throws Exception;

    public abstract void notifyMessagesLoaded(String id);

    public abstract boolean retryFailedMessage(String id);

    public abstract StoredChatMessage postImageMessage(StoredChatMessage message) throws Exception;

    public abstract boolean hasReachedEarliestMessage(String id);

    public abstract void notifyMessageAdded(String id);

    public abstract void notifyMessagePending(String id);

    public abstract long getEarliestMessageTime(String id);

    public abstract boolean hasReachedEarliestChat();

    public abstract DatePair<Boolean, Boolean> loadNewerMessages(String id, int attempt, long time)
            throws IOException;

    public abstract boolean loadNewerChats(int id, long time) throws IOException;

    public abstract boolean saveImageMessage(final ChatSendArgs item);

    public abstract boolean saveTextMessage(final ChatPostArgs item);

    public abstract boolean replaceMessage(String id, final StoredChatMessage message);

    public abstract boolean loadOlderChats(int id, long time) throws IOException;

    public abstract boolean loadOlderMessages(String id, int attempt, long time) throws IOException;

    public abstract void notifyMessagesLoadFailed(final String id);

    public abstract List<StoredChatMessage> loadPendingMessages(final String id);

    public abstract void notifyMessageSent(String messageId, StoredChatMessage message);

    public abstract void failPendingMessages(String id);

    public abstract void notifyChatsLoadFailed();

    public abstract void notifyChatsLoaded();

    protected abstract long getEarliestChatTime();

    protected abstract long getLatestChatTime();

    public abstract long getLatestMessageTime(final String id);

    private void refreshById(final int id)
    {
        // Checks run before fetches; their callbacks pick the next step, so these chains can
        // recurse through onStaleResult.
        checkById(id)
                .subscribe(SyncResultByIdCallback.create(this, id), ErrorNotifier.create(this));
    }

    private void refreshByKey(final String id, final int attempt)
    {
        fetchByKey(id, attempt)
                .subscribe(StringIntBooleanCallback.create(this, id, attempt), StringErrorHandler.create(this, id));
    }

    private void syncById(final int id)
    {
        fetchById(id)
                .subscribe(IntBooleanCallback.create(this, id), ErrorReporter.create(this));
    }

    private void syncByKey(final String id, final int attempt)
    {
        checkByKey(id, attempt)
                .subscribe(StringIntResultCallback.create(this, id, attempt), StringErrorCallback.create(this, id));
    }

    DatePair loadWithTimestamp(final String id, final int attempt) throws Exception
    {
        // The stored version for id is passed as the timestamp.
        return loadNewerMessages(id, attempt, getLatestMessageTime(id));
    }

    Boolean isDeleted(final String id) throws Exception
    {
        return hasReachedEarliestMessage(id);
    }

    Boolean isPresent(final String id) throws Exception
    {
        return retryFailedMessage(id);
    }

    void resetOnError(final Throwable e)
    {
        notifyChatsLoadFailed();
    }

    void resetOnErrorAgain(final Throwable e)
    {
        notifyChatsLoadFailed();
    }

    Boolean checkUpToDate(final int version) throws Exception
    {
        return loadOlderChats(version, getEarliestChatTime());
    }

    Boolean checkItemUpToDate(final ChatSendArgs item) throws Exception
    {
        return saveImageMessage(item);
    }

    Boolean checkEntryUpToDate(final ChatPostArgs item) throws Exception
    {
        return saveTextMessage(item);
    }

    Boolean checkWithStamp(
            String id,
            int attempt) throws Exception
    {
        return loadOlderMessages(id, attempt, getEarliestMessageTime(id));
    }

    Boolean isStale(final int id) throws Exception
    {
        return loadNewerChats(id, getLatestChatTime());
    }

    void onStaleResult(final int id, Boolean isStale)
    {
        // Pending state is cleared before deciding whether to fetch again or only check again.
        notifyChatsLoaded();

        if (isStale)
        {
            // Stale triggers a full fetch; otherwise the check repeats, which loops until the data
            // goes stale or an error stops it.
            syncById(id);
        }
        else
        {
            refreshById(id);
        }
    }

    void onSyncError(final String id, final Throwable e)
    {
        notifyMessagesLoadFailed(id);
    }

    void onCheckError(final String id, final Throwable e)
    {
        notifyMessagesLoadFailed(id);
    }

    void onErrorByKey(final String id, final Throwable e)
    {
        notifyMessagesLoadFailed(id);
    }

    void onLoadedPair(final String id, final int next, final DatePair pair)
    {
        // First flag: still outdated; second flag: mark synced. Both are applied independently.
        boolean outdated = (Boolean) pair.getFirst();

        if ((Boolean) pair.getSecond())
        {
            notifyMessagesLoaded(id);
        }

        if (outdated)
        {
            syncByKey(id, next);
        }
    }

    void onLoadedFlag(final String id, final int next, final Boolean isDeleted)
    {
        // The id is marked synced before the follow-up step, whichever branch runs.
        notifyMessagesLoaded(id);

        if (isDeleted)
        {
            refreshByKey(id, next);
        }
        else
        {
            syncByKey(id, next);
        }
    }

    void onSyncEntryResult(ChatPostArgs item, final Boolean flag)
    {
        if (flag)
        {
            // The item is saved before its messages are synchronised, so a failing message sync
            // does not undo the save.
            notifyMessageAdded(item.chatId);
            syncMessages(item.chatId);
        }
    }

    void onSyncItemResult(ChatSendArgs item, final Boolean flag)
    {
        if (flag)
        {
            notifyMessageAdded(item.chatUid);
            syncMessages(item.chatUid);
        }
    }

    void onSyncPair(final String id, final String key, final Boolean flag)
    {
        if (flag)
        {
            notifyMessagePending(id);
            // Messages are synchronised under key, while id is the one marked read.
            syncMessages(key);
        }
    }

    void onCheckedWithKey(final String id, final int next, final Boolean isFlagged)
    {
        if (isFlagged)
        {
            syncByKey(id, next);
        }
        else
        {
            refreshByKey(id, next);
        }
    }

    void onSyncResultById(final int id, final Boolean needsPartial)
    {
        notifyChatsLoaded();

        // Only a partial-sync result schedules another check; otherwise the chain ends.
        if (needsPartial)
        {
            refreshById(id);
        }
    }
}
