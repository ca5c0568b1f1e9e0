/*
 * Holder for one search emission: products, category entries, an optional matched category and a
 * completeness flag. Fields are set only in the constructor and returned as given, without
 * copying.
 */
package com.dorsarex.tappmarket.supersearch.searchResults;

import com.dorsarex.tappmarket.models.products.CombinedProduct;
import com.dorsarex.tappmarket.models.products.ProductCategory;

import java.util.List;
import java.util.Map;

class SearchResultsData {
  /**
   * The repository sets this true only on its billing-id or phone-number path, the one path that
   * can also set category; the plain search path sets false and a null category.
   */
  private boolean isComplete;
  private List<CombinedProduct> products;
  private ProductCategory category;
  private List<Map.Entry<Integer, Object>> entries;

  SearchResultsData(
      boolean isComplete,
      List<CombinedProduct> products,
      List<Map.Entry<Integer, Object>> entries,
      ProductCategory category){
    this.isComplete = isComplete;
    this.products = products;
    this.entries = entries;
    this.category = category;
  }

  boolean isComplete() {
    return isComplete;
  }

  List<CombinedProduct> getProducts() {
    return products;
  }

  ProductCategory getCategory() {
    return category;
  }

  List<Map.Entry<Integer, Object>> getEntries() {
    return entries;
  }
}
