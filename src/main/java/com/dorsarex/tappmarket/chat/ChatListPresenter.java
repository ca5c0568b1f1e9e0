/*
 * Loads the stored chat threads off the main thread and hands them to an attached ChatCallback,
 * and reloads when a reset request arrives on the event bus. attachView must come first: it sets
 * the view, starts a load, subscribes to the bus and asks the repository to sync. detachView
 * clears the view and both bus subscriptions.
 */
package com.dorsarex.tappmarket.chat;

import com.dorsarex.tappmarket.chat.schedule.ChatRepository;
import com.dorsarex.tappmarket.chat.store.ChatStore;
import com.dorsarex.tappmarket.chat.store.ChatThread;
import com.dorsarex.tappmarket.events.BaseEvent;
import com.dorsarex.tappmarket.events.EventBus;

import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

class ChatListPresenter {
  private ChatCallback view;

  private EventBus eventBus;

  private ChatRepository repository;

  private ChatStore store;

  private Subscription resetSubscription;

  private Subscription refreshSubscription;

  ChatListPresenter(EventBus eventBus, ChatRepository repository, ChatStore store) {
    this.eventBus = eventBus;
    this.repository = repository;
    this.store = store;
  }

  /**
   * Reads store.getChats() on the io scheduler, splits the list with flatMap and gathers it again
   * with toList, so the subscriber receives a single list on the main thread; an empty store
   * yields an empty list. The Subscription returned here is not kept, so results that arrive after
   * detach rely on the view null checks.
   */
  private void fetchIssues() {
    Observable.fromCallable(LoadIssuesCallable.create(this))
      .flatMap(IssuesToObservable.getInstance())
      .toList()
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .doOnSubscribe(RefreshViewAction.create(this))
      .subscribe(createIssuesSubscriber());
  }

  private Subscriber<List<ChatThread>> createIssuesSubscriber() {
    return new Subscriber<List<ChatThread>>() {
      public void onListLoaded(List<ChatThread> issues) {
        if (view !=  null) {
          view.onListLoaded(issues);
        }
      }
      
      @Override public void onCompleted() {}
      
      @Override public void onError(Throwable e) {
        if (view != null) {
          view.onError(e);
        }
      }
      
      @Override public void onNext(List<ChatThread> types) {
        onListLoaded(types);
      }
    };
  }

  public void requestFirstPage() {
    repository.sync(100);
  }

  /**
   * Attaches the view and begins listening to Events.
   *
   * @param view - The view where to render the events.
   */
  public void attachView(ChatCallback view) {
    this.view = view;
    fetchIssues();

    resetSubscription = eventBus.observe()
      .filter(ResetRequestFilter.getInstance())
      .subscribe(ChatEventHandler.create(this));
    refreshSubscription = eventBus.observe()
      .filter(RefreshRequestFilter.getInstance())
      .subscribe(ViewEventHandler.create(this, view));
    requestFirstPage();
  }

  void handleEvent(ChatCallback view, BaseEvent event) {
    if (this.view != null) {
      // Acts only while a view is attached, then calls onError on the view passed in with a null
      // Throwable, so onError must accept null.
      view.onError((Throwable) null);
    }
  }

  /**
   * Detaches the associated view.
   */
  public void detachView() {
    this.view = null;
    if (resetSubscription != null) {
      resetSubscription.unsubscribe();
      resetSubscription = null;
    }
    if (refreshSubscription != null) {
      refreshSubscription.unsubscribe();
      refreshSubscription = null;
    }
  }

  void onRefreshEvent(BaseEvent event) {
    fetchIssues();
  }

  void refreshView() {
    if (view != null) {
      view.onDone();
    }
  }

  List loadIssues() throws Exception {
    return store.getChats();
  }
}
