/*
 * Stores the product list view mode in a private shared preferences file as an integer code,
 * converting it through ProductSorter.ViewMode.fromCode and getCode.
 */
package com.dorsarex.tappmarket.ui.categories;

import android.content.Context;
import android.content.SharedPreferences;

import com.dorsarex.tappmarket.R;
import com.dorsarex.tappmarket.ui.products.shippable.ProductSorter;

public class ProductGridPreferences {

    public static ProductSorter.ViewMode getGridColumns(Context context) {
        final SharedPreferences preferences = context.getSharedPreferences("ProductListPreference", Context.MODE_PRIVATE);
        // When nothing has been saved, the portrait column count resource is used as the code, so
        // that integer must be a value fromCode accepts.
        final int code = preferences.getInt("ProductListGridColumns", defaultGridColumns(context));
        return ProductSorter.ViewMode.fromCode(code);
    }

    public static void saveGridColumns(Context context, ProductSorter.ViewMode mode) {
        // apply writes to disk asynchronously, but a read made right afterwards already sees the
        // new value in memory.
        context.getSharedPreferences("ProductListPreference", Context.MODE_PRIVATE)
                .edit()
                .putInt("ProductListGridColumns", mode.getCode())
                .apply();
    }

    private static int defaultGridColumns(Context context) {
        return context.getResources().getInteger(R.integer.product_catalog_columns_portrait);
    }
}
