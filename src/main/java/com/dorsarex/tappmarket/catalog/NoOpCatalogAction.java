/*
 * Success callback for refresh() that ignores the catalog. The subscription only triggers the load
 * and its caching side effect.
 */
package com.dorsarex.tappmarket.catalog;

import rx.functions.Action1;

final class NoOpCatalogAction
        implements Action1
{
    private static final NoOpCatalogAction INSTANCE = new NoOpCatalogAction();

    private NoOpCatalogAction() {}

    public static Action1 getInstance()
    {
        return INSTANCE;
    }

    public void call(Object catalog) {}
}
