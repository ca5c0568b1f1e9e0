/*
 * Stateless singleton that merges the two network results from combineLatest into one
 * ProductCatalog.
 */
package com.dorsarex.tappmarket.catalog;

import java.util.List;

import rx.functions.Func2;

final class CatalogCombiner
        implements Func2
{
    private static final CatalogCombiner INSTANCE = new CatalogCombiner();

    private CatalogCombiner() {}

    public static Func2 getInstance()
    {
        return INSTANCE;
    }

    public Object call(Object paramObject1, Object paramObject2)
    {
        // The first source's list becomes the operators and the second source's list the
        // categories, matching the source order in CatalogRepository.loadCatalog.
        return new ProductCatalog((List)paramObject2, (List) paramObject1);
    }
}
