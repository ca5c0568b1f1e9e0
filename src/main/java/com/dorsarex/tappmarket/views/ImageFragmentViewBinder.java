/*
 * Binds an ImageFragment's image, error text and progress views by id from the given source, and
 * clears them on unbind. Because the target is nulled after the first unbind, a second unbind
 * throws.
 */
package com.dorsarex.tappmarket.views;

import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dorsarex.tappmarket.R;

public class ImageFragmentViewBinder<T extends ImageFragment> implements Unbinder {
    protected T target;

    public ImageFragmentViewBinder(T target, Finder finder, Object source) {
        this.target = target;

        // Each required lookup throws if the layout lacks the id, and names the field in its
        // message.
        target.plainImage = finder.findRequiredViewAsType(source, R.id.plain_image, "field 'plainImage'", ImageView.class);
        target.unableToLoadView = finder.findRequiredView(source, R.id.text_unable_to_load_image, "field 'unableToLoadView'");
        target.progressIndicator = finder.findRequiredView(source, R.id.progress_indicator, "field 'progressIndicator'");
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.plainImage = null;
        target.unableToLoadView = null;
        target.progressIndicator = null;

        this.target = null;
    }
}
