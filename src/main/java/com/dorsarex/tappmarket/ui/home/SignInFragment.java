/*
 * Shows the sign-in tab and passes a tap on its sign-in button to the hosting context through
 * SignInListener. The listener is taken from the context in onAttach. Button lookups go through a
 * per-fragment view cache that onDestroyView empties, so a recreated layout never returns views
 * from the old one.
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

public final class SignInFragment extends Fragment {
    /**
     * Null when the host does not implement SignInListener; button taps are then ignored.
     */
    private SignInListener listener;
    /**
     * View id to view map, created on the first lookup and cleared when the view hierarchy is
     * destroyed.
     */
    private HashMap viewCache;

    public static final SignInListener getListener(SignInFragment $receiver) {
        return $receiver.listener;
    }

    // Views are looked up once and cached until the view hierarchy is destroyed.
    public View findCachedView(int viewId) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(viewId));
        // A miss searches the current root view; with no layout yet, or after it is destroyed, the
        // method returns null and leaves the cache unchanged.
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
        // Replaced on each attach, so the listener always reflects the most recent host.
        this.listener = activity instanceof SignInListener ? (SignInListener) activity : null;
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_tab_sign_in, container, false);
    }

    public void onDestroyView() {
        super.onDestroyView();
        // Runs after the superclass call so the cache is emptied along with the destroyed views.
        clearViewCache();
    }

    /**
     * Requires buttonSignIn in fragment_tab_sign_in to be an AppCompatButton; a missing or
     * differently typed view fails when the click listener is set.
     */
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((AppCompatButton) findCachedView(R.id.buttonSignIn)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // Read when the tap happens, so a host attached after the view was created is
                // still reached.
                SignInListener fragmentListener = SignInFragment.getListener(SignInFragment.this);
                if (fragmentListener != null) {
                    fragmentListener.onSignIn();
                }
            }
        });
    }

    public interface SignInListener {
        void onSignIn();
    }
}
