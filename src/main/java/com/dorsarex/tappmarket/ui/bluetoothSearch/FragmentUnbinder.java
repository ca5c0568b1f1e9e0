/*
 * Finds the fragment's progress bar and recycler view in the source by id and stores them on the
 * fragment. unbind sets both to null so the fragment no longer refers to them.
 */
package com.dorsarex.tappmarket.ui.bluetoothSearch;

import android.support.v7.widget.RecyclerView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dorsarex.tappmarket.R;

public class FragmentUnbinder<T extends BluetoothDiscoveryFragment> implements Unbinder {
    protected T target;

    public FragmentUnbinder(T target, Finder finder, Object source) {
        this.target = target;
        target.progressBar = finder.findRequiredViewAsType(source,
                R.id.progressBar, "field 'progressBar'", ProgressBar.class);
        target.recyclerView = finder.findRequiredViewAsType(source,
                R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        T target = this.target;
        if (target == null) {
            // Unbind works once: after it the target is null, and a second call throws
            // IllegalStateException.
            throw new IllegalStateException("Bindings already cleared.");
        }
        target.progressBar = null;
        target.recyclerView = null;
        this.target = null;
    }
}
