/*
 * Looks up the activity's view pager by id, which must be a ZoomableViewPager, and nulls that
 * field again on unbind.
 */
package com.dorsarex.tappmarket.views;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dorsarex.tappmarket.R;

public class ImageViewerActivityViewBinder<T extends ImageViewerActivity> implements Unbinder {
    protected T target;

    public ImageViewerActivityViewBinder(T target, Finder finder, Object source) {
        this.target = target;

        target.viewPager = finder.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ZoomableViewPager.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Nulling target below makes this guard reject any second unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.viewPager = null;

        this.target = null;
    }
}
