/*
 * A base RxFragment that forwards UI state changes to its host activity and wires shared lifecycle
 * behaviour. Observables passed through transformer() are moved to the main thread and
 * unsubscribed by RxLifecycle at the matching lifecycle event. Views bound with bindViews are
 * released in onDestroyView. Loading, overlay, error and dialog calls reach the activity only when
 * it implements the matching type; otherwise they do nothing. Screen views are reported from both
 * onResume and setUserVisibleHint, but only when the fragment is both visible and resumed.
 */
package com.dorsarex.tappmarket.fragments;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dorsarex.tappmarket.application.AppComponent;
import com.dorsarex.tappmarket.application.TappMarketApplication;
import com.dorsarex.tappmarket.ui.BaseFullScreenDialogActivity;
import com.dorsarex.tappmarket.ui.BooleanPairCallback;
import com.dorsarex.tappmarket.ui.StringCallback;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

public abstract class BaseFragment extends com.trello.rxlifecycle.components.support.RxFragment {

    private Unbinder unbinder;

    /**
     * Applies observeOn before compose, so the lifecycle binding wraps the main-thread stream. The
     * observable is raw-typed, and transformer() exposes it with a generic type.
     */
    Observable bindToMain(final Observable observable) {
        return observable
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle());
    }

    protected void bindViews(final Object target, final View view) {
        unbinder = ButterKnife.bind(target, view);
    }

    /**
     * Passes true as the second argument, which is all that separates this call from
     * setOverlayVisible on the same BooleanPairCallback.
     */
    public void setLoadingVisible(final boolean visible) {
        final FragmentActivity activity = getActivity();
        if (activity instanceof BooleanPairCallback) {
            ((BooleanPairCallback) activity).onStateChanged(visible, true);
        }
    }

    public void setOverlayVisible(final boolean visible) {
        final FragmentActivity activity = getActivity();
        if (activity instanceof BooleanPairCallback) {
            ((BooleanPairCallback) activity).onStateChanged(visible, false);
        }
    }

    public void showErrorInActivity(final String message) {
        final FragmentActivity activity = getActivity();
        if (activity instanceof StringCallback) {
            ((StringCallback) activity).showErrorMessage(message);
        }
    }

    public void setDialogMessage(final String message) {
        final FragmentActivity activity = getActivity();
        if (activity instanceof BaseFullScreenDialogActivity) {
            ((BaseFullScreenDialogActivity) activity).showInitializationError(message);
        }
    }

    /**
     * The default is null. Subclasses override this to name the screen, while trackScreenView
     * always sends the class's simple name alongside.
     */
    protected String getScreenName() {
        return null;
    }

    protected void trackScreenView() {
        // Requiring both the hint and the resumed state keeps the two call sites from reporting
        // early. For example, a fragment resumed with its hint false reports nothing until
        // setUserVisibleHint(true) arrives.
        if (getUserVisibleHint() && isResumed()) {
            String screenName = getScreenName();
            String screenClassOverride = getClass().getSimpleName();
            getApp().getAnalyticsTracker().trackScreenView(screenName, screenClassOverride);
        }
    }

    /**
     * Lets callers write compose(transformer()) to get main-thread delivery and lifecycle
     * unsubscription for any element type.
     */
    public final <T> Observable.Transformer<T, T> transformer() {
        return this::bindToMain;
    }

    protected AppComponent getApp() {
        return TappMarketApplication.getComponent();
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        // don't initialize if retaining (and there were saved instance variables)
        if (!getRetainInstance() || savedInstanceState == null) {
            // Runs before super.onCreate, so subclass setup in onInitialize happens before the
            // superclass's own creation logic.
            onInitialize();
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbinder stays null when bindViews was never called, as in subclasses without bound
        // views.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        trackScreenView();
    }

    @Override
    public void setUserVisibleHint(final boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        trackScreenView();
    }

    protected void onInitialize() {
    }
}
