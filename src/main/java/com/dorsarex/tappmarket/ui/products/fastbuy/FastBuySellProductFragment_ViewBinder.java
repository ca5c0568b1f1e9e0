/*
 * Butter Knife binder that creates a FastBuySellProductFragment_ViewBinding for a fragment. bind
 * accepts untyped arguments and casts the target before delegating.
 */
package com.dorsarex.tappmarket.ui.products.fastbuy;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FastBuySellProductFragment_ViewBinder implements ViewBinder {
    public Unbinder bindFragment(Finder finder, FastBuySellProductFragment fragment, Object object) {
        return new FastBuySellProductFragment_ViewBinding<FastBuySellProductFragment>(fragment, finder, object);
    }

    @Override
    public Unbinder bind(Finder finder, Object object, Object object2) {
        // A target of any other type fails this cast with ClassCastException.
        return this.bindFragment(finder, (FastBuySellProductFragment) object, object2);
    }
}
