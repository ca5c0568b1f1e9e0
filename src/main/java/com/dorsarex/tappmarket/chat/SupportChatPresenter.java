/*
 * Drives one support chat screen, with the view supplied separately through setView. attach
 * records the chat id, subscribes to the EventBus, loads stored history off the main thread, asks
 * the repository to load and sync messages, marks the chat read and registers it as current.
 * detach undoes the registration, marks the chat read again, forgets the view and cancels the
 * tracked Rx work. Events are dispatched by type to view methods, and an EmptyResponse reloads the
 * issue for the current chat. Sending and resending go to ChatService with the context.
 */
package com.dorsarex.tappmarket.chat;

import android.content.Context;
import android.net.Uri;

import com.dorsarex.tappmarket.chat.models.SupportIssue;
import com.dorsarex.tappmarket.chat.schedule.SupportRepository;
import com.dorsarex.tappmarket.chat.store.StoredChatMessage;
import com.dorsarex.tappmarket.chat.store.SupportIssueStore;
import com.dorsarex.tappmarket.events.BaseEvent;
import com.dorsarex.tappmarket.events.EventBus;
import com.dorsarex.tappmarket.events.responses.ChatResponse;
import com.dorsarex.tappmarket.events.responses.CodeResponse;
import com.dorsarex.tappmarket.events.responses.EmptyResponse;
import com.dorsarex.tappmarket.events.responses.MessageResponse;
import com.dorsarex.tappmarket.events.responses.PairResponse;
import com.dorsarex.tappmarket.events.responses.TextResponse;
import com.dorsarex.tappmarket.models.transferHistory.BankDepositTransferHistoryEntry;
import com.dorsarex.tappmarket.network.TappMarketService;
import com.dorsarex.tappmarket.ui.saleStatus.PaymentStatusActivity;
import com.dorsarex.tappmarket.util.ImageUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

class SupportChatPresenter {

    private static final String TAG = SupportChatPresenter.class.getSimpleName();
    private final SupportIssueStore issueStore;
    private EventBus eventBus;
    private SupportChatView view;
    private Context context;
    private SupportRepository supportRepository;
    private TappMarketService service;

    /**
     * The subscription is replaced after each unsubscribe, since an unsubscribed
     * CompositeSubscription would cancel anything added to it later.
     */
    private CompositeSubscription subscriptions = new CompositeSubscription();
    /**
     * The chat being shown. It is null before attach and after detach.
     */
    private String chatId;

    SupportChatPresenter(
            Context context, TappMarketService service,
            SupportRepository supportRepository, SupportIssueStore issueStore,
            EventBus eventBus
    ) {
        this.context = context;
        this.service = service;
        this.supportRepository = supportRepository;
        this.issueStore = issueStore;
        this.eventBus = eventBus;
    }

    private void resetSubscriptions() {
        subscriptions.unsubscribe();
        subscriptions = new CompositeSubscription();
    }

    public void detach() {
        // The repository forgets the current chat first. markAsRead then needs chatId, so it must
        // run before the field is nulled on the next line.
        supportRepository.clearChatId();
        markAsRead(chatId);
        chatId = null;
        // The view is dropped before cancelling, so any late main-thread callback meets the null
        // checks.
        setView(null);
        resetSubscriptions();
    }

    public void setView(SupportChatView view) {
        this.view = view;
    }

    /**
     * chatId is set first because loadSupportIssues and sendImage read the field instead of taking
     * a parameter.
     */
    public void attach(String chatId) {
        this.chatId = chatId;
        subscribeToEvents();
        // loadChatHistory returns as soon as it has subscribed, so the repository calls below
        // start without waiting for the stored history.
        loadChatHistory(chatId);
        loadMessages(chatId);
        markAsRead(chatId);
        supportRepository.setChatId(chatId);
        loadRecentMessages();
    }

    private void loadMessages(String chatId) {
        // Passes the chat id with a limit of 100.
        supportRepository.loadChat(chatId, 100);
    }

    private void subscribeToEvents() {
        subscriptions.add(
                eventBus.observe()
                        .subscribe(HandleEventAction.create(this))
        );
    }

    void handleEvent(BaseEvent response) {
        // Each event type maps to one action, and events of any other type are ignored. The
        // display branches skip a detached view.
        if (response instanceof MessageResponse) {
            MessageResponse response1 = (MessageResponse) response;
            if (view != null) {
                view.showMessage(response1.message);
            }
        } else if (response instanceof ChatResponse) {
            ChatResponse response1 = (ChatResponse) response;
            if (view != null) {
                view.showChatMessage(response1.chatId, response1.sender);
            }
        } else if (response instanceof PairResponse) {
            PairResponse response1 = (PairResponse) response;
            if (view != null) {
                view.showChatInfo(response1.first, response1.second);
            }
        } else if (response instanceof TextResponse) {
            TextResponse response1 = (TextResponse) response;
            if (view != null) {
                view.showText(response1.text);
            }
        } else if (response instanceof CodeResponse) {
            CodeResponse response1 = (CodeResponse) response;
            if (view != null) {
                view.showCode(response1.code);
            }
        } else if (response instanceof EmptyResponse) {
            // Reloads the current chat's issue, reading chatId and view at this moment rather than
            // at attach.
            loadSupportIssues();
        }
    }

    private void loadRecentMessages() {
        supportRepository.sync(100);
    }

    private void markAsRead(String chatId) {
        supportRepository.markIssueRead(chatId);
    }

    void showLoadingState() {
        if (null != view) {
            view.showLoading();
        }
    }

    void notifyStarted() {
        if (view != null) {
            view.onStarted();
        }
    }

    File resizeImage(Uri uri) throws Exception {
        // Passes 1000 and 1000 as the size arguments. The work runs on the calling thread, which
        // sendImage arranges to be an io thread.
        return ImageUtils.resizeImageToFile(context, uri, 1000, 1000);
    }

    /**
     * This subscription is not added to subscriptions, so detach() does not cancel an image still
     * being resized. sendFile then runs with the chatId that was current when the image was sent.
     */
    void sendImage(String messageId, Uri uri) {
        Observable.fromCallable(ResizeImageCallable.create(this, uri))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(SendImageAction.create(this, chatId, messageId), ErrorLogAction.create());
    }

    void sendFile(String chatId, String messageId, File file) {
        // The file reaches ChatService as the string form of the Uri built from its path.
        ChatService.startSendSupportImage(context, chatId, messageId, Uri.fromFile(file).toString());
    }

    /**
     * The parameter order here is event then chatId, while ChatService receives chatId first.
     */
    void sendMessage(String event, String chatId) {
        ChatService.startSendSupportMessage(context, chatId, event);
    }

    /**
     * getMessagesForIssue runs when the Observable is subscribed, so subscribeOn(io) moves this
     * read off the calling thread and its failures reach onError.
     */
    void loadChatHistory(final String chatId) {
        subscriptions.add(
                Observable.fromCallable(new Callable<Object>() {
                    @Override
                    public Object call() throws Exception {
                        return issueStore.getMessagesForIssue(chatId);
                    }
                })
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe(NotifyStartedAction.create(this))
                        .subscribe(new ChatHistorySubscriber())

        );
    }

    void resendMessage(String issueId, String messageId) {
        // A resend is identified only by issue id and message id; the chatId field is not used.
        ChatService.startResendSupportMessage(context, issueId, messageId);
    }

    static void ignoreError(Throwable throwable) {
        // Failures while preparing an image are not reported.
    }


    void openPaymentStatus(Context context, String transferId) {
        // Uses the context passed in, not the presenter's own context field.
        PaymentStatusActivity.start(context, transferId);
    }

    void loadBankTransfer(String transferId) {
        subscriptions.add(
                service.getBankTransfer(transferId)
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe(LoadingAction.create(this))
                        .subscribe(new BankTransferSubscriber())
        );
    }

    void deleteFailedMessage(String messageId) {
        // The view removes the message only when the store reports it deleted; a false result
        // changes nothing on screen.
        if (issueStore.deleteFailedMessage(messageId)) {
            if (view != null) {
                view.removeMessage(messageId);
            }
        }
    }

    /**
     * getIssue runs eagerly on the caller's thread. HideLoadingAction holds the view as it was at
     * call time, so a null view then would throw on subscribe.
     */
    private void loadSupportIssues() {
        subscriptions.add(
                Observable.just(issueStore.getIssue(chatId))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe(HideLoadingAction.create(this.view))
                        .subscribe(new IssuesSubscriber())
        );
    }

    /**
     * Raw Subscriber, so onNext casts its argument to the list type that the callable returns.
     */
    @SuppressWarnings("WeakerAccess")
    private final class ChatHistorySubscriber extends Subscriber {

        public void handleMessages(List<StoredChatMessage> messages) {
            if (view != null) {
                view.showMessages(messages);
            }
        }

        @Override
        public void onCompleted() {
            // no-op
        }

        @Override
        public void onError(Throwable e) {
            if (view != null) {
                // A failed history read shows an empty list rather than an error.
                view.showMessages(new ArrayList<>());
            }
        }

        @Override
        @SuppressWarnings("unchecked")
        public void onNext(Object o) {
            handleMessages((List<StoredChatMessage>) o);
        }
    }

    @SuppressWarnings("WeakerAccess")
    private final class IssuesSubscriber extends Subscriber {
        public void handleIssue(SupportIssue supportIssue) {
            if (view != null) {
                view.showIssue(supportIssue);
            }
        }

        @Override
        public void onCompleted() {
            // no-op
        }

        @Override
        public void onError(Throwable e) {
            // A failed issue load is reported through showIssuesError.
            if (view != null) {
                view.showIssuesError();
            }
        }

        @Override
        public void onNext(Object o) {
            handleIssue((SupportIssue) o);
        }
    }

    @SuppressWarnings("WeakerAccess")
    private final class BankTransferSubscriber extends Subscriber {
        public void handleTransfer(BankDepositTransferHistoryEntry bankDeposit) {
            if (view != null) {
                view.showBankTransfer(bankDeposit);
            }
        }

        @Override
        public void onCompleted() {
            // no-op
        }

        @Override
        public void onError(Throwable e) {
            if (view != null) {
                view.showBankTransferError();
            }
        }

        @Override
        public void onNext(Object o) {
            handleTransfer((BankDepositTransferHistoryEntry) o);
        }
    }
}
