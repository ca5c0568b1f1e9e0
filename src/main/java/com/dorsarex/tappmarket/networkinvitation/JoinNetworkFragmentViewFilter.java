/*
 * Adapts a JoinNetworkFragment to the EditorAction callback, passing the TextView of each editor
 * action to the fragment's onEditorAction and returning its boolean unchanged.
 */
package com.dorsarex.tappmarket.networkinvitation;

import android.widget.TextView;

import com.dorsarex.tappmarket.util.EditorActionListeners.EditorAction;


final class JoinNetworkFragmentViewFilter implements EditorAction {

    private final JoinNetworkFragment fragment;

    private JoinNetworkFragmentViewFilter(JoinNetworkFragment fragment) {
        this.fragment = fragment;
    }

    public static EditorAction create(JoinNetworkFragment fragment) {
        return new JoinNetworkFragmentViewFilter(fragment);
    }

    @Override
    public boolean handle(TextView view) {
        return fragment.onEditorAction(view);
    }

}
