/*
 * Hook for warming an image cache before images are shown. CatalogRepository calls it with each
 * category tile URL.
 */
package com.dorsarex.tappmarket.catalog;

public interface ImagePrefetcher {
    void prefetch(String url);
}
