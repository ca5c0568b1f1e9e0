/*
 * Adapts the presenter's retryOnError for retryWhen: it takes the stream of errors and returns one
 * that fires on the next tick, which triggers a resubscription.
 */
package com.dorsarex.tappmarket.agentsMap;

import rx.Observable;
import rx.functions.Func1;

final class RetryErrorHandler implements Func1 {

    private final AgentsMapPresenter presenter;

    private RetryErrorHandler(AgentsMapPresenter presenter) {
        this.presenter = presenter;
    }

    public static Func1 create(AgentsMapPresenter presenter) {
        return new RetryErrorHandler(presenter);
    }

    @Override
    public Object call(Object errors) {
        return presenter.retryOnError((Observable) errors);
    }
}
