/*
 * Declares the contract for filling a BaseActionBarActivity's injected fields.
 */
package com.dorsarex.tappmarket.ui;

public interface ActionBarActivityInjector {

    void inject(BaseActionBarActivity activity);
}
