package com.dorsarex.tappmarket.ui;

import rx.functions.Func0;

/**
 * Wraps a runnable as a worker function that runs it and returns null.
 */
final class RunnableFunc0 implements Func0<Object> {
    private final Runnable runnable;

    private RunnableFunc0(Runnable runnable) {
        this.runnable = runnable;
    }

    public static Func0<Object> create(Runnable runnable) {
        return new RunnableFunc0(runnable);
    }

    @Override
    public Object call() {
        runnable.run();
        return null;
    }
}
