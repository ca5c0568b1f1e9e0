/*
 * Keeps a local chat store in step with the server by paging chats and messages, leaving storage,
 * network calls and listener notifications to abstract methods that subclasses implement. Each
 * page load is built with fromCallable and retryWhen, runs on ioScheduler and is observed on the
 * main thread. The handlers for a loaded page decide whether to load another, so a sync proceeds
 * as a chain of separate subscriptions that ends when a page reports nothing more or a load fails.
 * Outgoing messages are first saved on workScheduler. A successful save then posts every pending
 * message of that chat on sendScheduler, replacing each with the message the post returns, and
 * fails the pending messages when the send chain ends in an error. The chatId field is only stored
 * for callers; the sync methods take their own ids.
 */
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

public abstract class ChatSyncManager
{
    /**
     * Package-private; loads, the earliest-message check and resend marking subscribe on it.
     */
    Scheduler ioScheduler;
    /**
     * Runs the saving of new outgoing messages.
     */
    private Scheduler workScheduler;
    /**
     * Runs the pending-message send loop and, through retryWhen, its retries.
     */
    private Scheduler sendScheduler;
    /**
     * Kept only for callers through the accessors below; no sync step in this class reads it.
     */
    private String chatId;
    /**
     * Chooses retryPolicy's handler; the constructor sets it to true.
     */
    private boolean retryEnabled;

    ChatSyncManager(Scheduler ioScheduler, Scheduler workScheduler, Scheduler sendScheduler)
    {
        this.ioScheduler = ioScheduler;
        this.workScheduler = workScheduler;
        this.sendScheduler = sendScheduler;
        this.retryEnabled = true;
    }

    // No-op error handlers; the errors are deliberately ignored.
    static void ignoreTextSaveError(Throwable ignored) {}

    static void ignoreImageSaveError(Throwable ignored) {}

    static void ignoreResendError(Throwable ignored) {}

    /**
     * Worked trace with pageSize 20 and the earliest chat not yet stored: syncOlderChats loads a
     * page, and onOlderChatsLoaded repeats that while the page reports more older chats. It then
     * switches to syncNewerChats, which repeats while onNewerChatsLoaded gets true.
     */
    public void sync(final int pageSize)
    {
        // Once the earliest chat is stored only newer chats load; otherwise older chats load first.
        if (hasReachedEarliestChat())
        {
            syncNewerChats(pageSize);
        }
        else
        {
            syncOlderChats(pageSize);
        }
    }

    public void sendImageMessage(final ChatSendArgs item)
    {
        // The save runs on workScheduler and its result is observed on the main thread.
        Observable.fromCallable(StoreImageMessageCallable.create(this, item))
                .subscribeOn(workScheduler)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ImageMessageSavedAction.create(this, item), IgnoreImageSaveErrorAction.instance());
    }

    public void sendTextMessage(final ChatPostArgs item)
    {
        // Same flow as sendImageMessage, with the text save.
        Observable.fromCallable(StoreTextMessageCallable.create(this, item))
                .subscribeOn(workScheduler)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(TextMessageSavedAction.create(this, item), IgnoreTextSaveErrorAction.instance());
    }

    public void loadChat(final String chatId, final int pageSize)
    {
        // The earliest-message check runs on ioScheduler and its result is observed on the main
        // thread, with chatId and pageSize carried to the callback for the paging that follows.
        Observable.fromCallable(CheckEarliestMessageCallable.create(this, chatId))
                .subscribeOn(ioScheduler)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(EarliestMessageCheckedAction.create(this, chatId, pageSize), EarliestCheckErrorAction.create(this, chatId));
    }

    public void resendMessage(final String chatId,
                              final String messageId)
    {
        // Marking runs on ioScheduler; both ids go to the callback, because the message id is the
        // one marked pending while the chat id selects which pending messages to send.
        Observable.fromCallable(MarkForResendCallable.create(this, messageId))
                .subscribeOn(ioScheduler)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(MarkedForResendAction.create(this, messageId, chatId), IgnoreResendErrorAction.instance());
    }

    /**
     * Set the current chatId.
     *
     * @param chatId - the chatId to set
     */
    public void setChatId(String chatId)
    {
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

    private Observable<Boolean> fetchOlderChats(final int pageSize)
    {
        // fromCallable defers the store call until subscription, and each retry from retryWhen
        // resubscribes and so runs the callable again from the start.
        return Observable.fromCallable(LoadOlderChatsCallable.create(this, pageSize))
                .retryWhen(retryPolicy())
                .subscribeOn(ioScheduler)
                .observeOn(AndroidSchedulers.mainThread());
    }

    private Observable<DatePair<Boolean, Boolean>> fetchNewerMessages(final String chatId, final int pageSize)
    {
        return Observable.fromCallable(LoadNewerMessagesCallable.create(this, chatId, pageSize))
                .retryWhen(retryPolicy())
                .subscribeOn(ioScheduler)
                .observeOn(AndroidSchedulers.mainThread());
    }

    private Observable<Boolean> fetchOlderMessages(final String chatId, final int pageSize)
    {
        return Observable.fromCallable(LoadOlderMessagesCallable.create(this, chatId, pageSize))
                .retryWhen(retryPolicy())
                .subscribeOn(ioScheduler)
                .observeOn(AndroidSchedulers.mainThread());
    }

    private Observable<Boolean> fetchNewerChats(final int pageSize)
    {
        return Observable.fromCallable(LoadNewerChatsCallable.create(this, pageSize))
                .retryWhen(retryPolicy())
                .subscribeOn(ioScheduler)
                .observeOn(AndroidSchedulers.mainThread());
    }

    private Func1<Observable<? extends Throwable>, Observable<?>> retryPolicy()
    {
        // Evaluated each time a fetch or send chain is built, so a change to retryEnabled affects
        // only chains built afterwards; RetryWithDelay gets 5 and 2000 as its arguments.
        return retryEnabled ? new RetryWithDelay(5, 2000) : noRetry;
    }

    private static final Func1 noRetry = new Func1()
    {
        public Observable<?> handleErrors(Observable<? extends Throwable> source)
        {
            // Each error is mapped through ErrorObservableFunction back to an error, so nothing is
            // resubscribed.
            return source.flatMap(ErrorObservableFunction.instance());
        }

        @Override
        public Object call(Object o)
        {
            return handleErrors((Observable) o);
        }
    };

    /**
     * The whole loop is one callable, so an exception from any post stops the loop, and a retry
     * starts over from loadPendingMessages; messages already replaced are posted again only if
     * that method still returns them.
     */
    private void sendPendingMessages(final String chatId)
    {
        Observable.fromCallable(new Callable<Void>()
        {
            @Override
            public Void call() throws Exception
            {
                // Messages with a picture are uploaded and the rest posted as text; either way, a
                // result is announced only when replaceMessage returns true.
                for (StoredChatMessage message : loadPendingMessages(chatId))
                {
                    if (message.pictureUri != null)
                    {
                        StoredChatMessage uploadedMessage = postImageMessage(message);

                        // The local uuid string is the key for both the replacement and the
                        // announcement, and notifyMessageSent runs on the sendScheduler thread,
                        // not on the main thread.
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
        }).retryWhen(retryPolicy(), sendScheduler)
                .subscribeOn(sendScheduler)
                .subscribe(new NoOpObserver<Void>()
                {
                    @Override
                    public void onError(Throwable e)
                    {
                        // Once retries are exhausted, the pending messages are marked failed.
                        failPendingMessages(chatId);
                    }
                });
    }

    public abstract StoredChatMessage postTextMessage(StoredChatMessage message) throws Exception;

    public abstract void notifyMessagesLoaded(String chatId);

    public abstract boolean retryFailedMessage(String messageId);

    public abstract StoredChatMessage postImageMessage(StoredChatMessage message) throws Exception;

    public abstract boolean hasReachedEarliestMessage(String chatId);

    public abstract void notifyMessageAdded(String chatId);

    public abstract void notifyMessagePending(String messageId);

    public abstract long getEarliestMessageTime(String chatId);

    public abstract boolean hasReachedEarliestChat();

    /**
     * Returns (more newer messages remain, any were loaded), as onNewerMessagesLoaded reads it;
     * since is the latest stored message time.
     */
    public abstract DatePair<Boolean, Boolean> loadNewerMessages(String chatId, int pageSize, long since)
            throws IOException;

    public abstract boolean loadNewerChats(int pageSize, long since) throws IOException;

    public abstract boolean saveImageMessage(final ChatSendArgs item);

    public abstract boolean saveTextMessage(final ChatPostArgs item);

    /**
     * messageId is the local uuid string of the pending message; returning false suppresses
     * notifyMessageSent for it.
     */
    public abstract boolean replaceMessage(String messageId, final StoredChatMessage message);

    public abstract boolean loadOlderChats(int pageSize, long before) throws IOException;

    public abstract boolean loadOlderMessages(String chatId, int pageSize, long before) throws IOException;

    public abstract void notifyMessagesLoadFailed(final String chatId);

    /**
     * Read again on every attempt of the send loop, so its result decides what a retry posts.
     */
    public abstract List<StoredChatMessage> loadPendingMessages(final String chatId);

    public abstract void notifyMessageSent(String messageId, StoredChatMessage message);

    public abstract void failPendingMessages(String chatId);

    public abstract void notifyChatsLoadFailed();

    public abstract void notifyChatsLoaded();

    /**
     * Passed as the before cursor when loading older chats.
     */
    protected abstract long getEarliestChatTime();

    /**
     * Passed as the since cursor when loading newer chats.
     */
    protected abstract long getLatestChatTime();

    public abstract long getLatestMessageTime(final String chatId);

    private void syncNewerChats(final int pageSize)
    {
        // Each load's callback picks the next step, so these chains can
        // recurse through onOlderChatsLoaded.
        fetchNewerChats(pageSize)
                .subscribe(NewerChatsLoadedAction.create(this, pageSize), ErrorNotifier.create(this));
    }

    private void syncOlderMessages(final String chatId, final int pageSize)
    {
        fetchOlderMessages(chatId, pageSize)
                .subscribe(OlderMessagesLoadedAction.create(this, chatId, pageSize), OlderMessagesErrorAction.create(this, chatId));
    }

    private void syncOlderChats(final int pageSize)
    {
        fetchOlderChats(pageSize)
                .subscribe(OlderChatsLoadedAction.create(this, pageSize), ErrorReporter.create(this));
    }

    private void syncNewerMessages(final String chatId, final int pageSize)
    {
        fetchNewerMessages(chatId, pageSize)
                .subscribe(NewerMessagesLoadedAction.create(this, chatId, pageSize), NewerMessagesErrorAction.create(this, chatId));
    }

    DatePair loadNewerMessagePage(final String chatId, final int pageSize) throws Exception
    {
        // The latest stored message time for the chat is passed as the timestamp.
        return loadNewerMessages(chatId, pageSize, getLatestMessageTime(chatId));
    }

    Boolean checkReachedEarliestMessage(final String chatId) throws Exception
    {
        return hasReachedEarliestMessage(chatId);
    }

    Boolean markForResend(final String messageId) throws Exception
    {
        return retryFailedMessage(messageId);
    }

    /**
     * The throwable is discarded and only notifyChatsLoadFailed is called; nothing further is
     * loaded from here.
     */
    void onNewerChatsError(final Throwable e)
    {
        notifyChatsLoadFailed();
    }

    void onOlderChatsError(final Throwable e)
    {
        notifyChatsLoadFailed();
    }

    /**
     * Uses the earliest stored chat time as the cursor, so each page continues from the oldest
     * chat already stored.
     */
    Boolean loadOlderChatPage(final int pageSize) throws Exception
    {
        return loadOlderChats(pageSize, getEarliestChatTime());
    }

    Boolean storeImageMessage(final ChatSendArgs item) throws Exception
    {
        return saveImageMessage(item);
    }

    Boolean storeTextMessage(final ChatPostArgs item) throws Exception
    {
        return saveTextMessage(item);
    }

    Boolean loadOlderMessagePage(
            String chatId,
            int pageSize) throws Exception
    {
        return loadOlderMessages(chatId, pageSize, getEarliestMessageTime(chatId));
    }

    Boolean loadNewerChatPage(final int pageSize) throws Exception
    {
        // Uses the latest stored chat time as the cursor, so each page continues from the newest
        // chat already stored.
        return loadNewerChats(pageSize, getLatestChatTime());
    }

    void onOlderChatsLoaded(final int pageSize, Boolean hasOlderChats)
    {
        // Listeners hear of the loaded page before deciding whether to load older or newer chats.
        notifyChatsLoaded();

        // A null flag throws on unboxing here.
        if (hasOlderChats)
        {
            // A full page loads the next older page; otherwise newer chats load, which loops until
            // the earliest chat is reached or an error stops it.
            syncOlderChats(pageSize);
        }
        else
        {
            syncNewerChats(pageSize);
        }
    }

    /**
     * Like the other message-load error handlers below, drops the throwable and ends the chain
     * after notifying listeners.
     */
    void onOlderMessagesError(final String chatId, final Throwable e)
    {
        notifyMessagesLoadFailed(chatId);
    }

    void onEarliestCheckError(final String chatId, final Throwable e)
    {
        notifyMessagesLoadFailed(chatId);
    }

    void onNewerMessagesError(final String chatId, final Throwable e)
    {
        notifyMessagesLoadFailed(chatId);
    }

    /**
     * Worked cases: (true, true) notifies and loads the next page; (false, true) notifies and
     * stops; (true, false) loads the next page without notifying; (false, false) does nothing.
     */
    void onNewerMessagesLoaded(final String chatId, final int pageSize, final DatePair pair)
    {
        // First flag: more newer messages; second flag: any loaded. Both are applied independently.
        boolean hasNewerMessages = (Boolean) pair.getFirst();

        if ((Boolean) pair.getSecond())
        {
            notifyMessagesLoaded(chatId);
        }

        if (hasNewerMessages)
        {
            syncNewerMessages(chatId, pageSize);
        }
    }

    void onOlderMessagesLoaded(final String chatId, final int pageSize, final Boolean hasOlderMessages)
    {
        // Listeners hear of the loaded messages before the follow-up step, whichever branch runs.
        notifyMessagesLoaded(chatId);

        // Example: a page reporting more older messages loads the next older page; the first page
        // reporting none switches to newer paging, which continues only while newer pages report
        // more.
        if (hasOlderMessages)
        {
            syncOlderMessages(chatId, pageSize);
        }
        else
        {
            syncNewerMessages(chatId, pageSize);
        }
    }

    void onTextMessageSaved(ChatPostArgs item, final Boolean saved)
    {
        // On false nothing is notified or sent.
        if (saved)
        {
            notifyMessageAdded(item.chatId);
            sendPendingMessages(item.chatId);
        }
    }

    void onImageMessageSaved(ChatSendArgs item, final Boolean saved)
    {
        if (saved)
        {
            notifyMessageAdded(item.chatUid);
            sendPendingMessages(item.chatUid);
        }
    }

    void onMarkedForResend(final String messageId, final String chatId, final Boolean marked)
    {
        // Only when marking succeeds is the message announced as pending and a send started.
        if (marked)
        {
            notifyMessagePending(messageId);
            // Pending messages are sent for chatId, while messageId is the one marked pending.
            sendPendingMessages(chatId);
        }
    }

    void onEarliestMessageChecked(final String chatId, final int pageSize, final Boolean reachedEarliest)
    {
        // With every older message already stored, only newer ones are fetched; otherwise paging
        // goes backwards first and turns to newer messages once older pages run out.
        if (reachedEarliest)
        {
            syncNewerMessages(chatId, pageSize);
        }
        else
        {
            syncOlderMessages(chatId, pageSize);
        }
    }

    void onNewerChatsLoaded(final int pageSize, final Boolean hasNewerChats)
    {
        notifyChatsLoaded();

        // Only a full page of newer chats loads another page; otherwise the chain ends.
        if (hasNewerChats)
        {
            syncNewerChats(pageSize);
        }
    }
}
