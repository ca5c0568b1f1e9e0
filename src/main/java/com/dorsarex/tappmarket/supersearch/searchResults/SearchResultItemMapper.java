/*
 * Maps a list of CombinedProduct to SearchResultItem wrappers, one per entry and in the same
 * order, in a new ArrayList; an empty input gives an empty list.
 */
package com.dorsarex.tappmarket.supersearch.searchResults;

import com.dorsarex.tappmarket.models.products.CombinedProduct;

import java.util.ArrayList;
import java.util.List;

class SearchResultItemMapper {

  private static SearchResultItem toItem(CombinedProduct product) { return new SearchResultItem(product); }

  static List<SearchResultItem> toItems(List<CombinedProduct> products) {
    List<SearchResultItem> items = new ArrayList<>();
    for (CombinedProduct product : products) {
      items.add(toItem(product));
    }
    return items;
  }
}
