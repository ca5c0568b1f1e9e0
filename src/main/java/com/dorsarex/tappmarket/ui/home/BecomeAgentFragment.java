/*
 * Shows the become-agent layout and passes a tap on its sign-in button to the hosting context
 * through BecomeAgentListener. onAttach captures the listener, and onViewCreated wires the button
 * through findCachedView. onDestroyView empties the view cache, so views from a destroyed
 * hierarchy are not handed out after the layout is inflated again.
 */
package com.dorsarex.tappmarket.ui.home;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.AppCompatButton;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorsarex.tappmarket.R;

import java.util.HashMap;

/**
 * Hosts the become-agent tab; its button tap calls openSignIn on the attached context when that
 * context implements BecomeAgentListener.
 */
public final class BecomeAgentFragment extends Fragment {
    /**
     * Null when the attached context does not implement BecomeAgentListener, in which case button
     * taps do nothing.
     */
    private BecomeAgentListener listener;
    /**
     * Maps a view id to the view found for it; created lazily on the first lookup and emptied in
     * onDestroyView.
     */
    private HashMap viewCache;

    public static final BecomeAgentListener getListener(BecomeAgentFragment $receiver) {
        return $receiver.listener;
    }

    // Views are looked up once and cached until the view hierarchy is destroyed.
    public View findCachedView(int viewId) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(viewId));
        // A miss searches the current root view; before the layout exists, or after it is
        // destroyed, getView is null and the lookup returns null without caching anything.
        if (view == null) {
            view = getView();
            if (view == null) {
                return null;
            }
            view = view.findViewById(viewId);
            this.viewCache.put(Integer.valueOf(viewId), view);
        }
        return view;
    }

    public void clearViewCache() {
        if (this.viewCache != null) {
            this.viewCache.clear();
        }
    }

    public void onAttach(Context activity) {
        super.onAttach(activity);
        // Re-evaluated on every attach, so a new host that lacks the interface replaces any
        // earlier listener with null.
        this.listener = activity instanceof BecomeAgentListener ? (BecomeAgentListener) activity : null;
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_tab_become_agent, container, false);
    }

    public void onDestroyView() {
        super.onDestroyView();
        // Clearing here keeps later lookups from returning views that belong to the old hierarchy.
        clearViewCache();
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The inflated layout must contain buttonSignIn as an AppCompatButton; otherwise the cast
        // or the setOnClickListener call fails.
        super.onViewCreated(view, savedInstanceState);
        ((AppCompatButton) findCachedView(R.id.buttonSignIn)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // Read at click time rather than when the listener is set, so it follows the most
                // recent onAttach.
                BecomeAgentListener fragmentListener = BecomeAgentFragment.getListener(BecomeAgentFragment.this);
                if (fragmentListener != null) {
                    fragmentListener.openSignIn();
                }
            }
        });
    }

    public interface BecomeAgentListener {
        void openSignIn();
    }
}
