/*
 * A TopLevelView whose methods do nothing, and whose two boolean queries return false, so code can
 * hold this object instead of null when no real view is attached.
 */
package com.dorsarex.tappmarket.ui;

import android.view.MotionEvent;

import com.dorsarex.tappmarket.models.user.Balance;
import com.dorsarex.tappmarket.models.user.User;

public final class EmptyTopLevelView implements TopLevelView {

    @Override
    public void showProgress() {
    }

    @Override
    public void setCount(int i) {

    }

    @Override
    public void showBalance(Balance balance) {
    }

    @Override
    public void showUser(User user) {
    }

    @Override
    public void showMessageBadge(MessageCountBadge countBadge) {
    }

    @Override
    public void setRefreshing(boolean refreshing) {
    }

    @Override
    public boolean handleTouch(MotionEvent ev) {
        // Returning false reports the touch as not consumed, leaving it to other handlers.
        return false;
    }

    @Override
    public void showContent() {
    }

    @Override
    public void hideContent() {
    }

    @Override
    public boolean isBlocked() {
        // Never reports blocked, so callers that check isBlocked go ahead.
        return false;
    }

    @Override
    public void refresh() {
    }

    @Override
    public void dismiss() {
    }
}
