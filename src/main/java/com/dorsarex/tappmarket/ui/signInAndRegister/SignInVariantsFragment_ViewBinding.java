/*
 * Attaches click listeners to four buttons of SignInVariantsFragment, all of which call the
 * fragment's single onClick method. The binding keeps its own reference to each button because the
 * fragment has no field for them, and unbind uses these references to remove the listeners. unbind
 * can succeed only once, because it sets target to null.
 */
package com.dorsarex.tappmarket.ui.signInAndRegister;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.dorsarex.tappmarket.R;

public class SignInVariantsFragment_ViewBinding<T extends SignInVariantsFragment> implements Unbinder {

    private View facebookButton;
    private View googleButton;
    private View signInButton;
    private View registerButton;
    protected T target;

    public SignInVariantsFragment_ViewBinding(final T target, Finder finder, Object source) {
        this.target = target;

        // The one local is reused for each lookup, and its value is copied into the matching field
        // before it is overwritten.
        View view;
        view = finder.findRequiredView(source, R.id.button_continue_with_facebook, "method 'onClick'");
        facebookButton = view;
        // DebouncingOnClickListener ignores a click that arrives while an earlier debounced click
        // is still being handled, so a fast double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // All four buttons call the same onClick, so the fragment has to tell them apart
                // from clickedView, for example by its id.
                target.onClick(clickedView);
            }
        });

        view = finder.findRequiredView(source, R.id.button_continue_with_google, "method 'onClick'");
        googleButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });

        view = finder.findRequiredView(source, R.id.button_sign_in, "method 'onClick'");
        signInButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });

        view = finder.findRequiredView(source, R.id.button_register, "method 'onClick'");
        registerButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Removing each listener releases the anonymous listener objects, which capture target.
        facebookButton.setOnClickListener(null);
        facebookButton = null;
        googleButton.setOnClickListener(null);
        googleButton = null;
        signInButton.setOnClickListener(null);
        signInButton = null;
        registerButton.setOnClickListener(null);
        registerButton = null;

        this.target = null;
    }
}
