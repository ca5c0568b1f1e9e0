/*
 * Dagger component contract for the top-picks screen: inject() sets a TopPicksFragment's injected
 * fields.
 */
package com.dorsarex.tappmarket.ui.home.toppicks;

interface TopPicksComponent {
    void inject(TopPicksFragment fragment);
}
