/*
 * A white-backed FrameLayout that inflates the home search layout into itself. All three
 * constructors repeat the same two steps, so the view looks the same whether it is created in code
 * or from XML.
 */
package com.dorsarex.tappmarket.ui.home.toppicks;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.dorsarex.tappmarket.R;

public final class HomeSearchView extends FrameLayout {
    public HomeSearchView(Context context) {
        super(context);
        // Passing this as the root attaches the layout's views as children of this FrameLayout.
        inflate(getContext(), R.layout.view_agent_home_search, this);
        setBackgroundColor(ContextCompat.getColor(getContext(), R.color.white));
    }

    public HomeSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(getContext(), R.layout.view_agent_home_search, this);
        setBackgroundColor(ContextCompat.getColor(getContext(), R.color.white));
    }

    public HomeSearchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(getContext(), R.layout.view_agent_home_search, this);
        setBackgroundColor(ContextCompat.getColor(getContext(), R.color.white));
    }
}
