package com.dorsarex.tappmarket.ui;

import java.util.List;

import rx.Observable;
import rx.functions.Func1;

/**
 * Maps a list to an Observable that emits each of the list's elements.
 */
final class ObservableListMapper implements Func1<List<?>, Observable<?>> {
    /**
     * Stateless, so one shared instance is reused.
     */
    private static final ObservableListMapper INSTANCE = new ObservableListMapper();

    private ObservableListMapper() {
    }

    public static Func1<List<?>, Observable<?>> getInstance() {
        return INSTANCE;
    }

    @Override
    public Observable<?> call(List<?> list) {
        // Emits the elements in list order, then completes; an empty list completes at once.
        return Observable.from(list);
    }
}
