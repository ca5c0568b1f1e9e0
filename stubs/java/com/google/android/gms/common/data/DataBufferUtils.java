/* Stand-in for Google Play services (com.google.android.gms), which no package registry serves for the support library; only the members that the app calls. */
package com.google.android.gms.common.data;

import java.util.ArrayList;

public final class DataBufferUtils {
    public static <T> ArrayList<T> freezeAndClose(DataBuffer<T> buffer) {
        // Items are copied unfrozen and the buffer released; Play services also calls freeze() on
        // each item.
        ArrayList<T> list = new ArrayList<>(buffer.items);
        buffer.release();
        return list;
    }
}
