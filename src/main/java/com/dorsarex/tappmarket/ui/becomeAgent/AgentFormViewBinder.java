/*
 * Binds AgentFormFragment's continueButton to the required continueButton view, failing at
 * construction if that view is missing or not a Button, and clears it in unbind. unbind works
 * once; a second call finds target null and throws IllegalStateException.
 */
package com.dorsarex.tappmarket.ui.becomeAgent;

import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dorsarex.tappmarket.R;

public class AgentFormViewBinder<T extends AgentFormFragment> implements Unbinder {
    protected T target;

    public AgentFormViewBinder(T t, Finder finder, Object source) {
        this.target = t;
        t.continueButton = finder.findRequiredViewAsType(source, R.id.continueButton, "field 'continueButton'", Button.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        T t = this.target;
        if (t == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        t.continueButton = null;
        this.target = null;
    }
}
