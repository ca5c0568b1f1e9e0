/*
 * Runs support-issue sync through the same ChatSyncManager hooks as chats, mapping server issues
 * and messages into the SupportIssueStore and posting response events on the EventBus. Load
 * methods fetch a page with a blocking call, save it, then move the store's earliest or latest
 * timestamps; older-page loads mark the earliest issue or message as reached when a page comes
 * back short. Messages are ordered and tracked by createdAt, while issues use updatedAt. Two paths
 * run on the inherited ioScheduler with results on the main thread: issue creation, and marking an
 * issue read, which also cancels the support push notification.
 */
package com.dorsarex.tappmarket.chat.schedule;

import android.content.Context;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import com.dorsarex.tappmarket.chat.models.ChatModelsMapper;
import com.dorsarex.tappmarket.chat.models.SupportIssue;
import com.dorsarex.tappmarket.chat.models.SupportMessage;
import com.dorsarex.tappmarket.chat.models.SupportModelsMapper;
import com.dorsarex.tappmarket.chat.store.StoredChatMessage;
import com.dorsarex.tappmarket.chat.store.SupportIssueStore;
import com.dorsarex.tappmarket.events.ClearEvent;
import com.dorsarex.tappmarket.events.EventBus;
import com.dorsarex.tappmarket.events.responses.ChatResponse;
import com.dorsarex.tappmarket.events.responses.CodeResponse;
import com.dorsarex.tappmarket.events.responses.EmptyResponse;
import com.dorsarex.tappmarket.events.responses.MessageResponse;
import com.dorsarex.tappmarket.events.responses.PairResponse;
import com.dorsarex.tappmarket.events.responses.TextResponse;
import com.dorsarex.tappmarket.models.support.CreateSupportIssueRequest;
import com.dorsarex.tappmarket.network.TappMarketService;
import com.dorsarex.tappmarket.push.GcmPushListenerService;
import com.dorsarex.tappmarket.util.DateRangeUtils.DateRange;
import com.dorsarex.tappmarket.rx.NoOpObserver;

import java.io.File;
import java.io.IOException;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.Callable;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Observable;
import rx.Scheduler;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SupportRepository extends ChatSyncManager {

    /**
     * Used only to cancel the support notification in markIssueReadAsync.
     */
    private Context context;
    private SupportIssueStore store;
    private TappMarketService service;
    private EventBus eventBus;

    public SupportRepository(Context context, Scheduler sendScheduler, Scheduler workScheduler, TappMarketService service, SupportIssueStore store, EventBus bus) {
        // Constructor order differs from ChatRepository: workScheduler goes second and
        // sendScheduler third to the superclass.
        super(Schedulers.io(), workScheduler, sendScheduler);
        this.context = context;
        this.store = store;
        this.service = service;
        this.eventBus = bus;
    }

    @Override
    public StoredChatMessage postTextMessage(StoredChatMessage message) throws Exception {
        // Unlike the chat version, chatKey is passed as is and the whole stored message is mapped
        // into the request; the call blocks on execute().
        return ChatModelsMapper.fromSupportMessage(service.postSupportTextMessage(message.chatKey, SupportModelsMapper.mapSupportMessage(message)).execute().body());
    }

    public Observable<SupportIssue> createSupportIssueAsync(final CreateSupportIssueRequest issue) {
        // Nothing runs until subscription; the request then executes on ioScheduler and the
        // created issue arrives on the main thread.
        return Observable.fromCallable(SupportIssueCreateTask.create(this, issue))
                .subscribeOn(ioScheduler)
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public void notifyMessageSent(String messageId, final StoredChatMessage message) {
        eventBus.post(new ChatResponse(messageId, message));
    }

    @Override
    public boolean loadOlderChats(int count, long earliestUpdateTime) throws IOException {
        List<SupportIssue> issues = service.loadSupportIssuesBefore(count, earliestUpdateTime).execute().body();
        // Issues are saved in server order and sorted only after a successful save; a failed save
        // returns false and leaves every marker unchanged.
        boolean result = store.saveIssues(issues);
        if (result) {
            // Ascending by updatedAt, for example 50, 10, 30 becomes 10, 30, 50, so the earliest
            // marker gets 10 and the latest 50.
            Collections.sort(issues, new SupportIssueTimeComparator());
            if (!issues.isEmpty()) {
                store.setEarliestUpdatedTimestamp(issues.get(0).updatedAt);
                store.setLatestUpdatedTimestamp(issues.get(issues.size() - 1).updatedAt);
            }
            // a short page means there are no older issues left on the server
            result = issues.size() == count;
            // With count 20, a page of 20 returns true; 5 issues or none return false and record
            // that the earliest issue is reached.
            if (!result) {
                store.setReachedEarliestIssue();
            }
        }
        return result;
    }

    @Override
    public boolean loadOlderMessages(String key, int targetCount, long earliestMessageTime) throws IOException {
        List<SupportMessage> messages = service.loadSupportMessagesBefore(key, targetCount, earliestMessageTime).execute().body();
        List<StoredChatMessage> filtered = ChatModelsMapper.fromSupportMessages(messages);
        // Sorted by createdAt, where ChatRepository sorts messages by updatedAt, so the store
        // receives the page oldest first.
        Collections.sort(filtered, new SupportMessageTimeComparator());
        boolean result = store.saveMessages(filtered);
        if (result) {
            // A full page returns true; a short page returns false and only calls
            // store.markReachedEarliestMessage, whose result is ignored.
            result = filtered.size() == targetCount;
            if (!result) {
                store.markReachedEarliestMessage(key);
            }
        }
        return result;
    }

    @Override
    public long getEarliestMessageTime(String key) {
        // The earliest stored message time is where loading older messages starts.
        return store.getEarliestMessageTime(key);
    }

    @Override
    public StoredChatMessage postImageMessage(StoredChatMessage message) throws Exception {
        // Same upload steps as the chat version: MIME type from the URI extension, file from the
        // URI path, caption as text/plain.
        String extension = MimeTypeMap.getFileExtensionFromUrl(Uri.parse(message.pictureUri).toString());
        String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        File file = new File(Uri.parse(message.pictureUri).getPath());
        RequestBody mediaFile = RequestBody.create(MediaType.parse(mimeType), file);
        RequestBody text = RequestBody.create(MediaType.parse("text/plain"), message.text);
        SupportMessage processedMessage = service.postSupportImageMessage(message.chatKey.toString(), mediaFile, text).execute().body();
        // Deletion happens only after execute() returns; an upload that throws leaves the file in
        // place.
        file.delete();
        return ChatModelsMapper.fromSupportMessage(processedMessage);
    }


    /**
     * Blocking create: the server's issue is saved locally and that same server object is returned
     * rather than one read back from the store.
     */
    SupportIssue createSupportIssue(CreateSupportIssueRequest model) throws Exception {
        SupportIssue issue = service.createNewSupportIssue(model).execute().body();
        store.saveIssue(issue);
        return issue;
    }

    @Override
    public DateRange.DatePair<Boolean, Boolean> loadNewerMessages(String key, int count, long version) throws IOException {
        List<SupportMessage> messages = service.loadSupportMessagesSince(key, count, version).execute().body();
        List<StoredChatMessage> stored = ChatModelsMapper.fromSupportMessages(messages);
        // Computed before the save, so it reflects what the server sent even if saving fails.
        boolean notEmpty = !stored.isEmpty();
        Collections.sort(stored, new SupportMessageTimeComparator());
        boolean more = false;
        if (store.saveMessages(stored) && !stored.isEmpty()) {
            StoredChatMessage lastMessage = stored.get(stored.size() - 1);
            // createdAt of the newest message becomes the refresh time that getLatestMessageTime
            // returns; with count 40 and a successful save, 40 messages give (true, true) and 9
            // give (false, true).
            long serverTimestamp = lastMessage.createdAt;
            store.updateLatestRefreshTime(key, serverTimestamp);
            more = stored.size() == count;
        }
        return new DateRange.DatePair<>(more, notEmpty);
    }

    @Override
    public boolean loadNewerChats(int count, long version) throws IOException {
        List<SupportIssue> issues = service.loadSupportIssuesSince(count, version).execute().body();
        boolean result = false;
        // True only when the save succeeds and the page is non-empty and full; a short page marks
        // nothing as reached here.
        if (store.saveIssues(issues)) {
            Collections.sort(issues, new SupportIssueTimeComparator());
            if (!issues.isEmpty()) {
                SupportIssue lastIssue = issues.get(issues.size() - 1);
                store.setLatestUpdatedTimestamp(lastIssue.updatedAt);
                result = issues.size() == count;
            }
        }

        return result;
    }

    @Override
    public boolean saveImageMessage(ChatSendArgs item) {
        // Requires SimpleChatSendArgs, or the cast throws ClassCastException; the message is built
        // as an incoming picture with no caller timestamp and only saved locally.
        SimpleChatSendArgs args = (SimpleChatSendArgs) item;
        StoredChatMessage message = StoredChatMessage.newIncomingPictureMessage(args.chatUid, args.text, args.fileUrl);
        return store.saveMessage(message);
    }

    @Override
    public boolean saveTextMessage(ChatPostArgs item) {
        // Requires SimpleChatPostArgs; builds an incoming text message with no caller timestamp
        // and only saves it locally.
        SimpleChatPostArgs args = (SimpleChatPostArgs) item;
        StoredChatMessage message = StoredChatMessage.newIncomingTextMessage(args.chatId, args.text);
        return store.saveMessage(message);
    }

    @Override
    public boolean replaceMessage(String messageId, StoredChatMessage message) {
        return store.replaceMessage(messageId, message);
    }

    @Override
    public long getLatestMessageTime(String key) {
        // Returns the refresh time written by loadNewerMessages for this issue.
        return store.getLatestRefreshTime(key);
    }

    @Override
    public boolean hasReachedEarliestChat() {
        return store.hasReachedEarliestIssue();
    }

    @Override
    public void notifyChatsLoaded() {
        eventBus.post(new EmptyResponse());
    }

    @Override
    public void notifyMessagesLoaded(String key) {
        eventBus.post(new CodeResponse(key));
    }

    @Override
    public void notifyChatsLoadFailed() {
        eventBus.post(new ClearEvent());
    }

    @Override
    public void notifyMessagesLoadFailed(String key) {
        // Both load-failure hooks post the same ClearEvent, and the key is not used.
        eventBus.post(new ClearEvent());
    }

    @Override
    protected long getEarliestChatTime() {
        return store.getEarliestUpdatedTimestamp();
    }

    @Override
    public boolean hasReachedEarliestMessage(String key) {
        return store.hasReachedEarliestMessage(key);
    }

    @Override
    protected long getLatestChatTime() {
        return store.getLatestUpdatedTimestamp();
    }

    @Override
    public void notifyMessagePending(String messageId) {
        eventBus.post(new PairResponse(messageId, "pending"));
    }

    @Override
    public boolean retryFailedMessage(String messageId) {
        // Retrying only marks the message pending again in the store.
        return store.markMessagePending(messageId);
    }

    @Override
    public void notifyMessageAdded(String key) {
        eventBus.post(new MessageResponse(key));
    }

    @Override
    public List<StoredChatMessage> loadPendingMessages(String key) {
        // The key is ignored and every pending message, of any issue, is returned.
        return store.getPendingMessages();
    }

    @Override
    public void failPendingMessages(String key) {
        // The store update comes first, then the TextResponse is posted with the issue key.
        store.markPendingMessagesFailed();
        eventBus.post(new TextResponse(key));
    }


    /**
     * Orders issues oldest first by updatedAt; explicit comparisons keep the sign right for any
     * long values, and ties return 0 so stable sorting keeps server order.
     */
    private static class SupportIssueTimeComparator implements Comparator<SupportIssue> {

        @Override
        public int compare(SupportIssue lhs, SupportIssue rhs) {
            if (lhs.updatedAt < rhs.updatedAt) {
                return -1;
            } else if (lhs.updatedAt > rhs.updatedAt) {
                return +1;
            } else {
                return 0;
            }
        }

    }

    /**
     * Orders messages oldest first by createdAt, the field this repository uses for message times.
     */
    private static class SupportMessageTimeComparator implements Comparator<StoredChatMessage> {

        @Override
        public int compare(StoredChatMessage lhs, StoredChatMessage rhs) {
            if (lhs.createdAt < rhs.createdAt) {
                return -1;
            } else if (lhs.createdAt > rhs.createdAt) {
                return +1;
            } else {
                return 0;
            }
        }

    }

    /**
     * Subscribes at once and returns nothing to the caller; only onError is overridden here, so a
     * failure anywhere in the async chain posts a ClearEvent.
     */
    public void markIssueRead(String uuid) {
        markIssueReadAsync(uuid)
                .subscribe(new NoOpObserver<Void>() {
                    @Override
                    public void onError(Throwable t) {
                        eventBus.post(new ClearEvent());
                    }
                });
    }

    private Observable<Void> markIssueReadAsync(final String uuid) {
        return Observable.fromCallable(new Callable<Void>() {

            @Override
            public Void call() throws Exception {
                boolean alreadyRead = store.isIssueRead(uuid);
                // only tell the server and drop the notification when the issue is not yet read locally
                if (!alreadyRead) {
                    // If execute() throws, the flag clearing, notification cancel and event post
                    // are skipped and the error reaches markIssueRead's onError; the response
                    // itself is not inspected.
                    service.setSupportIssueRead(uuid, "")
                            .execute();
                    store.clearNewMessageFlag(uuid);
                    GcmPushListenerService.cancelSupportNotification(context);
                    eventBus.post(new EmptyResponse());
                }
                return null;
            }
        })
                .subscribeOn(ioScheduler)
                .observeOn(AndroidSchedulers.mainThread());
    }

}
