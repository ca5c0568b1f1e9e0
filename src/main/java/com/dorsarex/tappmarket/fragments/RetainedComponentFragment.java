/*
 * Keeps a list of component objects alive across activity recreation in a headless fragment
 * retained with setRetainInstance. ensureAdded installs it under a fixed tag and runs the
 * transaction at once. On its first attach it copies the host BaseActionBarActivity's
 * getFragmentList, and later attaches keep that first list. getComponent and requireComponent look
 * components up by type and return the first one assignable to the requested class.
 */
package com.dorsarex.tappmarket.fragments;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;

import com.dorsarex.tappmarket.ui.BaseActionBarActivity;
import com.dorsarex.tappmarket.util.AssertUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class RetainedComponentFragment extends Fragment {
    private List<Object> components;

    public RetainedComponentFragment() {

    }

    /**
     * Returns null if ensureAdded has not run on this activity's manager. The cast throws if a
     * different fragment holds the tag.
     */
    public static RetainedComponentFragment findRetained(FragmentActivity activity) {
        return (RetainedComponentFragment)activity.getSupportFragmentManager().findFragmentByTag("retained_activity_fragment");
    }

    public static <T> T getComponent(FragmentActivity activity, Class<T> componentClass) {
        // Before ensureAdded, findRetained returns null and this call throws NullPointerException.
        // When no component matches, requireComponent throws IllegalStateException.
        return AssertUtils.requireNonNull(findRetained(activity).requireComponent(componentClass));
    }

    public static void ensureAdded(FragmentManager manager) {
        RetainedComponentFragment fragment = (RetainedComponentFragment)manager.findFragmentByTag("retained_activity_fragment");
        if (fragment == null) {
            fragment = new RetainedComponentFragment();
            manager.beginTransaction().add(fragment, "retained_activity_fragment").commit();
            // Executing the pending transaction at once makes the fragment findable by tag as soon
            // as this method returns.
            manager.executePendingTransactions();
        }

    }

    public <T> T requireComponent(Class<T> componentClass) {
        Object component = this.findComponent(componentClass);
        if (component == null) {
            throw new IllegalStateException("Missing component for class: " + componentClass);
        } else {
            return (T) component;
        }
    }

    /**
     * Scans in insertion order, so when two components match, the earlier one wins; for example,
     * asking for Object returns the first element. It returns null before onAttach or when nothing
     * matches, and a null element throws NullPointerException on getClass.
     */
    public <T> T findComponent(Class<T> componentClass) {
        if (this.components != null) {
            Iterator<Object> iterator = this.components.iterator();

            while(iterator.hasNext()) {
                Object presenter = iterator.next();
                if (componentClass.isAssignableFrom(presenter.getClass())) {
                    return (T) presenter;
                }
            }
        }

        return null;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Only the first attach fills the list. A retained instance keeps its components, and a
        // recreated activity's list is ignored.
        if (this.components == null) {
            this.components = new ArrayList<>();
            // The host must be a BaseActionBarActivity, or this cast throws ClassCastException
            // during attach.
            BaseActionBarActivity parent = (BaseActionBarActivity)context;
            List<Object> presenters = parent.getFragmentList();
            if (presenters != null) {
                this.components.addAll(presenters);
            }
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Retaining the instance keeps the components list alive through configuration changes
        // instead of rebuilding it.
        this.setRetainInstance(true);
    }
}
