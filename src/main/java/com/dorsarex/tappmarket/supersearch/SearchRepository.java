/*
 * Turns search text into RxJava streams for the search screen by calling the market service and
 * reshaping its SearchObject replies. fetchSearchResults is the product-search call that
 * searchProducts, searchCategoryEntries and the text-suggestion branch all map. searchAll joins
 * recent searches with suggestions into a SearchSuggestions. For category results, each item's
 * leaf-to-root path is merged into a tree, which is then flattened into (depth, item) entries. The
 * session's current user decides whether phone suggestions are fetched and supplies the country
 * for phone lookups.
 */
package com.dorsarex.tappmarket.supersearch;

import com.dorsarex.tappmarket.application.UserRepository;
import com.dorsarex.tappmarket.catalog.CatalogRepository;
import com.dorsarex.tappmarket.catalog.ProductCatalog;
import com.dorsarex.tappmarket.models.products.CombinedProduct;
import com.dorsarex.tappmarket.models.products.Product;
import com.dorsarex.tappmarket.models.products.ProductCategory;
import com.dorsarex.tappmarket.models.products.ShippableProduct;
import com.dorsarex.tappmarket.models.user.User;
import com.dorsarex.tappmarket.models.validation.PhoneNumberValidation;
import com.dorsarex.tappmarket.models.validation.ProductValidation;
import com.dorsarex.tappmarket.network.TappMarketService;
import com.dorsarex.tappmarket.supersearch.models.SearchObject;
import com.dorsarex.tappmarket.ui.products.ProductItemFactory;
import com.dorsarex.tappmarket.ui.products.ProductListItem;
import com.dorsarex.tappmarket.util.CountryUtils;
import com.dorsarex.tappmarket.util.StringUtils;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import rx.Observable;

public class SearchRepository {
  private final TappMarketService marketService;
  private final CatalogRepository categoryRepository;
  private UserRepository session;

  public SearchRepository(TappMarketService marketService, CatalogRepository categoryRepository,
      UserRepository session) {
    this.marketService = marketService;
    this.session = session;
    this.categoryRepository = categoryRepository;
  }

  private Observable<ProductCatalog> observeCategories() {
    return categoryRepository.observeCatalog();
  }

  // Flattens the category tree depth-first into (depth, item) entries.
  private void flattenCategory(List<Map.Entry<Integer, Object>> list, ProductCategory category,
      int level) {
    // The category goes in before anything under it, so the list is in pre-order. For root A with
    // one child B holding products p1 and p2, the result is (0,A), (1,B), (2,p1), (2,p2).
    list.add(new AbstractMap.SimpleEntry<>(level, category));
    // Only categories without children emit products; products on a category that also has
    // children are not listed.
    if (category.childCategories == null || category.childCategories.isEmpty()) {
      if (!category.getProducts().isEmpty()) {
        for (ProductListItem item : category.getProducts()) {
          list.add(new AbstractMap.SimpleEntry<>(level + 1, item));
        }
      }
    } else {
      for (ProductCategory child : category.childCategories) {
        flattenCategory(list, child, level + 1);
      }
    }
  }

  // Merges a category path, ordered from leaf to root, into the tree and attaches the product
  // to the leaf category.
  private void buildCategoryTree(
      List<ProductCategory> parentCategories,
      List<ProductCategory> categoryTree,
      List<ProductCategory> categories,
      Product product) {

    // An empty path ends the recursion and adds nothing.
    if (categories.isEmpty()) {
      return;
    }

    // The last entry is the root end of the path and becomes this level's node, as a copy from
    // createProductCategoryFromCategory. The rest of the path moves one level down.
    ProductCategory category =
        ProductCategory.createProductCategoryFromCategory(categories.get(categories.size() - 1));
    List<ProductCategory> unprocessedParents = categories.subList(0, categories.size() - 1);

    // indexOf matches by equals, so a category already present from an earlier path is reused and
    // its subtree extended rather than duplicated.
    int categoryIndex = categoryTree.indexOf(category);

    List<ProductCategory> updatedParentCategories = new ArrayList<>();
    updatedParentCategories.addAll(parentCategories);

    if (categoryIndex == -1) {
      updatedParentCategories.add(0, category);
      // A new node records the ancestors above it, nearest first and without itself. It is added
      // to the tree only after its own subtree has been built.
      category.parentCategories = parentCategories;
      buildCategoryTree(updatedParentCategories, category.childCategories, unprocessedParents,
          product);
      categoryTree.add(category);
    } else {
      ProductCategory existingCategory = categoryTree.get(categoryIndex);
      updatedParentCategories.add(0, existingCategory);
      buildCategoryTree(updatedParentCategories, existingCategory.childCategories,
          unprocessedParents, product);
    }

    // When no parents remain, this level is the leaf. For path [C, B, A] on an empty tree, A is
    // created, then B under A, then C under B. The product is attached to C unless an equal item
    // is already there.
    if (unprocessedParents.isEmpty()) {
      if (product != null) {
        ProductCategory existingCategory = categoryTree.get(categoryTree.indexOf(category));
        if (!existingCategory.getProducts().contains(ProductItemFactory.create(product))) {
          existingCategory.getProducts().add(ProductItemFactory.create(product));
        }
      }
    }
  }

  private Observable<List<String>> loadRecentlySearch(String searchTerm) {
    return marketService.loadRecentlySearch(searchTerm);
  }

  private Observable<List<ProductCategory>> searchCategories(String searchTerm) {
    return fetchSearchResults(searchTerm).map(result -> collectCategories(result));
  }

  private Observable<List<String>> searchSuggestions(String searchQuery) {

    // Blank input returns an empty list at once, with no network call.
    if (StringUtils.isBlank(searchQuery)) {
      return Observable.just(new ArrayList<>());
    } else if (!(PhoneNumberValidation.isValidPhoneNumber(searchQuery)
        || ProductValidation.isValidPlnIdForBillingProduct(searchQuery))) {
      // Reached only when the query is neither a valid phone number nor a billing product ID.
      // Suggestions are gathered as product descriptions, then shipped product names, then
      // category titles.
      return fetchSearchResults(searchQuery)
          .map(
              searchObject -> {
                ArrayList<String> suggestions = new ArrayList<>();

                if (searchObject.products != null) {
                  for (Product product : searchObject.products) {
                    suggestions.add(product.localizedDescription);
                  }
                }

                if (searchObject.physicalProducts != null) {
                  for (ShippableProduct physicalProduct : searchObject.physicalProducts) {
                    suggestions.add(physicalProduct.name);
                  }
                }

                if (searchObject.categories != null) {
                  for (ProductCategory category : searchObject.categories) {
                    suggestions.add(category.categoryLocalizedTitle);
                  }
                }
                // Orders suggestions by Lexical Distance from the search query
                Collections.sort(suggestions,
                    (s1, s2) -> StringUtils.levenshteinDistance(s1, searchQuery)
                        - StringUtils.levenshteinDistance(s2, searchQuery));
                // Collections.sort is stable, so suggestions at the same distance keep the
                // gathering order above.
                return suggestions;
              });
    } else {
      // The current user is read when this method runs, not at subscription, because
      // Observable.just takes an already computed value.
      return Observable.just(session.getCurrentUser()).flatMap(
          user -> getPhoneSuggestions(searchQuery, user));
    }
  }

  /**
   * Looks up the catalog category for the given phone number in the current user's country.
   */
  ProductCategory findCategory(String phone, ProductCatalog catalog) {
    // The country code comes from the session's current user at call time.
    return catalog.findCategoryForPhone(phone,
        CountryUtils.getCountryCode(session.getCurrentUser()));
  }

  /**
   * Every element must be a ProductCategory because of the cast; each root starts at depth 0.
   */
  List flattenCategories(List categories) {
    List<Map.Entry<Integer, Object>> result = new ArrayList<>();
    for (ProductCategory category : (List<ProductCategory>) categories) {
      flattenCategory(result, category, 0);
    }

    return result;
  }

  Observable<SearchSuggestions> searchAll(String searchQuery) {
    // combineLatest emits only after both sources have produced a value, and again whenever either
    // produces a new one.
    return Observable.combineLatest(
        loadRecentlySearch(searchQuery),
        searchSuggestions(searchQuery),
        (recentlySearchedList, recommendationList) ->
            new SearchSuggestions(recentlySearchedList, recommendationList));
  }

  Observable getPhoneSuggestions(String searchQuery, User user) {

    // Only agent users get server phone suggestions, with the query normalized using the user's
    // own country. A null or non-agent user gets an empty list.
    if (user != null && user.isAgent()) {
      final String customerCountry = user.country;
      return marketService.loadPhoneSuggestion(
          PhoneNumberValidation.normalizedPhoneNumber(searchQuery, customerCountry));
    } else {
      return Observable.just(new ArrayList<>());
    }
  }

  /**
   * Categories are merged first as paths [category, its parents...], with no product. Then each
   * bill payment or insurance product with a non-empty parent list is merged along that list and
   * attached to its first entry, the leaf.
   */
  List collectCategories(SearchObject searchResults) {
    List<ProductCategory> result = new ArrayList<>();

    if (searchResults.categories != null) {
      for (ProductCategory category : searchResults.categories) {
        List<ProductCategory> parents = new ArrayList<>();
        parents.add(category);
        if (category.parentCategories != null) {
          parents.addAll(category.parentCategories);
        }
        buildCategoryTree(new ArrayList<>(), result, parents, null);
      }
    }

    if (searchResults.products != null) {
      for (Product product : searchResults.products) {
        if ((product.isBillPayment() || product.isInsurance())
            && product.parentCategories != null
            && !product.parentCategories.isEmpty()) {
          buildCategoryTree(new ArrayList<>(), result, product.parentCategories, product);
        }
      }
    }
    return result;
  }

  public Observable<List<Map.Entry<Integer, Object>>> searchCategoryEntries(String searchQuery) {
    return this.searchCategories(searchQuery)
        .map(categories -> flattenCategories(categories));
  }

  /**
   * Bill payment and insurance products are left out; collectCategories places those in the
   * category tree instead. Every other product is paired with its first parent category, so it
   * must carry at least one. Shipped products get null for both product and category.
   */
  public Observable<List<CombinedProduct>> searchProducts(String searchQuery) {
    return fetchSearchResults(searchQuery)
        .map(searchObject -> {
          List<CombinedProduct> result = new ArrayList<>();

          if (searchObject.products != null) {
            for (Product product : searchObject.products) {
              if (!(product.isBillPayment() || product.isInsurance())) {
                result.add(
                    new CombinedProduct(null, product, product.parentCategories.get(0)));
              }
            }
          }
          if (searchObject.physicalProducts != null) {
            for (ShippableProduct product : searchObject.physicalProducts) {
              result.add(new CombinedProduct(product, null, null));
            }
          }

          return result;
        });
  }

  /**
   * The query is treated as a phone number and resolved with findCategory against each catalog the
   * repository emits.
   */
  public Observable<ProductCategory> findCategoryByName(String searchQuery) {
    return observeCategories()
        .map(catalog -> findCategory(searchQuery, catalog));
  }

  public Observable<SearchObject> fetchSearchResults(String searchQuery) {
    return marketService.searchProduct(searchQuery);
  }
}
