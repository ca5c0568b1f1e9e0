/*
 * Turns item selections on a DropDownSpinner into an Observable of positions. Subscribing must
 * happen on the main thread and installs the spinner's selection listener. Unsubscribing removes
 * that listener on the main thread through MainThreadSubscription. The Observable is cold, so each
 * subscription sets its own listener.
 */
package com.dorsarex.tappmarket.rx;

import android.view.View;
import android.widget.AdapterView;

import com.dorsarex.tappmarket.views.DropDownSpinner;

import rx.Observable;
import rx.Subscriber;
import rx.android.MainThreadSubscription;

public class SpinnerSelection {

    /**
     * Nothing is registered until subscription, and no starting position is emitted; only later
     * selection callbacks produce items.
     */
    public static Observable<Integer> selectionEvents(com.dorsarex.tappmarket.views.DropDownSpinner spinner) {
        return Observable.create(new SelectionOnSubscribe(spinner));
    }

    private static class SelectionOnSubscribe implements Observable.OnSubscribe<Integer> {

        private DropDownSpinner spinner;

        SelectionOnSubscribe(DropDownSpinner spinner) {
            this.spinner = spinner;
        }

        @Override
        public void call(final Subscriber<? super Integer> subscriber) {
            // Throws IllegalStateException when called off the main thread, because the listener
            // is set on a view.
            MainThreadSubscription.verifyMainThread();
            // The spinner holds a single listener, so each new subscription replaces the listener
            // set by any earlier one.
            this.spinner.setOnItemSelectedListener(new DropDownSpinner.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // Drops events that arrive after unsubscription but before the listener
                    // removal below has run.
                    if (!subscriber.isUnsubscribed()) {
                        subscriber.onNext(position);
                    }
                }
            });

            // MainThreadSubscription runs onUnsubscribe on the main thread even when
            // unsubscription happens elsewhere. Clearing the listener drops the spinner's
            // reference to the subscriber.
            subscriber.add(new MainThreadSubscription() {
                @Override
                protected void onUnsubscribe() {
                    spinner.setOnItemSelectedListener(null);
                }
            });
        }
    }
}
