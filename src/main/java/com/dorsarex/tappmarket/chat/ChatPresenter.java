/*
 * Connects a ChatView to chat data and chat actions. It subscribes to session events, and
 * handleEvent turns each known event type into a view call. It reads chat threads and messages
 * from ChatStore on the IO scheduler, fetches member info and marks chats read through
 * TappMarketService, and hands sends and resends to ChatService. Results are observed on the
 * Android main thread and reach the view only while one is attached, since detach sets it to null
 * and each view call checks for that. The selected chat id lives in ChatRepository: selectChat
 * sets it, reset clears it and onMessageSent reloads it.
 */
package com.dorsarex.tappmarket.chat;

import android.content.Context;
import android.net.Uri;

import com.dorsarex.tappmarket.chat.models.ChatMemberInfo;
import com.dorsarex.tappmarket.chat.schedule.ChatRepository;
import com.dorsarex.tappmarket.chat.store.ChatStore;
import com.dorsarex.tappmarket.chat.store.ChatThread;
import com.dorsarex.tappmarket.events.BaseEvent;
import com.dorsarex.tappmarket.events.EventBus;
import com.dorsarex.tappmarket.events.requests.CodeRequest;
import com.dorsarex.tappmarket.events.requests.ChatRequest;
import com.dorsarex.tappmarket.events.requests.IdRequest;
import com.dorsarex.tappmarket.events.requests.NameRequest;
import com.dorsarex.tappmarket.events.requests.PairRequest;
import com.dorsarex.tappmarket.application.UserRepository;
import com.dorsarex.tappmarket.models.user.User;
import com.dorsarex.tappmarket.network.TappMarketService;
import com.dorsarex.tappmarket.push.GcmPushListenerService;
import com.dorsarex.tappmarket.util.ImageUtils;
import com.dorsarex.tappmarket.util.DateRangeUtils.DateRange.DatePair;

import java.io.File;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

class ChatPresenter
{
    /**
     * Set by attachView and nulled by detach; every use below checks for null, so results that
     * arrive after detach are dropped.
     */
    private ChatView view;

    /**
     * Holds the subscriptions that detach cancels; clear, unlike unsubscribe, leaves the composite
     * usable, so a later attachView can add to it again.
     */
    private CompositeSubscription subscriptions = new CompositeSubscription();
    private TappMarketService service;
    private ChatRepository chatApi;
    private ChatStore chatStore;
    private EventBus session;
    private UserRepository userProvider;
    private Context context;

    /* package */ ChatPresenter(
            Context context,
            ChatRepository chatApi,
            ChatStore chatStore,
            EventBus session,
            UserRepository userProvider,
            TappMarketService service)
    {
        this.chatApi = chatApi;
        this.chatStore = chatStore;
        this.session = session;
        this.userProvider = userProvider;
        this.service = service;
        this.context = context;
    }

    // No-op error handlers; the errors are deliberately ignored.
    static void access$3000(Throwable ignored) {}

    static void access$3200(Throwable ignored) {}

    static void access$3300(Throwable ignored) {}

    public void detach()
    {
        view = null;
        subscriptions.clear();
    }

    public void attachView(ChatView view)
    {
        this.view = view;
        // Each call adds a new session subscription, so attaching twice without a detach in
        // between leaves two active.
        observeSession();
    }

    private void observeSession()
    {
        subscriptions.add(session.observe().subscribe(ForwardDataAction.create(this)));
    }

    /**
     * Checks the event's concrete type in a fixed order and acts on the first match; event types
     * not listed here, and any event that arrives while no view is attached, are ignored.
     */
    void handleEvent(BaseEvent event)
    {
        if (event instanceof CodeRequest)
        {
            if (view != null)
            {
                view.showEmptyState();
            }
        }
        else if (event instanceof ChatRequest)
        {
            ChatRequest chatRequest = (ChatRequest) event;

            if (view != null)
            {
                view.addMessage(chatRequest.chatId, chatRequest.sender);
            }
        }
        else if (event instanceof PairRequest)
        {
            PairRequest pairRequest = (PairRequest) event;

            if (view != null)
            {
                view.setStatus(pairRequest.first, pairRequest.second);
            }
        }
        else if (event instanceof NameRequest)
        {
            NameRequest nameRequest = (NameRequest) event;

            if (view != null)
            {
                view.showMessage(nameRequest.name);
            }
        }
        else if (event instanceof IdRequest)
        {
            if (view != null)
            {
                view.hideEmptyState();
            }
        }
    }

    void selectChat(String chatId)
    {
        chatApi.setChatId(chatId);
    }

    void loadOtherMember(long otherId)
    {
        // The network result is mapped, then delivered on the main thread; because the
        // subscription sits in subscriptions, detach stops delivery.
        subscriptions.add(service.getOtherMemberInfoInChat(otherId)
                .map(MapMemberInfoFunc.create(this))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ForwardResultAction.create(this), ReportFetchErrorAction.getInstance()));
    }

    void showMemberInfo(DatePair pair)
    {
        // The pair is raw, so a first element that is not a ChatMemberInfo or a second that is not
        // a User throws ClassCastException, and a null second element throws at user.userId.
        ChatMemberInfo member = (ChatMemberInfo) pair.getFirst();
        User user = (User) pair.getSecond();

        if (view != null)
        {
            view.showUpload(
                    member.getBalance(),
                    member.getRecentTransaction(),
                    member.isFromUser(user.userId),
                    member.getRecentTransactionCreatedAt(),
                    member.getLastSale(),
                    member.getLastSaleCreatedAt());
        }
    }

    DatePair toMemberWithUser(ChatMemberInfo member)
    {
        // The current user is read when the mapping runs, so the pair holds whatever
        // getCurrentUser returns at the moment the member info arrives.
        return new DatePair<>(member, userProvider.getCurrentUser());
    }


    // Start chat messaging methods

    void deleteFailedMessage(String messageId)
    {
        // The toast appears only when the store reports that the failed message was deleted; a
        // false result is silent.
        if (chatStore.deleteFailedMessage(messageId))
        {
            if (view != null)
            {
                view.showToast(messageId);
            }
        }
    }

    void loadChat(String chatId)
    {
        // The store read runs on Schedulers.io and its result comes back on the main thread.
        subscriptions.add(Observable.fromCallable(LoadByNameCallable.create(this, chatId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ListConsumer.create(this), DefaultErrorConsumer.create()));
    }

    void showError(Throwable e)
    {
        if (view != null)
        {
            view.showError(e);
        }
    }

    void markAsRead(String chatId)
    {
        // This subscription is not added to subscriptions, so detach does not cancel it and its
        // success callback can still run afterwards.
        service.markChatAsRead(chatId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ForwardVoidAction.create(this), ReportDefaultErrorAction.getInstance());
    }

    void showChat(ChatThread chat)
    {
        if (view != null)
        {
            view.showChat(chat);
        }
    }

    void disableInput()
    {
        if (view != null)
        {
            view.disableInput();
        }
    }

    void loadChatHistory(String otherId)
    {
        subscriptions.add(Observable.fromCallable(LoadStringCallable.create(this, otherId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ForwardMessageAction.create(this), ReportErrorAction.getInstance()));
    }

    ChatThread findMessage(String otherId) throws Exception
    {
        return chatStore.findChatByKey(otherId);
    }

    List findMessages(String otherId) throws Exception
    {
        return chatStore.getChatMessages(otherId);
    }

    void sendTextMessage(String chatId, String text)
    {
        // With no current user the method returns without sending and without telling the view.
        User to = userProvider.getCurrentUser();

        if (to != null)
        {
            ChatService.startSendMessage(context, to.userId, chatId, text);
        }
    }

    void sendImageMessage(String chatId, String message, Uri picture)
    {
        // Both inner observables emit once, so combineLatest emits a single user-and-file pair;
        // the current user is read right away on the calling thread, while the resize runs on the
        // IO scheduler.
        Observable.combineLatest(
                Observable.just(userProvider.getCurrentUser()),
                Observable.fromCallable(LoadByUriCallable.create(this, picture))
                        .subscribeOn(Schedulers.io()),
                UserFileCombiner.create())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(PairResultConsumer.create(this, chatId, message), LogErrorConsumer.create());
    }

    /* package */ File resizeImage(Uri picture) throws Exception
    {
        // Passes 1000 and 1000 as the size arguments; the caller gets the resulting file or the
        // thrown exception.
        return ImageUtils.resizeImageToFile(context, picture, 1000, 1000);
    }

    void sendCachedImage(String chatId, String message, DatePair<User, File> userFile)
    {
        // The cached file is handed over as a file-scheme URI string built by Uri.fromFile,
        // together with the user id from the pair's first element.
        ChatService.startSendImage(
                context,
                userFile.getFirst().userId,
                chatId,
                message,
                Uri.fromFile(userFile.getSecond()).toString());
    }

    void showMembers(List messages)
    {
        if (view != null)
        {
            view.showMessages(messages);
        }
    }

    void onMessageSent(Void aVoid)
    {
        // The answered request's new money status reaches the store, and the screen, by a reload.
        chatApi.loadChat(chatApi.getChatId(), 100);
        if (view != null)
        {
            view.enableInput();
        }
    }

    void sendAndNotify(String chatId)
    {
        // Reloads the chat with page size 100, then cancels any push notification for the same
        // chat id.
        chatApi.loadChat(chatId.toString(), 100);
        GcmPushListenerService.cancelChatNotification(context, chatId);
    }

    void resendMessage(String chatId, String messageId)
    {
        ChatService.startResendMessage(context, chatId, messageId);
    }

    void rejectTransfer(String chatId, String transferId)
    {
        // doOnSubscribe disables input as soon as the request is subscribed, before any response;
        // completion and errors come back on the main thread.
        subscriptions.add(service.rejectChatTransferRequest(chatId, transferId)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(DisableInputAction.create(this))
                .subscribe(ForwardCompletionAction.create(this), ErrorConsumer.create(this)));
    }

    void onMarkedRead(Void aVoid)
    {
        // After a chat is marked read, a chat-list sync runs with page size 100.
        chatApi.sync(100);
    }

    static void logImageError(Throwable ignored) {}

    void reset()
    {
        // Clears the repository's current chat id, which onMessageSent reads for its reload.
        chatApi.clearChatId();
    }

    static void logError(Throwable ignored) {}
}
