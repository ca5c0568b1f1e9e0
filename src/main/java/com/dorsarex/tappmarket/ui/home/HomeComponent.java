/*
 * Declares the one injection entry point that fills in a HomeActivity's dependencies.
 */
package com.dorsarex.tappmarket.ui.home;

interface HomeComponent {
    void inject(HomeActivity homeActivity);
}
