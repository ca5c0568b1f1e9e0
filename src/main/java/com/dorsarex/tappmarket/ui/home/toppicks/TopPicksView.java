/*
 * Callbacks a TopPicksPresenter makes to its attached view: loading started, load failed, or
 * results ready, paired with the current user.
 */
package com.dorsarex.tappmarket.ui.home.toppicks;

import com.dorsarex.tappmarket.models.products.TopPickResult;
import com.dorsarex.tappmarket.models.user.User;
import com.dorsarex.tappmarket.util.DateRangeUtils.DateRange;

public interface TopPicksView {

    void onError(Throwable error);

    void showLoading();

    void onTopPicksLoaded(DateRange.DatePair<User, TopPickResult> result);
}
