/*
 * Declares the single injection point that fills a ProductCatalogFragment's dependencies.
 */
package com.dorsarex.tappmarket.ui.home.catalog;

public interface ProductCatalogComponent {
    void inject(ProductCatalogFragment productCatalogFragment);
}
