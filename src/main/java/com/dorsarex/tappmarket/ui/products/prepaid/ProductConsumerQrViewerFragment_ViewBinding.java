/*
 * Binds the QR viewer fragment's view animator and QR image to views found by id in the given
 * source through ButterKnife's Finder, and unbind nulls both fields so the fragment lets go of
 * them.
 */
package com.dorsarex.tappmarket.ui.products.prepaid;

import android.widget.ImageView;
import android.widget.ViewAnimator;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dorsarex.tappmarket.R;

public class ProductConsumerQrViewerFragment_ViewBinding<T extends ProductConsumerQrViewerFragment> implements Unbinder {
    protected T target;

    public ProductConsumerQrViewerFragment_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;

        target.viewAnimator = finder.findRequiredViewAsType(source, R.id.view_animator, "field 'viewAnimator'", ViewAnimator.class);
        target.qrCodeImage = finder.findRequiredViewAsType(source, R.id.qr_code_image, "field 'qrCodeImage'", ImageView.class);
    }

    @Override public void unbind() {
        T target = this.target;
        // The target doubles as a used flag: once it is cleared, any further unbind call throws
        // IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.viewAnimator = null;
        target.qrCodeImage = null;

        this.target = null;
    }
}
