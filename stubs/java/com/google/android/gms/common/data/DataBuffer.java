/* Stand-in for Google Play services (com.google.android.gms), which no package registry serves for the support library; only the members that the app calls. */
package com.google.android.gms.common.data;

import java.util.List;

public class DataBuffer<T> {
    protected final List<T> items;

    public DataBuffer(List<T> items) {
        this.items = items;
    }

    public int getCount() {
        return items.size();
    }

    public T get(int index) {
        return items.get(index);
    }

    /**
     * Frees nothing here, whereas the real buffer releases the data behind it.
     */
    public void release() {
    }
}
