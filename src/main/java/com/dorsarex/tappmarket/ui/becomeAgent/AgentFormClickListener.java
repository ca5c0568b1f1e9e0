/*
 * Forwards every click, together with the clicked View, to AgentFormFragment.onViewClicked;
 * because the view is passed on, one instance may be shared by several views and the fragment
 * tells them apart.
 */
package com.dorsarex.tappmarket.ui.becomeAgent;

import android.view.View;


final class AgentFormClickListener implements View.OnClickListener {
    private final AgentFormFragment fragment;

    private AgentFormClickListener(AgentFormFragment agentFormFragment) {
        this.fragment = agentFormFragment;
    }

    public static View.OnClickListener create(AgentFormFragment agentFormFragment) {
        return new AgentFormClickListener(agentFormFragment);
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        this.fragment.onViewClicked(view);
    }
}
