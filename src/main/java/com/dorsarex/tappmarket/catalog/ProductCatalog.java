/*
 * Holds the product category tree and the mobile operator list, stored as given without copying,
 * and answers lookups over them. It finds products and categories by id, finds the top-level or
 * second-level category enclosing a category, and finds the category that matches a phone number
 * through each operator's regular expressions. Category searches walk childCategories recursively
 * and treat null as no children. The phone lookup normalizes the number, gathers the category ids
 * of every operator with a matching pattern, and resolves the first id to its second-level parent.
 * The constructor calls update() on every operator before any lookup can run.
 */
package com.dorsarex.tappmarket.catalog;

import com.dorsarex.tappmarket.models.mobileOperatorRegex.MobileOperator;
import com.dorsarex.tappmarket.models.products.Product;
import com.dorsarex.tappmarket.models.products.ProductCategory;
import com.dorsarex.tappmarket.models.validation.PhoneNumberValidation;
import com.dorsarex.tappmarket.util.CollectionUtils;
import com.dorsarex.tappmarket.util.StringUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Optional;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ProductCatalog {

    private final List<ProductCategory> categories;

    private final List<MobileOperator> operators;

    public ProductCatalog(List<ProductCategory> categories, List<MobileOperator> operators) {
        this.categories = categories;
        this.operators = operators;

        // An empty operators list is accepted; a null list throws NullPointerException here.
        for (MobileOperator operator : this.operators) {
            operator.update();
        }
    }

    /**
     * Linear scan in category order. The first product with the id wins, and the method returns
     * null when there is none.
     */
    public Product findProduct(long productId) {
        for (ProductCategory category : categories) {
            for (Product p : category.getAllProducts()) {
                if (p.getProductId() == productId) {
                    return p;
                }
            }
        }
        return null;
    }

    public ProductCategory findTopLevelCategory(ProductCategory childCategory) {
        // Returns the first root whose subtree contains the child, or the child itself when no
        // root does. For the tree A→B→C, passing C returns A, and passing a leaf root returns that
        // root.
        return categories.stream()
            .filter(c -> containsCategory(childCategory, c))
            .findFirst().orElse(childCategory);
    }

    /**
     * Returns null for a blank or invalid number, when no operator matches, or when the first
     * matched id names no category.
     */
    public ProductCategory findCategoryForPhone(String original, String countryCode) {
        final List<Long> matchingCategoryIds = findMatchingCategoryIds(original, countryCode);
        ProductCategory topCategory = null;
        if (!matchingCategoryIds.isEmpty()) {
            // Only the first id is used, so when matches overlap the order of operators and their
            // ids decides the result.
            final ProductCategory category = findCategory(matchingCategoryIds.get(0));
            if (category != null) {
                topCategory = findParentCategory(category);
            }
        }
        return topCategory;
    }

    public List<ProductCategory> getCategories() {
        return categories;
    }

    /**
     * Searches each root depth-first in turn and returns the first node with the id, or null.
     */
    public ProductCategory findCategory(long categoryId) {
        ProductCategory category = null;
        for (ProductCategory rootCategory : categories) {
            category = findCategoryById(categoryId, rootCategory);
            if (category != null) {
                break;
            }
        }
        return category;
    }

    /**
     * Returns the direct child of a root whose subtree holds the category, otherwise the argument
     * itself. For A→B→C, passing C gives B. A leaf at the second level, or a root, comes back
     * unchanged through the fallback.
     */
    public ProductCategory findParentCategory(ProductCategory category) {
        for (ProductCategory root : categories) {
            // A root with no children cannot hold the category, so it is skipped.
            if (root.childCategories == null)
                continue;
            final Optional<ProductCategory> category1 = root.childCategories.stream()
                    .filter(c -> containsCategory(category, c))
                    .findFirst();
            if (category1.isPresent()) {
                return category1.get();
            }
        }
        return category;
    }

    private ProductCategory findCategoryById(final long id, final ProductCategory category) {
        // Each node is checked before its children, so an id shared by a parent and a child
        // resolves to the parent.
        if (category.productCategoryId == id) {
            return category;
        }
        if (category.childCategories != null) {
            for (ProductCategory c : category.childCategories) {
                final ProductCategory result = findCategoryById(id, c);
                if (result != null) {
                    return result;
                }
            }
        }
        return null;
    }

    private boolean containsCategory(ProductCategory target, ProductCategory cr) {
        // A node with no children never counts as containing anything, itself included. A leaf
        // target is therefore found only by the id check in its parent's loop.
        if (cr.childCategories == null || cr.childCategories.isEmpty()) {
            return false;
        }
        // A node that has children contains itself.
        if (cr.productCategoryId == target.productCategoryId) {
            return true;
        }
        for (ProductCategory c : cr.childCategories) {
            if (c.productCategoryId == target.productCategoryId) {
                return true;
            }
            // This recursion reaches deeper descendants. A leaf child returns false here, but it
            // was already matched by id on the line above.
            if (containsCategory(target, c)) {
                return true;
            }
        }
        return false;
    }

    private List<Long> findMatchingCategoryIds(String original, String countryCode) {
        final List<Long> categoryIds;
        // Blank input skips normalization and yields an empty list.
        if (StringUtils.isBlank(original)) {
            categoryIds = Collections.emptyList();
        } else {
            final String digits = PhoneNumberValidation.normalizedPhoneNumber(original, countryCode);
            final List<Long> result = new ArrayList<>();
            // An invalid number leaves result empty, so an empty list is returned.
            if (PhoneNumberValidation.isValidPhoneNumber(digits)) {
                for (MobileOperator operator : operators) {
                    for (String regexp : operator.getRegexp()) {
                        // Each pattern is compiled on every call. find() matches anywhere in the
                        // digits unless the pattern is anchored, and a malformed expression throws
                        // PatternSyntaxException out of the lookup.
                        Pattern p = Pattern.compile(regexp);
                        Matcher m = p.matcher(digits);
                        if (m.find()) {
                            // An operator's ids are added once per matching pattern, so two
                            // matching patterns add them twice; removeDuplicates then collapses
                            // the repeats.
                            result.addAll(operator.getProductCategoryIds());
                        }
                    }
                }
            }
            categoryIds = CollectionUtils.removeDuplicates(result);
        }
        return categoryIds;
    }

    public ProductCategory findCategoryOfProduct(long productId) {
        final Product product = findProduct(productId);
        // productCategoryId is a boxed Long that may be null. It is checked here before being
        // unboxed for findCategory.
        if (product != null && product.productCategoryId != null) {
            return findCategory(product.productCategoryId);
        }
        return null;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing getClass() means an instance of a subclass never equals a ProductCatalog.
        if (o == null || getClass() != o.getClass()) return false;

        ProductCatalog that = (ProductCatalog) o;

        // Lists compare element by element, using the equals methods of ProductCategory and
        // MobileOperator.
        if (!categories.equals(that.categories)) return false;
        return operators.equals(that.operators);
    }

    @Override
    public int hashCode() {
        // Hashes the same two fields that equals compares, so equal catalogs get equal hash codes.
        int result = categories.hashCode();
        result = 31 * result + operators.hashCode();
        return result;
    }
}
