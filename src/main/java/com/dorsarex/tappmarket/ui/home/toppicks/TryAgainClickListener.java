/*
 * Forwards taps on the error screen's try-again button to the fragment's retryLoad. It holds a
 * strong reference to the fragment, and instances are obtained only through create().
 */
package com.dorsarex.tappmarket.ui.home.toppicks;

import android.view.View;

final class TryAgainClickListener implements View.OnClickListener {
    private final TopPicksFragment fragment;

    private TryAgainClickListener(TopPicksFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {  
        this.fragment.retryLoad(view);
    }

    public static View.OnClickListener create(TopPicksFragment fragment) {  
        return new TryAgainClickListener(fragment);
    }
}
