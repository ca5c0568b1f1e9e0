/*
 * Last step of the presenter's history chain: casts each loaded item to AgentLocationHistoryItem
 * and hands it to the presenter, which passes it on to an attached view.
 */
package com.dorsarex.tappmarket.agentsMap;

import com.dorsarex.tappmarket.models.map.AgentLocationHistoryItem;

import rx.functions.Action1;

final class PresenterHistoryAction implements Action1 {

    private final AgentsMapPresenter presenter;

    private PresenterHistoryAction(AgentsMapPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(AgentsMapPresenter presenter) {
        return new PresenterHistoryAction(presenter);
    }

    @Override
    public void call(Object historyItem) {
        presenter.onHistoryItem((AgentLocationHistoryItem) historyItem);
    }
}
