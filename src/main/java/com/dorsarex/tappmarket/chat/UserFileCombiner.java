/*
 * Stateless Func2 that packs a User and a File into a new DateRange.DatePair, in that order, the
 * pair type PairResultConsumer accepts. create returns one shared instance, while each call builds
 * a new pair.
 */
package com.dorsarex.tappmarket.chat;

import com.dorsarex.tappmarket.models.user.User;
import com.dorsarex.tappmarket.util.DateRangeUtils.DateRange;

import java.io.File;

import rx.functions.Func2;

final class UserFileCombiner implements Func2<User, File, DateRange.DatePair<User, File>> {
    private UserFileCombiner() {
    }

    public static Func2<User, File, DateRange.DatePair<User, File>> create() {
        return INSTANCE;
    }

    @Override
    public DateRange.DatePair<User, File> call(User user, File file) {
        return new DateRange.DatePair<>(user, file);
    }

    private static final UserFileCombiner INSTANCE = new UserFileCombiner();
}
