/*
 * ButterKnife ViewBinder for PrepaidProductFragment: bind forwards to bindFragment, which wraps
 * target, finder and source in a PrepaidProductFragment_ViewBinding and returns it as the Unbinder
 * for those bindings.
 */
package com.dorsarex.tappmarket.ui.products.prepaid;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PrepaidProductFragment_ViewBinder implements ViewBinder<PrepaidProductFragment> {
    public PrepaidProductFragment_ViewBinder() {
        super();
    }

    public Unbinder bindFragment(Finder finder, PrepaidProductFragment target, Object obj) {
        return new PrepaidProductFragment_ViewBinding<PrepaidProductFragment>(target, finder, obj);
    }

    public Unbinder bind(Finder finder, PrepaidProductFragment target, Object source) {
        return this.bindFragment(finder, target, source);
    }
}
