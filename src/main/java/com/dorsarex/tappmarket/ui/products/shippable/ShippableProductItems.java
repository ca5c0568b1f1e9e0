/*
 * Static helpers that wrap each ShippableProduct in a new ShippableProductListItem; wrapProducts
 * applies wrapProduct to every element.
 */
package com.dorsarex.tappmarket.ui.products.shippable;

import com.dorsarex.tappmarket.models.products.ShippableProduct;

import java.util.ArrayList;
import java.util.List;

/**
 * Wraps shippable products as list items, the counterpart of ProductItemFactory for digital ones.
 */
public class ShippableProductItems{

	public static ShippableProductListItem wrapProduct(ShippableProduct product){
		return new ShippableProductListItem(product);
	}

	/**
	 * Keeps the order of the given list.
	 */
	public static List<ShippableProductListItem> wrapProducts(List<ShippableProduct> products){
		// Sized to the input so the list never resizes; an empty input gives an empty list, and a
		// null list throws NullPointerException at size().
		List<ShippableProductListItem> items = new ArrayList<>(products.size());
		for (ShippableProduct product : products) {
			items.add(wrapProduct(product));
		}
		return items;
	}
}
