/*
 * Callback interface that reports a given Journey becoming selected or deselected.
 */
package com.dorsarex.tappmarket.busTickets.callbacks;

import com.dorsarex.tappmarket.busTickets.models.Journey;

public interface JourneyCallback {
    void onJourneySelected(Journey journey);

    void onJourneyDeselected(Journey journey);
}
