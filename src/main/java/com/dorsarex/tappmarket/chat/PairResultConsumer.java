/*
 * Receives a DatePair of User and File, the type UserFileCombiner builds, and calls
 * presenter.sendCachedImage with the user id and name prefix fixed at create plus that pair.
 */
package com.dorsarex.tappmarket.chat;

import com.dorsarex.tappmarket.models.user.User;
import com.dorsarex.tappmarket.util.DateRangeUtils.DateRange;

import java.io.File;

import rx.functions.Action1;

final class PairResultConsumer implements Action1<DateRange.DatePair<User, File>> {
    private final ChatPresenter presenter;
    private final String userId;
    private final String namePrefix;

    private PairResultConsumer(ChatPresenter presenter, String userId, String namePrefix) {
        this.presenter = presenter;
        this.userId = userId;
        this.namePrefix = namePrefix;
    }

    public static Action1<DateRange.DatePair<User, File>> create(ChatPresenter presenter, String userId, String namePrefix) {
        return new PairResultConsumer(presenter, userId, namePrefix);
    }

    @Override
    public void call(DateRange.DatePair<User, File> pair) {
        // The pair is passed whole; splitting it into user and file is left to sendCachedImage.
        presenter.sendCachedImage(this.userId, this.namePrefix, pair);
    }
}
