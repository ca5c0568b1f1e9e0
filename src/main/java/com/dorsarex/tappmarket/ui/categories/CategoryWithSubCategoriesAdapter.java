/*
 * Builds a two-level expandable list on ExpandableRecyclerAdapter. toCategoryItems wraps raw items
 * as CategoryItem parents and decides their children. The adapter then creates a ViewHolder per
 * parent and a SubViewHolder per child, and binds each with the same OnCategoryClickListener.
 * Parent rows open and close only through onContentClick, toggle or the expand indicator, never
 * through the library's own item click. A row's colour and arrow follow setExpanded. Clicks that
 * do not toggle end in SubViewHolder.dispatchProductClick, which picks the listener method by the
 * item's kind.
 */
package com.dorsarex.tappmarket.ui.categories;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Finder;

import com.bignerdranch.expandablerecyclerview.Adapter.ExpandableRecyclerAdapter;
import com.bignerdranch.expandablerecyclerview.Model.ParentListItem;
import com.bignerdranch.expandablerecyclerview.ViewHolder.ChildViewHolder;
import com.bignerdranch.expandablerecyclerview.ViewHolder.ParentViewHolder;
import com.dorsarex.tappmarket.R;
import com.dorsarex.tappmarket.models.products.CategoryProductItem;
import com.dorsarex.tappmarket.models.products.Product;
import com.dorsarex.tappmarket.models.products.ProductCategory;
import com.dorsarex.tappmarket.ui.products.ProductViewHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Categories and products of one category. A category row expands to show its own sub-categories
 * and products; a product row, or a category without children, reports its click to the listener.
 */
public class CategoryWithSubCategoriesAdapter
        extends ExpandableRecyclerAdapter<CategoryWithSubCategoriesAdapter.ViewHolder, CategoryWithSubCategoriesAdapter.SubViewHolder> {

    /**
     * The only way clicks leave the adapter; a null listener silences every row.
     */
    public interface OnCategoryClickListener {
        void onProductClick(Product product);

        void onCategoryClick(ProductCategory category);
    }

    /**
     * One row of the list and the rows it expands to.
     */
    public static class CategoryItem implements ParentListItem {
        /**
         * Read by ViewHolder.bind and onContentClick to choose between category and product.
         */
        final CategoryProductItem item;
        /**
         * Empty for products and in list display; hasChildren and getChildItemList both read it.
         */
        private final List<CategoryProductItem> children;

        CategoryItem(CategoryProductItem item, List<CategoryProductItem> children) {
            this.item = item;
            this.children = children;
        }

        boolean hasChildren() {
            return !children.isEmpty();
        }

        @Override
        public List<?> getChildItemList() {
            return children;
        }

        @Override
        public boolean isInitiallyExpanded() {
            // Every row starts collapsed.
            return false;
        }
    }

    private final LayoutInflater inflater;
    private final OnCategoryClickListener listener;

    /**
     * The parent rows are handed to the library here; insertItems only announces rows already in
     * this list.
     */
    public CategoryWithSubCategoriesAdapter(Context context, List<CategoryItem> items, OnCategoryClickListener listener) {
        super(items);
        this.inflater = LayoutInflater.from(context);
        this.listener = listener;
    }

    /**
     * Wraps each item as a row. In list display every category opens on its own, so no row
     * expands; otherwise a category expands to its sub-categories followed by its products.
     */
    public static List<CategoryItem> toCategoryItems(List<CategoryProductItem> items, boolean listDisplayed) {
        List<CategoryItem> result = new ArrayList<>();
        for (CategoryProductItem item : items) {
            // Products keep this empty list, so they never expand. For example, with listDisplayed
            // true a category also keeps it, and a tap on it goes to onCategoryClick.
            List<CategoryProductItem> children = Collections.emptyList();
            if (!listDisplayed && CategoryItemMapper.isCategoryItem(item)) {
                ProductCategory category = CategoryItemMapper.getCategory(item);
                children = CategoryItemMapper.combineItems(category.childCategories, category.getProducts());
            }
            result.add(new CategoryItem(item, children));
        }
        return result;
    }

    public void insertItems(int start, int count) {
        // The rows are in the adapter from its constructor on: only the view is told of them.
        notifyItemRangeInserted(start, count);
    }

    public void collapseAll() {
        collapseAllParents();
    }

    /**
     * index is passed unchanged to expandParent; expandAt does the same.
     */
    public void expandCategory(int index) {
        expandParent(index);
    }

    public void expandAt(int index) {
        expandParent(index);
    }

    /**
     * The listener hears each expand and collapse the library performs.
     */
    public void setExpandListener(ExpandCollapseListener expandListener) {
        setExpandCollapseListener(expandListener);
    }

    @Override
    public ViewHolder onCreateParentViewHolder(ViewGroup parent) {
        return new ViewHolder(inflater.inflate(R.layout.item_category_with_sub_categories, parent, false));
    }

    @Override
    public SubViewHolder onCreateChildViewHolder(ViewGroup parent) {
        return new SubViewHolder(inflater.inflate(R.layout.item_sub_category, parent, false));
    }

    @Override
    public void onBindParentViewHolder(ViewHolder holder, int position, ParentListItem parentListItem) {
        // Every parent is a CategoryItem, since the constructor takes only those.
        holder.bind((CategoryItem) parentListItem, listener);
    }

    @Override
    public void onBindChildViewHolder(SubViewHolder holder, int position, Object childListItem) {
        // Children come from CategoryItem, whose child list is typed CategoryProductItem.
        holder.bind((CategoryProductItem) childListItem, listener);
    }

    public static class ViewHolder extends ParentViewHolder {
        View categoryContainer;
        ImageView categoryImageView;
        TextView categoryNameTextView;
        ImageView expandIndicator;
        RelativeLayout contentView;
        int collapsedColor;
        int expandedColor;

        ViewHolder(View itemView) {
            super(itemView);
            new CategoryViewHolderBinding<>(this, Finder.VIEW, itemView,
                    itemView.getResources(), itemView.getContext().getTheme());
            // The indicator gets its own click listener because the row's own click never toggles;
            // see shouldItemViewClickToggleExpansion.
            expandIndicator.setOnClickListener(CategoryViewHolderClickListener.create(this));
        }

        void bind(CategoryItem item, OnCategoryClickListener listener) {
            if (CategoryItemMapper.isCategoryItem(item.item)) {
                ProductCategory category = CategoryItemMapper.getCategory(item.item);
                categoryNameTextView.setText(category.categoryLocalizedTitle);
                ProductViewHelper.loadImageById(itemView.getContext(), category.productCategoryImageId).into(categoryImageView);
            } else {
                Product product = CategoryItemMapper.getProduct(item.item);
                categoryNameTextView.setText(product.localizedDescription);
                ProductViewHelper.loadImageById(itemView.getContext(), product.productImageId).into(categoryImageView);
            }
            // Rows without children hide the arrow and, through onContentClick, act as links.
            expandIndicator.setVisibility(item.hasChildren() ? View.VISIBLE : View.GONE);
            // Reset on every bind, since a recycled holder must report the item it now shows.
            contentView.setOnClickListener(CategoryClickListener.create(this, listener, item));
            // A recycled holder keeps the colour and rotation of its last row until this runs.
            showExpanded(isExpanded());
        }

        /**
         * A row with children opens or closes; any other row is a click on its category or
         * product.
         */
        void onContentClick(OnCategoryClickListener listener, CategoryItem item, View view) {
            if (item.hasChildren()) {
                // For example, a collapsed category with two sub-categories expands here and
                // reports no click.
                toggle(view);
            } else {
                SubViewHolder.dispatchProductClick(listener, item.item, view);
            }
        }

        /**
         * collapseView and expandView go through the library, which ends in setExpanded and so
         * updates the colour and arrow.
         */
        void toggle(View view) {
            if (isExpanded()) {
                collapseView();
            } else {
                expandView();
            }
        }

        @Override
        public boolean shouldItemViewClickToggleExpansion() {
            // False stops the library toggling on a tap anywhere on the row, which leaves
            // onContentClick to decide.
            return false;
        }

        @Override
        public void setExpanded(boolean expanded) {
            // The base call keeps the library's state; showExpanded then brings the colour and
            // arrow in line with it.
            super.setExpanded(expanded);
            showExpanded(expanded);
        }

        private void showExpanded(boolean expanded) {
            contentView.setBackgroundColor(expanded ? expandedColor : collapsedColor);
            // 180 degrees turns the arrow over when the row is open; 0 points it back.
            expandIndicator.setRotation(expanded ? 180f : 0f);
        }
    }

    public static class SubViewHolder extends ChildViewHolder {
        TextView categoryName;

        SubViewHolder(View itemView) {
            super(itemView);
            new SubCategoryViewHolderBinding<>(this, Finder.VIEW, itemView);
        }

        void bind(CategoryProductItem item, OnCategoryClickListener listener) {
            if (CategoryItemMapper.isCategoryItem(item)) {
                categoryName.setText(CategoryItemMapper.getCategory(item).categoryLocalizedTitle);
            } else {
                categoryName.setText(CategoryItemMapper.getProduct(item).localizedDescription);
            }
            // Set on every bind so a recycled child reports its current item.
            itemView.setOnClickListener(SubCategoryClickListener.create(listener, item));
        }

        /**
         * A product goes to the product screen, a category opens on its own screen.
         */
        static void dispatchProductClick(OnCategoryClickListener listener, CategoryProductItem item, View view) {
            if (listener == null) {
                return;
            }
            // An item that is neither a product nor a category is ignored.
            if (CategoryItemMapper.isProductItem(item)) {
                listener.onProductClick(CategoryItemMapper.getProduct(item));
            } else if (CategoryItemMapper.isCategoryItem(item)) {
                listener.onCategoryClick(CategoryItemMapper.getCategory(item));
            }
        }
    }
}
