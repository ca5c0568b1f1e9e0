/*
 * Holds the username in a BehaviorSubject and drives a PasswordResetContract.View from it.
 * attachView subscribes a validation action that enables reset only for a non-empty name, and
 * detachView drops the view and unsubscribes. requestReset sends the latest username with the
 * formatted locale to the service and reports loading, success or error on the main thread. Each
 * callback checks for a null view, so results that arrive after detach are dropped.
 */
package com.dorsarex.tappmarket.ui.passwordReset;

import com.dorsarex.tappmarket.models.user.PasswordReset;
import com.dorsarex.tappmarket.network.TappMarketService;
import com.dorsarex.tappmarket.util.LocaleUtils;

import java.util.Locale;

import rx.android.schedulers.AndroidSchedulers;
import rx.subjects.BehaviorSubject;
import rx.subscriptions.CompositeSubscription;

public class PasswordResetPresenter implements PasswordResetContract.Presenter {
    private final TappMarketService service;
    private final Locale locale;

    private PasswordResetContract.View view;
    /**
     * Starting with an empty name means validation runs at once on attach and disables the button
     * before any text arrives.
     */
    private BehaviorSubject<String> usernameSubject = BehaviorSubject.create("");
    private CompositeSubscription subscriptions;

    PasswordResetPresenter(TappMarketService service, Locale locale) {
        this.service = service;
        this.locale = locale;
    }

    @Override
    public void detachView() {
        view = null;
        if (subscriptions != null && !subscriptions.isUnsubscribed()) {
            subscriptions.unsubscribe();
        }
    }

    @Override
    public void attachView(PasswordResetContract.View view) {
        this.view = view;
        // Unsubscribing any previous set first avoids two validation subscriptions when attach is
        // called twice without a detach.
        if (subscriptions != null && !subscriptions.isUnsubscribed()) {
            subscriptions.unsubscribe();
        }
        subscriptions = new CompositeSubscription();
        subscriptions.add(usernameSubject.observeOn(AndroidSchedulers.mainThread()).subscribe(UsernameValidationAction.create(this)));
    }

    @Override
    public void setUsername(String username) {
        usernameSubject.onNext(username);
    }

    void onError(Throwable t) {
        if (view != null) {
            view.showError(t);
        }
    }

    void onResetSuccess(Void aVoid) {
        if (view != null) {
            view.showSuccess();
        }
    }

    @Override
    public void requestReset() {
        final String username = usernameSubject.getValue();
        PasswordReset passwordReset = new PasswordReset(username, LocaleUtils.formatLocale(locale));
        // The request is added to the same subscriptions, so detachView also cancels a reset that
        // is still running.
        subscriptions.add(service.passwordReset(passwordReset).observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(ResetStartAction.create(this)).subscribe(
                        ResetSuccessAction.create(this),
                        ResetErrorAction.create(this)));
    }

    void validateUsername(String username) {
        if (view != null) {
            view.setResetEnabled(username.length() > 0);
        }
    }

    void onResetStarted() {
        if (view != null) {
            view.showLoading();
        }
    }
}
