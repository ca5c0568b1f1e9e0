/*
 * Connects the chat sync hooks of ChatSyncManager to the TappMarket server, the local ChatStore
 * and the EventBus. Each load method makes a blocking network call, converts the result with
 * ChatModelsMapper, saves it, and then moves the store's earliest or latest sync markers so the
 * next page can start where this one ended. The paging methods report more only when a full page
 * came back, and a short page of older items marks the earliest chat or message as reached. Notify
 * methods only post request events on the bus, and getOrCreateChatAsync is the one method here
 * that returns an Observable.
 */
package com.dorsarex.tappmarket.chat.schedule;

import android.net.Uri;
import android.webkit.MimeTypeMap;

import com.dorsarex.tappmarket.chat.models.Chat;
import com.dorsarex.tappmarket.chat.models.ChatMessage;
import com.dorsarex.tappmarket.chat.models.ChatModelsMapper;
import com.dorsarex.tappmarket.chat.models.ChatTextMessagePostBody;
import com.dorsarex.tappmarket.chat.store.ChatStore;
import com.dorsarex.tappmarket.chat.store.ChatThread;
import com.dorsarex.tappmarket.chat.store.StoredChatMessage;
import com.dorsarex.tappmarket.events.EventBus;
import com.dorsarex.tappmarket.events.requests.ChatRequest;
import com.dorsarex.tappmarket.events.requests.CodeRequest;
import com.dorsarex.tappmarket.events.requests.IdRequest;
import com.dorsarex.tappmarket.events.requests.NameRequest;
import com.dorsarex.tappmarket.events.requests.PairRequest;
import com.dorsarex.tappmarket.events.requests.RefreshRequest;
import com.dorsarex.tappmarket.events.requests.ResetRequest;
import com.dorsarex.tappmarket.events.requests.UuidRequest;
import com.dorsarex.tappmarket.network.TappMarketService;
import com.dorsarex.tappmarket.util.DateRangeUtils.DateRange;

import java.io.File;
import java.io.IOException;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.UUID;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Observable;
import rx.Scheduler;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ChatRepository extends ChatSyncManager {

    /**
     * Network client, local store and event bus, each set once in the constructor and then used
     * synchronously by the methods below.
     */
    private TappMarketService service;
    private ChatStore store;
    private EventBus eventBus;

    /**
     * The first scheduler handed to the superclass is always Schedulers.io(); the work and send
     * schedulers follow it in that order.
     */
    public ChatRepository(TappMarketService service, ChatStore chatsStore, EventBus bus, Scheduler workScheduler, Scheduler sendScheduler) {
        super(Schedulers.io(), workScheduler, sendScheduler);
        this.service = service;
        this.store = chatsStore;
        this.eventBus = bus;
    }

    @Override
    public StoredChatMessage postTextMessage(StoredChatMessage message) throws Exception {
        // The send runs on the calling thread through execute(), so it blocks; the message
        // returned by the server, not the local one, is mapped and returned.
        final ChatTextMessagePostBody body = new ChatTextMessagePostBody(message.text);
        return ChatModelsMapper.fromChatMessage(service.sendTextChatMessage(message.chatKey.toString(), body).execute().body());
    }

    public Observable<ChatThread> getOrCreateChatAsync(final long organizationId) {
        // fromCallable defers the store and network lookup until subscription, runs it on the
        // inherited ioScheduler and delivers the ChatThread on the Android main thread, so nothing
        // happens if the Observable is never subscribed.
        return Observable.fromCallable(ChatLoadTask.create(this, organizationId))
                .subscribeOn(ioScheduler)
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public void notifyMessageSent(String messageId, final StoredChatMessage message) {
        eventBus.post(new ChatRequest(messageId, message));
    }


    @Override
    public boolean loadOlderChats(int pageSize, long before) throws IOException {
        // Loads one page of chats older than before.
        List<Chat> chats = service.loadChatBefore(pageSize, before).execute().body();
        // Chats are saved in server order and sorted only after a successful save, so a failed
        // save returns false without touching any marker.
        boolean result = store.saveChats(ChatModelsMapper.fromChats(chats));
        if (result) {
            // Ascending by modifiedAt, so index 0 is the oldest chat and the last index the
            // newest; for example 300, 100, 200 become 100, 200, 300, setting earliest to 100 and
            // latest to 300.
            Collections.sort(chats, new ChatTimeComparator());
            if (!chats.isEmpty()) {
                store.setEarliestSyncedTimestamp(chats.get(0).modifiedAt);
                store.setLatestSyncedTimestamp(chats.get(chats.size() - 1).modifiedAt);
            }
            // a short page means there are no older chats left on the server
            result = chats.size() == pageSize;
            // With pageSize 20, a page of 20 returns true; a page of 7, or an empty page, returns
            // false and records that the earliest chat is reached.
            if (result == false) {
                store.setReachedEarliestChat();
            }
        }
        return result;
    }

    @Override
    public boolean loadOlderMessages(String key, int pageSize, long time) throws IOException {
        List<ChatMessage> messages = service.loadChatMessagesBefore(key, pageSize, time).execute().body();
        List<StoredChatMessage> stored = ChatModelsMapper.fromChatMessages(messages);
        // Sorting by updatedAt before the save means the store receives the page oldest first.
        Collections.sort(stored, new MessageTimeComparator());
        boolean result = store.saveMessages(stored);
        if (result) {
            // A full page, for example 25 of 25, returns true so more can be requested; fewer,
            // including none, marks this chat's earliest message as reached, while a failed save
            // returns false without marking.
            result = stored.size() == pageSize;
            if (result == false) {
                store.markReachedEarliestMessage(key);
            }
        }
        return result;
    }

    @Override
    public long getEarliestMessageTime(String key) {
        return store.getEarliestMessageModifiedAt(key);
    }

    /**
     * Checks the store first and calls the server only when no chat for this member id is stored;
     * after saving, the chat is read back with findChatByMemberId, so the result comes from the
     * store and never as the raw server Chat.
     */
    ChatThread getOrCreateChat(long organizationId) throws Exception {
        ChatThread stored = store.findChatByMemberId(organizationId);
        if (stored == null) {
            Chat chat = service.getOrCreateChat(organizationId).execute().body();
            store.saveChat(ChatModelsMapper.fromChat(chat));
            stored = store.findChatByMemberId(organizationId);
        }
        return stored;
    }

    @Override
    public StoredChatMessage postImageMessage(StoredChatMessage message) throws Exception {
        // The MIME type comes from the URI's file extension, for example a path ending in .jpg
        // gives jpg and then image/jpeg; the text travels as a separate text/plain part.
        String extension = MimeTypeMap.getFileExtensionFromUrl(Uri.parse(message.pictureUri).toString());
        String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        // The file is opened from the URI's path component, so pictureUri has to name a local
        // file.
        File file = new File(Uri.parse(message.pictureUri).getPath());
        RequestBody mediaFile = RequestBody.create(MediaType.parse(mimeType), file);
        RequestBody text = RequestBody.create(MediaType.parse("text/plain"), message.text);
        ChatMessage processedMessage = service.sendImageChatMessage(message.chatKey.toString(), mediaFile, text).execute().body();
        // Deletion happens only after execute() returns; if the upload throws, this line is
        // skipped and the file stays.
        file.delete();
        return ChatModelsMapper.fromChatMessage(processedMessage);
    }

    @Override
    public DateRange.DatePair<Boolean, Boolean> loadNewerMessages(String key, int count, long version) throws IOException {
        List<ChatMessage> messages = service.loadChatMessagesSince(key, count, version).execute().body();
        List<StoredChatMessage> stored = ChatModelsMapper.fromChatMessages(messages);
        // notEmpty is taken before the save, so it reports whether the server sent anything even
        // when saving fails.
        boolean notEmpty = !stored.isEmpty();
        Collections.sort(stored, new MessageTimeComparator());
        boolean more = false;
        if (store.saveMessages(stored) && !stored.isEmpty()) {
            StoredChatMessage lastMessage = stored.get(stored.size() - 1);
            long serverTimestamp = lastMessage.updatedAt;
            // The newest message's updatedAt becomes the chat's latest sync point, the value
            // getLatestMessageTime reads back.
            store.setLatestSyncedAt(key, serverTimestamp);
            more = stored.size() == count;
        }
        // With count 50 and a successful save, 50 messages give (true, true), 12 give (false,
        // true) and none give (false, false).
        return new DateRange.DatePair<>(more, notEmpty);
    }

    @Override
    public boolean loadNewerChats(int count, long version) throws IOException {
        List<Chat> chats = service.loadChatSince(count, version).execute().body();
        boolean more = false;
        Collections.sort(chats, new ChatTimeComparator());
        // Sorting happens before the save here, unlike loadOlderChats; the latest timestamp advances
        // only when the save succeeds and the page is non-empty.
        if (store.saveChats(ChatModelsMapper.fromChats(chats)) && !chats.isEmpty()) {
            Chat lastChat = chats.get(chats.size() - 1);
            store.setLatestSyncedTimestamp(lastChat.modifiedAt);
            // With count 30, exactly 30 chats returns true; a shorter page returns false but,
            // unlike loadOlderChats, marks nothing as reached.
            more = chats.size() == count;
        }
        return more;
    }

    @Override
    public boolean saveImageMessage(ChatSendArgs item) {
        // Only TimedChatSendArgs fits this cast; any other ChatSendArgs type throws
        // ClassCastException. Its timestamp is used for the outgoing picture, which is only saved
        // locally here.
        TimedChatSendArgs args = (TimedChatSendArgs) item;
        StoredChatMessage message = StoredChatMessage.newOutgoingPictureMessage(args.chatUid, args.timestamp, args.text, args.fileUrl);
        return store.saveMessage(message);
    }

    @Override
    public boolean saveTextMessage(ChatPostArgs item) {
        // Only TimedChatPostArgs fits this cast; its timestamp is used for the outgoing text
        // message, which is only saved locally here.
        TimedChatPostArgs args = (TimedChatPostArgs) item;
        StoredChatMessage message = StoredChatMessage.newOutgoingTextMessage(args.chatId, args.timestamp, args.text);
        return store.saveMessage(message);
    }

    @Override
    public boolean replaceMessage(String messageId, StoredChatMessage message) {
        return store.replaceMessage(messageId, message);
    }

    @Override
    public long getLatestMessageTime(String key) {
        return store.getLatestSyncedAt(key);
    }

    @Override
    public boolean hasReachedEarliestChat() {
        return store.hasReachedEarliestChat();
    }

    @Override
    public void notifyChatsLoaded() {
        eventBus.post(new ResetRequest());
    }

    @Override
    public void notifyMessagesLoaded(String chatId) {
        // chatId has to be a UUID string; otherwise UUID.fromString throws
        // IllegalArgumentException and nothing is posted.
        eventBus.post(new IdRequest(UUID.fromString(chatId)));
    }

    @Override
    public void notifyChatsLoadFailed() {
        eventBus.post(new RefreshRequest());
    }

    @Override
    public void notifyMessagesLoadFailed(String chatId) {
        // Same UUID requirement as notifyMessagesLoaded; a malformed id throws before the failure
        // event is posted.
        eventBus.post(new UuidRequest(UUID.fromString(chatId)));
    }

    @Override
    protected long getEarliestChatTime() {
        return store.getEarliestSyncedTimestamp();
    }

    @Override
    public boolean hasReachedEarliestMessage(String key) {
        return store.hasReachedEarliestMessage(key);
    }

    @Override
    public long getLatestChatTime() {
        return store.getLatestSyncedTimestamp();
    }

    @Override
    public void notifyMessagePending(String messageId) {
        eventBus.post(new PairRequest(messageId, "pending"));
    }

    @Override
    public boolean retryFailedMessage(String messageId) {
        return store.retryFailedMessage(messageId);
    }

    @Override
    public void notifyMessageAdded(String key) {
        eventBus.post(new CodeRequest(key));
    }

    @Override
    public List<StoredChatMessage> loadPendingMessages(String key) {
        return store.getPendingMessages(key);
    }

    @Override
    public void failPendingMessages(String chatId) {
        // Pending messages are marked failed before the NameRequest is posted.
        store.markPendingMessagesFailed();
        eventBus.post(new NameRequest(chatId));
    }


    /**
     * Orders messages oldest first by updatedAt; explicit comparisons keep the sign right for any
     * two long values, and equal times return 0, so the stable Collections.sort keeps their server
     * order.
     */
    private static class MessageTimeComparator implements Comparator<StoredChatMessage> {

        @Override
        public int compare(StoredChatMessage lhs, StoredChatMessage rhs) {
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
     * Same ascending order for Chat by modifiedAt, and public so it can be used outside this
     * class.
     */
    public static class ChatTimeComparator implements Comparator<Chat> {

        @Override
        public int compare(Chat lhs, Chat rhs) {
            if (lhs.modifiedAt < rhs.modifiedAt) {
                return -1;
            } else if (lhs.modifiedAt > rhs.modifiedAt) {
                return +1;
            } else {
                return 0;
            }
        }
    }

}
