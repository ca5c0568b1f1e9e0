/*
 * Combines a list of shipping fee infos with the basket map into one ShoppingBasketItem per fee
 * group. Each item carries the group's amount, range, currency and description, plus the part of
 * the basket that belongs to that group.
 */
package com.dorsarex.tappmarket.shoppingBasket;

import com.dorsarex.tappmarket.models.products.ShippingFeeInfo;
import com.dorsarex.tappmarket.models.products.ShoppingBasketItem;
import com.dorsarex.tappmarket.util.ShippingFeeRequests;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rx.functions.Func2;

final class ShippingFeeZipper implements Func2 {

    private static final ShippingFeeZipper instance = new ShippingFeeZipper();

    private ShippingFeeZipper() {
    }

    public static Func2 getInstance() {
        return instance;
    }

    @Override
    public Object call(Object shippingFees, Object allOrderItems) {
        ArrayList<ShoppingBasketItem> result = new ArrayList();
        // The output follows the fee list's order and size, so an empty fee list gives an empty
        // result.
        for (ShippingFeeInfo info : (List<ShippingFeeInfo>) shippingFees) {
            // filterBasketByItems keeps only the basket entries listed in this info's items.
            result.add(new ShoppingBasketItem(info.getShippingFeeAmount(),
                    info.getShippingFeeRange(), info.getShippingFeeCurrency(),
                    ShippingFeeRequests.filterBasketByItems((HashMap<ShoppingBasketProduct, Long>) allOrderItems,
                            info.getItems()), info.getShippingDescription()));
        }
        return result;
    }
}
