/*
 * ButterKnife ViewBinder for PrepaidProductActivity: bind forwards to bindActivity, which wraps
 * target, finder and source in a PrepaidProductActivity_ViewBinding and returns it as the Unbinder
 * for those bindings.
 */
package com.dorsarex.tappmarket.ui.products.prepaid;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PrepaidProductActivity_ViewBinder implements ViewBinder<PrepaidProductActivity> {
    public PrepaidProductActivity_ViewBinder() {
        super();
    }

    public Unbinder bindActivity(Finder finder, PrepaidProductActivity target, Object obj) {
        return new PrepaidProductActivity_ViewBinding<PrepaidProductActivity>(target, finder, obj);
    }

    public Unbinder bind(Finder finder, PrepaidProductActivity target, Object source) {
        return this.bindActivity(finder, target, source);
    }
}
