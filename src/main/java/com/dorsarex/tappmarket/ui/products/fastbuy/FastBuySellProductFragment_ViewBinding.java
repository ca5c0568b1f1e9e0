/*
 * Connects a FastBuySellProductFragment to its layout. The constructor looks up thirteen views by
 * resource ID through the Finder and stores each one in a field of the fragment, and unbind clears
 * those same fields. The fragment is held in target from construction until unbind, and unbind may
 * run only once.
 */
package com.dorsarex.tappmarket.ui.products.fastbuy;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewAnimator;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dorsarex.tappmarket.R;
import com.dorsarex.tappmarket.views.ProductView;

public class FastBuySellProductFragment_ViewBinding<T extends FastBuySellProductFragment> implements Unbinder {
    /**
     * Set by the constructor and reset to null by unbind, so null means the bindings have already
     * been cleared.
     */
    protected T target;

    public FastBuySellProductFragment_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;

        // A required lookup fails with an error that includes the quoted field description when
        // the ID is not in the layout. The typed variants also cast the view to the given class.
        target.productView = finder.findRequiredViewAsType(source, R.id.buyFastSellProductProductView, "field 'productView'", ProductView.class);
        target.inputFieldContainer = finder.findRequiredViewAsType(source, R.id.layout_input_field_container, "field 'inputFieldContainer'", LinearLayout.class);
        target.phoneNumberFieldLabel = finder.findRequiredViewAsType(source, R.id.buyFastSellProductPhoneEditTextLabel, "field 'phoneNumberFieldLabel'", TextView.class);
        target.phoneNumberField = finder.findRequiredViewAsType(source, R.id.buyFastSellProductPhoneEditText, "field 'phoneNumberField'", TextView.class);
        target.emailFieldLabel = finder.findRequiredViewAsType(source, R.id.buyFastSellProductEmailEditTextLabel, "field 'emailFieldLabel'", TextView.class);
        target.emailField = finder.findRequiredViewAsType(source, R.id.buyFastSellProductEmailEditText, "field 'emailField'", TextView.class);
        target.confirmButton = finder.findRequiredViewAsType(source, R.id.buyFastSellProductConfirmButton, "field 'confirmButton'", Button.class);
        // loadingView, mainContent and errorView are fetched as plain Views, with no class given.
        target.loadingView = finder.findRequiredView(source, R.id.loadingView, "field 'loadingView'");
        target.viewAnimator = finder.findRequiredViewAsType(source, R.id.viewAnimator, "field 'viewAnimator'", ViewAnimator.class);
        target.mainContent = finder.findRequiredView(source, R.id.mainContent, "field 'mainContent'");
        target.errorView = finder.findRequiredView(source, R.id.view_error, "field 'errorView'");
        target.tryAgainButton = finder.findRequiredViewAsType(source, R.id.button_try_again, "field 'tryAgainButton'", Button.class);
        target.errorTextView = finder.findRequiredViewAsType(source, R.id.errorTextView, "field 'errorTextView'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second call finds target null and throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulling each field drops the fragment's references to the views, so the view tree can be
        // released while the fragment object lives on.
        target.productView = null;
        target.inputFieldContainer = null;
        target.phoneNumberFieldLabel = null;
        target.phoneNumberField = null;
        target.emailFieldLabel = null;
        target.emailField = null;
        target.confirmButton = null;
        target.loadingView = null;
        target.viewAnimator = null;
        target.mainContent = null;
        target.errorView = null;
        target.tryAgainButton = null;
        target.errorTextView = null;

        // Cleared last, so any later unbind hits the check above.
        this.target = null;
    }
}
