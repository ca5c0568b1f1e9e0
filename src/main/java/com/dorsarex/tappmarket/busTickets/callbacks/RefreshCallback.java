/*
 * Callback interface whose single no-argument method asks for a refresh.
 */
package com.dorsarex.tappmarket.busTickets.callbacks;

public interface RefreshCallback {
    void onRefresh();
}
