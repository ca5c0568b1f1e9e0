/*
 * Stateless singleton Func1 that casts its input to a List and passes it, together with
 * OrderIdMapper, to CollectionUtils.mapList. In processOrderRequest it sits between
 * OrderListMapper and ListValidityMapper.
 */
package com.dorsarex.tappmarket.ui.products.order;

import com.dorsarex.tappmarket.util.CollectionUtils;

import java.util.List;

import rx.functions.Func1;

final class ProductListMapper implements Func1 {
    private static final ProductListMapper instance;

    static {
        instance = new ProductListMapper();
    }

    private ProductListMapper() {
        super();
    }

    public Object call(Object object) {
        return CollectionUtils.mapList(((List) object), OrderIdMapper.getInstance());
    }

    public static Func1 getInstance() {
        return ProductListMapper.instance;
    }
}
