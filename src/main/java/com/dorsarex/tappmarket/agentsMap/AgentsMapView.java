/*
 * Callbacks the presenter uses to give the screen history items, tick refreshes and load failures.
 */
package com.dorsarex.tappmarket.agentsMap;

import com.dorsarex.tappmarket.models.map.AgentLocationHistoryItem;

public interface AgentsMapView {

    void onHistoryLoaded(AgentLocationHistoryItem historyItem);

    void onRefresh();

    void onLoadFailed(Throwable throwable);
}
