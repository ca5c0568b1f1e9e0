/*
 * A one-method contract: refresh() takes no arguments and returns nothing.
 */
package com.dorsarex.tappmarket.views;

public interface Refreshable {

    void refresh();

}
