/*
 * Holds one ProductCatalog for up to 600000 ms of the injected clock. A read after that clears it
 * and returns null, and clear() forces the same empty state.
 */
package com.dorsarex.tappmarket.catalog;

import com.dorsarex.tappmarket.application.SystemClock;

public class CatalogCache {
    private ProductCatalog catalog;
    private final SystemClock clock;
    private long loadedAt;

    public CatalogCache(SystemClock clock) {
        this.clock = clock;
        this.loadedAt = 0L;
    }

    private boolean isExpired() {
        // loadedAt is 0 before any set and after clear, so any clock value above 600000 counts as
        // expired. For example, a catalog loaded at 1000 is still fresh at 601000 and expired at
        // 601001.
        return clock.now() - loadedAt > 600000L;
    }

    public ProductCatalog getCatalog() {
        if (isExpired()) {
            clear();
        }
        return catalog;
    }

    public void setCatalog(ProductCatalog catalog) {
        this.catalog = catalog;
        loadedAt = clock.now();
    }

    public void clear() {
        loadedAt = 0L;
        catalog = null;
    }

}
