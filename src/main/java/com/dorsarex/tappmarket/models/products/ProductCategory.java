/*
 * Models a product category node in a tree, with parent and child category lists, its own digital
 * products and, for "mixed" categories, physical shippable products. getAllProducts walks the
 * child tree recursively to gather every digital product underneath. getProducts turns this node's
 * own products into list items for display. Equality and hashing rely only on productCategoryId,
 * so two instances with the same id count as the same category in sets and maps whatever their
 * other fields hold.
 */
package com.dorsarex.tappmarket.models.products;

import com.dorsarex.tappmarket.ui.products.ProductItemFactory;
import com.dorsarex.tappmarket.ui.products.ProductListItem;
import com.dorsarex.tappmarket.ui.products.shippable.ProductSorter;
import com.dorsarex.tappmarket.ui.products.shippable.ShippableProductItems;
import com.dorsarex.tappmarket.util.CollectionUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ProductCategory implements Serializable {
    public final String categoryLocalizedTitle;
    public final String headerSecondary;
    public final long productCategoryId;
    public final long productCategoryImageId;
    public final String type;
    /**
     * Public and mutable, and may be null; use childCategories() or hasChild() to avoid null
     * checks.
     */
    public List<ProductCategory> childCategories;
    /**
     * Digital products that belong directly to this node; child categories' products are not
     * included here.
     */
    private List<Product> products;
    /**
     * Only read by getProducts, and only when form is "mixed".
     */
    private final List<ShippableProduct> physicalProducts;
    /**
     * Null or empty means top level (see isTopLevel); exactly one entry makes hasOneParent true.
     */
    public List<ProductCategory> parentCategories;
    public String form;
    public Resource res;
    private final String displayStyle;

    private static final String TYPE_INSURANCE = "insurance";
    private static final String TYPE_PULSA = "phone-credit";
    private static final String FORM_PHYSICAL = "physical";
    private static final String FORM_MIXED = "mixed";
    /**
     * Display styles are compared case-sensitively, unlike type and form, which use
     * equalsIgnoreCase.
     */
    private static final String BUS_DISPLAY_STYLE = "bus";
    private static final String LIST_DISPLAY_STYLE = "list";

    public ProductCategory(final long productCategoryImageId, final String headerSecondary,
                           final long productCategoryId, final String categoryLocalizedTitle,
                           final String type,
                           final List<ProductCategory> subCategories,
                           final List<Product> products,
                           final List<ShippableProduct> physicalProducts,
                           final String form,
                           final Resource res,
                           final String displayStyle) {

        this.categoryLocalizedTitle = categoryLocalizedTitle;
        this.headerSecondary = headerSecondary;
        this.productCategoryImageId = productCategoryImageId;
        this.productCategoryId = productCategoryId;
        this.type = type;
        this.childCategories = subCategories;
        this.products = products;
        this.physicalProducts = physicalProducts;
        this.form = form;
        this.res = res;
        this.displayStyle = displayStyle;
    }

    public ProductCategory(final long productCategoryImageId, final String headerSecondary,
                           final long productCategoryId, final String categoryLocalizedTitle,
                           final String type,
                           final List<ProductCategory> subCategories,
                           final List<Product> products,
                           final List<ShippableProduct> physicalProducts,
                           final String form,
                           final Resource res,
                           final String displayStyle,
                           final List<ProductCategory> parentCategories) {
        this(productCategoryImageId, headerSecondary, productCategoryId, categoryLocalizedTitle,
                type, subCategories, products, physicalProducts, form, res, displayStyle);
        // Set after the delegated constructor runs, so the shorter constructor leaves
        // parentCategories null.
        this.parentCategories = parentCategories;
    }

    /**
     * Copies the scalar fields and res but gives the copy fresh empty lists for children,
     * products, physical products and parents. The copy therefore reports hasChild false and
     * isTopLevel true, and filling its lists does not touch the source category.
     */
    public static ProductCategory createProductCategoryFromCategory(final ProductCategory category) {
        return new ProductCategory(category.productCategoryImageId,
                                   category.headerSecondary,
                                   category.productCategoryId, category.categoryLocalizedTitle,
                                   category.type,
                                   new ArrayList<ProductCategory>(),
                                   new ArrayList<Product>(),
                                   new ArrayList<ShippableProduct>(),
                                   category.form,
                                   category.res,
                                   category.displayStyle,
                                   new ArrayList<ProductCategory>());
    }

    /**
     * Depth-first flattening: this category's products come first, followed by each child's full
     * subtree in the order the children are listed. Duplicates are removed only at levels that
     * have children, so a leaf's list is returned exactly as stored.
     */
    private List<Product> getProductFromCategory(final ProductCategory category) {
        List<Product> categoryProducts = new ArrayList<>();

        if (category.products != null) {
            categoryProducts.addAll(category.products);
        }

        if (category.childCategories != null && !category.childCategories.isEmpty()) {
            for (ProductCategory subCategory : category.childCategories) {
                categoryProducts.addAll(getProductFromCategory(subCategory));
            }

            // Runs after every child subtree has been appended, so a product listed under two
            // branches is removed here.
            categoryProducts = CollectionUtils.removeDuplicates(categoryProducts);
        }

        return categoryProducts;
    }

    private boolean isMixed() {
        return FORM_MIXED.equalsIgnoreCase(form);
    }

    public List<ProductCategory> childCategories() {
        // A null field returns a new empty list, so anything added to that result is not stored on
        // this category.
        return childCategories == null ? new ArrayList<ProductCategory>() : childCategories;
    }

    @Override
    public boolean equals(final Object o) {
        // Only productCategoryId is compared, and the class must match exactly, so a subclass
        // instance is never equal to a base instance.
        if (this != o) {
            if (o == null || getClass() != o.getClass()) {
                return false;
            } else {
                final ProductCategory that = (ProductCategory) o;
                if (productCategoryId != that.productCategoryId) {
                    return false;
                }
            }
        }

        return true;
    }

    public List<Product> getAllProducts() {
        return getProductFromCategory(this);
    }

    /**
     * Builds a new list on each call. Digital items keep their stored order unless the category is
     * mixed, in which case physical items are appended and the whole combined list is re-sorted by
     * rating.
     */
    public List<ProductListItem> getProducts() {
        List<ProductListItem> productItems = new ArrayList<>();

        if (products != null) {
            productItems.addAll(ProductItemFactory.createList(products));
        }

        if (isMixed() && physicalProducts != null) {
            productItems.addAll(ShippableProductItems.wrapProducts(physicalProducts));
            // Sorting happens only in the mixed branch, so a purely digital category keeps the
            // order given by ProductItemFactory.createList.
            ProductSorter.sortByRating(productItems);
        }

        return productItems;
    }

    public boolean hasChild() {
        return childCategories != null && !childCategories.isEmpty();
    }

    public boolean hasOneParent() {
        return parentCategories != null && parentCategories.size() == 1;
    }

    @Override
    public int hashCode() {
        // Folds the high 32 bits into the low 32 with XOR before narrowing to int, matching
        // Long.hashCode. Equal ids give equal hashes, which keeps this consistent with equals.
        return (int) (productCategoryId ^ (productCategoryId >>> 32));
    }

    public boolean isBusDisplayStyle() {
        return BUS_DISPLAY_STYLE.equals(displayStyle);
    }

    public boolean isInsurance() { return TYPE_INSURANCE.equalsIgnoreCase(type); }

    public boolean isListDisplayed() {
        return LIST_DISPLAY_STYLE.equals(displayStyle);
    }

    public boolean isPulsa() { return TYPE_PULSA.equalsIgnoreCase(type); }

    public boolean isShippable() { return FORM_PHYSICAL.equalsIgnoreCase(form); }

    public boolean isTopLevel() { return parentCategories == null || parentCategories.isEmpty(); }
}
