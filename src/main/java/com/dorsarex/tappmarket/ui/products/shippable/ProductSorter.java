/*
 * Sorts lists of ProductListItem by price, closeness to a query, rank or availability, and defines
 * two value classes for load states and view modes. Every sort method orders the passed list in
 * place with Collections.sort and returns that same list, so any caller sharing the list sees the
 * new order. Collections.sort is stable, so items that compare equal keep their previous relative
 * order.
 */
package com.dorsarex.tappmarket.ui.products.shippable;

import com.dorsarex.tappmarket.ui.products.ProductListItem;
import com.dorsarex.tappmarket.util.StringUtils;

import java.util.Collections;
import java.util.List;

public class ProductSorter {

    /**
     * Load states are plain singleton objects with no data, so they are told apart by identity,
     * not by any field.
     */
    public final static class LoadState extends SelectionBase {

        public final static LoadState IDLE = new LoadState();
        public final static LoadState LOADING = new LoadState();
        public final static LoadState LOADED = new LoadState();
        public final static LoadState FAILED = new LoadState();
        public final static LoadState EMPTY = new LoadState();

        /**
         * Codes 0 to 3 map to IDLE, LOADING, LOADED and FAILED; any other code, negative ones
         * included, maps to EMPTY.
         */
        public static LoadState fromCode(int code) {
            switch (code) {
                case 0:
                    return IDLE;
                case 1:
                    return LOADING;
                case 2:
                    return LOADED;
                case 3:
                    return FAILED;
                default:
                    return EMPTY;
            }
        }
    }

    /**
     * A view mode carries an int code, and each of the three constants round-trips through getCode
     * and fromCode.
     */
    public final static class ViewMode extends SelectionBase {

        private final int code;

        /**
         * The constructor is public, so new ViewMode(2) is a different object from GRID even
         * though its code matches.
         */
        public ViewMode(int code) {
            this.code = code;
        }

        public int getCode() {
            return code;
        }

        /**
         * Code 1 gives LIST and 3 gives COMPACT; 2 and every unknown code fall back to GRID.
         */
        public static ViewMode fromCode(int code) {
            switch (code) {
                case 1:
                    return LIST;
                case 3:
                    return COMPACT;
                default:
                    return GRID;
            }
        }

        /**
         * These constants are initialised with the class before fromCode can first run, so
         * fromCode never returns null even though it is declared above them.
         */
        public static final ViewMode LIST = new ViewMode(1);
        public static final ViewMode GRID = new ViewMode(2);
        public static final ViewMode COMPACT = new ViewMode(3);
    }

    /**
     * Empty common supertype shared by LoadState and ViewMode.
     */
    private abstract static class SelectionBase {}

    public static List<ProductListItem> sortByPriceAscending(final List<ProductListItem> productList) {
        // Prices are compared as longs, not as a difference cast to int, so no difference can
        // overflow. Sorts the given list in place and returns the same list.
        Collections.sort(productList, (p1, p2) -> Long.compare(p1.getPrice(), p2.getPrice()));
        return productList;
    }

    public static List<ProductListItem> sortByQuery(final List<ProductListItem> productList, final String query) {
        // Items whose description has the smaller distance to the query come first. Both distances
        // are recomputed on every comparison.
        Collections.sort(productList, (p1, p2) -> StringUtils.levenshteinDistance(query, p1.getDescription())
                - StringUtils.levenshteinDistance(query, p2.getDescription()));
        return productList;
    }

    public static List<ProductListItem> sortByPriceDescending(final List<ProductListItem> productList) {
        // The operands are swapped relative to the ascending sort, so the highest price comes
        // first.
        Collections.sort(productList, (p1, p2) -> Long.compare(p2.getPrice(), p1.getPrice()));
        return productList;
    }

    public static List<ProductListItem> sortByRating(final List<ProductListItem> productList) {
        // Items with a higher rank come first.
        Collections.sort(productList, (p1, p2) -> (p2.getRank() - p1.getRank()));
        return productList;
    }

    public static List<ProductListItem> sortByAvailability(final List<ProductListItem> productList) {
        // Clickable items map to 1 and the others to 0, so clickable items come first.
        Collections.sort(productList, (p1, p2) -> ((p2.isClickable() ? 1 : 0) - (p1.isClickable() ? 1 : 0)));
        return productList;
    }
}
