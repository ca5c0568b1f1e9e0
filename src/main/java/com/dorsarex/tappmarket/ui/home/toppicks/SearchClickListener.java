/*
 * Forwards clicks on the home search view to the fragment's openSearch. It holds a strong
 * reference to the fragment, and instances are obtained only through create().
 */
package com.dorsarex.tappmarket.ui.home.toppicks;

import android.view.View;

final class SearchClickListener implements View.OnClickListener {
    private final TopPicksFragment fragment;

    private SearchClickListener(TopPicksFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {  
        this.fragment.openSearch(view);
    }

    public static View.OnClickListener create(TopPicksFragment fragment) {  
        return new SearchClickListener(fragment);
    }
}
