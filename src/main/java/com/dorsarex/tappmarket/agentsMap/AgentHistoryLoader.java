/*
 * Turns each tick time from the presenter's history chain into the service request for the agent
 * location history item at that tick; the chain uses it as its flatMap step.
 */
package com.dorsarex.tappmarket.agentsMap;

import com.dorsarex.tappmarket.network.TappMarketService;

import rx.functions.Func1;

final class AgentHistoryLoader implements Func1 {

    private final TappMarketService service;

    private AgentHistoryLoader(TappMarketService service) {
        this.service = service;
    }

    public static Func1 create(TappMarketService service) {
        return new AgentHistoryLoader(service);
    }

    @Override
    public Object call(Object tickTime) {
        return service.loadAgentLocationHistoryItem((Long) tickTime);
    }
}
