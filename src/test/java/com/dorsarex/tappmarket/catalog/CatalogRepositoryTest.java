/*
 * Checks how the catalog repository caches. The first load makes network requests, counted by the
 * HTTP cache. A second load returns the same object without new requests, and signing in publishes
 * a newly loaded catalog to observers. CatalogCache is also tested on its own with a clock the
 * test controls.
 */
package com.dorsarex.tappmarket.catalog;

import com.dorsarex.tappmarket.application.SystemClock;
import com.dorsarex.tappmarket.testing.BackendTest;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

/** The catalog is loaded once, served from memory for ten minutes, and reloaded for a new user. */
public class CatalogRepositoryTest extends BackendTest {

    @Test
    public void catalogIsCachedUntilTheUserChanges() {
        CatalogRepository repository = app().getCatalogRepository();
        Cache http = app().getHttpClient().cache();
        int requests = http.networkCount();

        ProductCatalog first = repository.loadCatalog().toBlocking().single();
        // The first load takes two network requests, and the repeated load below adds none.
        assertEquals(requests + 2, http.networkCount());
        assertSame(first, repository.loadCatalog().toBlocking().single());
        assertEquals(requests + 2, http.networkCount());
        assertEquals(11, first.findCategoryForPhone("0812 3456 7890", "ID").productCategoryId);
        assertEquals(12, first.findCategoryOfProduct(111).productCategoryId);

        List<ProductCatalog> published = new ArrayList<>();
        // Subscribed before the sign-in, so the catalog loaded for the new user is published here
        // exactly once.
        repository.observeCatalog().subscribe(published::add);
        signIn("agent", "agent123");
        assertEquals(1, published.size());
        assertNotSame(first, published.get(0));
    }

    @Test
    public void cacheExpiresAfterTenMinutes() {
        final long[] now = {1_000_000L};
        CatalogCache cache = new CatalogCache(new SystemClock() {
            @Override
            public long now() {
                return now[0];
            }
        });
        ProductCatalog catalog = new ProductCatalog(new ArrayList<>(), new ArrayList<>());
        cache.setCatalog(catalog);
        // Exactly 600.000 ms, ten minutes, later: the catalog is still served.
        now[0] += 600000L;
        assertSame(catalog, cache.getCatalog());
        // One millisecond past ten minutes the cache returns nothing.
        now[0] += 1;
        assertNull(cache.getCatalog());
    }
}
