/*
 * Subscribe hook for loadSummary that calls the presenter's start, pushing STARTED each time the
 * summary stream is subscribed.
 */
package com.dorsarex.tappmarket.ui.products.order;

import rx.functions.Action0;

final class StartedStateAction implements Action0 {
	private final OrderStatusPresenter presenter;

	private StartedStateAction(OrderStatusPresenter presenter) {
		this.presenter = presenter;
	}

	@Override
	public void call() {
		presenter.start();
	}

	public static Action0 create(OrderStatusPresenter presenter) {
		return new StartedStateAction(presenter);
	}
}
