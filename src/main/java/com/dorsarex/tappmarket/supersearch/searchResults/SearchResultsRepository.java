/*
 * Builds the search result stream for a query from SearchRepository. A query that passes the
 * billing id or phone number validators combines a category lookup, a general search and category
 * entries, and puts the matched category's products first. Any other query zips a product search
 * with category entries. Each emission is wrapped as SearchResultsData, whose isComplete flag
 * marks which path produced it.
 */
package com.dorsarex.tappmarket.supersearch.searchResults;

import com.dorsarex.tappmarket.models.products.CombinedProduct;
import com.dorsarex.tappmarket.models.products.Product;
import com.dorsarex.tappmarket.models.products.ProductCategory;
import com.dorsarex.tappmarket.models.products.ShippableProduct;
import com.dorsarex.tappmarket.models.validation.PhoneNumberValidation;
import com.dorsarex.tappmarket.models.validation.ProductValidation;
import com.dorsarex.tappmarket.supersearch.SearchRepository;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

public class SearchResultsRepository {

  private SearchRepository searchService;


  SearchResultsRepository(SearchRepository searchService) {
    this.searchService = searchService;
  }

  Observable<SearchResultsData> search(String query) {
    // Billing ids and phone numbers also resolve a matching category whose products come first
    if (ProductValidation.isValidPlnIdForBillingProduct(query) || PhoneNumberValidation.isValidPhoneNumber(query)) {
      // combineLatest emits once all three sources have emitted, then again whenever any one of
      // them emits, rebuilding the whole product list from the latest values each time.
      return Observable.combineLatest(
          searchService.findCategoryByName(query),
          searchService.fetchSearchResults(query),
          searchService.searchCategoryEntries(query),
          (category, searchObject, categoryEntries) -> {
            List<CombinedProduct> products = new ArrayList<>();
            // A null category adds no products here and is passed on as null in the result.
            if (category != null) {
              for (Product product : category.getAllProducts()) {
                products.add(new CombinedProduct(null, product, category));
              }
            }
            if (searchObject.products != null) {
              for (Product product : searchObject.products) {
                // Bill payment and insurance products from the general search are skipped; the
                // matched category's products added above are kept whatever their kind.
                if (!product.isBillPayment() && !product.isInsurance()) {
                  // Attaches the first parent category when one exists, otherwise null. Example:
                  // parents [A, B] yields a category built from A.
                  ProductCategory category2 = product.parentCategories != null && !product.parentCategories.isEmpty() ?
                      ProductCategory.createProductCategoryFromCategory(product.parentCategories.get(0)) :
                      null;
                  products.add(new CombinedProduct(null, product, category2));
                }
              }
            }
            if (searchObject.physicalProducts != null) {
              for (ShippableProduct product : searchObject.physicalProducts) {
                // Physical products are appended last, after all digital ones, with no category.
                products.add(new CombinedProduct(product, null));
              }
            }
            return new SearchResultsData(true, products, categoryEntries, category);
          }
      );
    } else {
      // zip pairs the nth product list with the nth entries list, and it stops as soon as either
      // source completes.
      return Observable.zip(
          searchService.searchProducts(query),
          searchService.searchCategoryEntries(query),
          (products, entries) -> new SearchResultsData(false, products, entries, null)
      );
    }
  }

}
