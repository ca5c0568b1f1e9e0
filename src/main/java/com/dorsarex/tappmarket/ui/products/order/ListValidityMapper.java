package com.dorsarex.tappmarket.ui.products.order;

import com.dorsarex.tappmarket.util.StringUtils;

import java.util.List;

import rx.functions.Func1;

/**
 * Shared stateless mapper that joins the order ids into one string, for example "12, 13".
 */
final class ListValidityMapper implements Func1 {

    private static final ListValidityMapper instance = new ListValidityMapper();

    private ListValidityMapper() {
    }

    public static Func1 getInstance() {
        return instance;
    }

    @Override
    public Object call(Object objects) {
        return StringUtils.joinWithSeparator(", ", (List) objects);
    }
}
