/*
 * Butter Knife entry point for binding AgentsMapFragment. The generic bind casts its target to the
 * fragment and hands it, with the finder and source object, to AgentsMapFragmentViewBinder, which
 * is returned as the Unbinder.
 */
package com.dorsarex.tappmarket.agentsMap;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AgentsMapFragment_ViewBinder implements ViewBinder {
    public Unbinder bindFragment(Finder finder, AgentsMapFragment agentsMapFragment, Object obj) {
        return new AgentsMapFragmentViewBinder<>(agentsMapFragment, finder, obj);
    }

    @Override
    public Unbinder bind(Finder finder, Object obj, Object obj2) {
        return bindFragment(finder, (AgentsMapFragment) obj, obj2);
    }
}
