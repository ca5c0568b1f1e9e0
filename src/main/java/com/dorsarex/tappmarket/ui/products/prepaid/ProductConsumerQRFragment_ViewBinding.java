/*
 * Binds the consumer QR fragment's product view, its loading, content and error animator, the
 * try-again button, the QR image area with its description, the locate-agent view and the done
 * button to views found by id in a layout source. unbind clears them again. Binding must come
 * first and unbind may run only once, and the fragment must not touch these fields after unbind.
 */
package com.dorsarex.tappmarket.ui.products.prepaid;

import android.support.v7.widget.AppCompatButton;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ViewAnimator;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dorsarex.tappmarket.R;
import com.dorsarex.tappmarket.views.ProductView;

public class ProductConsumerQRFragment_ViewBinding<T extends ProductConsumerQRFragment> implements Unbinder {
    protected T target;

    public ProductConsumerQRFragment_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;

        target.productView = finder.findRequiredViewAsType(source, R.id.product_view, "field 'productView'", ProductView.class);
        target.viewAnimator = finder.findRequiredViewAsType(source, R.id.viewAnimator, "field 'viewAnimator'", ViewAnimator.class);
        // contentView, errorView, loadingView, vQrCodeDescription and locateAgent stay plain
        // Views, so no widget-type cast is checked for them.
        target.contentView = finder.findRequiredView(source, R.id.contentView, "field 'contentView'");
        target.errorView = finder.findRequiredView(source, R.id.view_error, "field 'errorView'");
        target.tryAgainButton = finder.findRequiredViewAsType(source, R.id.button_try_again, "field 'tryAgainButton'", Button.class);
        target.loadingView = finder.findRequiredView(source, R.id.loadingView, "field 'loadingView'");
        // Two separate animators are bound: viewAnimator from the viewAnimator id and
        // qrCodeViewAnimator from the view_animator id, so swapping the ids would bind the wrong
        // one.
        target.qrCodeViewAnimator = finder.findRequiredViewAsType(source, R.id.view_animator, "field 'qrCodeViewAnimator'", ViewAnimator.class);
        target.qrCode = finder.findRequiredViewAsType(source, R.id.qrCode, "field 'qrCode'", ImageView.class);
        target.vQrCodeDescription = finder.findRequiredView(source, R.id.qrCodeDescription, "field 'vQrCodeDescription'");
        target.locateAgent = finder.findRequiredView(source, R.id.locate_agent, "field 'locateAgent'");
        target.done = finder.findRequiredViewAsType(source, R.id.done, "field 'done'", AppCompatButton.class);
    }

    @Override public void unbind() {
        T target = this.target;
        // Calling unbind twice throws, because the first call already cleared the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.productView = null;
        target.viewAnimator = null;
        target.contentView = null;
        target.errorView = null;
        target.tryAgainButton = null;
        target.loadingView = null;
        target.qrCodeViewAnimator = null;
        target.qrCode = null;
        target.vQrCodeDescription = null;
        target.locateAgent = null;
        target.done = null;

        this.target = null;
    }
}
