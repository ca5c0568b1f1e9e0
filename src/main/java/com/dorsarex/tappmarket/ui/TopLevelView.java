/*
 * Contract for the top-level screen view: progress and content visibility, a count, balance, user
 * and message badge display, refresh and dismissal, plus touch handling and a blocked state.
 */
package com.dorsarex.tappmarket.ui;

import android.view.MotionEvent;

import com.dorsarex.tappmarket.models.user.Balance;
import com.dorsarex.tappmarket.models.user.User;

public interface TopLevelView {

    void showProgress();

    void setCount(int i);

    void showBalance(Balance balance);

    void showUser(User user);

    void showMessageBadge(MessageCountBadge countBadge);

    void setRefreshing(boolean refreshing);

    /**
     * Returns whether the touch was consumed; EmptyTopLevelView always returns false.
     */
    boolean handleTouch(MotionEvent ev);

    void showContent();

    void hideContent();

    boolean isBlocked();

    void refresh();

    void dismiss();

    /**
     * Basic callback abstraction.
     */
    interface Callback2 {
        void onSuccess();

        void onFailure();
    }
}
