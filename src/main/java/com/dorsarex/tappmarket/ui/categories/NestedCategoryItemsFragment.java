/*
 * Shows a category's child categories and products as one expandable list, built from arguments
 * fixed at creation. newInstance stores the category, the id of a child to open first and an
 * optional phone number in the arguments bundle, and the private getters read them back on every
 * use. onViewCreated merges child categories and products through CategoryItemMapper, hands them
 * to a CategoryWithSubCategoriesAdapter, expands the matching child if there is one, and tracks
 * the screen under the category title. Product taps open SellProductActivity and category taps
 * open ProductCategoryActivity, and both carry the same phone number.
 */
package com.dorsarex.tappmarket.ui.categories;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.ViewAnimator;

import butterknife.BindView;

import com.dorsarex.tappmarket.R;
import com.dorsarex.tappmarket.application.AppComponent;
import com.dorsarex.tappmarket.fragments.BaseFragment;
import com.dorsarex.tappmarket.fragments.RetainedComponentFragment;
import com.dorsarex.tappmarket.models.products.CategoryProductItem;
import com.dorsarex.tappmarket.models.products.Product;
import com.dorsarex.tappmarket.models.products.ProductCategory;
import com.dorsarex.tappmarket.ui.products.SellProductActivity;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unused")
public class NestedCategoryItemsFragment extends BaseFragment implements CategoryWithSubCategoriesAdapter.OnCategoryClickListener {


    @BindView(R.id.view_error)
    View errorView;
    @BindView(R.id.button_try_again)
    View tryAgainButton;
    @BindView(R.id.progressView)
    ProgressBar progressBar;
    @BindView(R.id.errorTextView)
    TextView errorTextView;

    @BindView(R.id.viewAnimator)
    ViewAnimator viewAnimator;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private CategoryWithSubCategoriesAdapter adapter;
    /**
     * Merged rows for the current category. onViewCreated clears and refills them so that a
     * recreated view does not append a second copy.
     */
    private List<CategoryProductItem> items = new ArrayList<>();

    /**
     * Set from the category title in onViewCreated and returned as the screen name. It is null
     * until then, or when there is no category argument.
     */
    private String title;


    public static NestedCategoryItemsFragment newInstance(ProductCategory category, long expandedCategoryId, String phoneNumber) {
        final NestedCategoryItemsFragment fragment = new NestedCategoryItemsFragment();
        putArguments(fragment, category, expandedCategoryId, phoneNumber);
        return fragment;
    }

    /**
     * The whole ProductCategory is serialized under the key category_id. The expanded id is boxed
     * to a Long, which getLong reads back as a long.
     */
    private static void putArguments(NestedCategoryItemsFragment fragment, ProductCategory category, long expandedCategoryId, String phoneNumber) {
        Bundle args = new Bundle();
        args.putSerializable("category_id", category);
        args.putSerializable("expanded_category_id", expandedCategoryId);
        args.putString("phone_number", phoneNumber);
        fragment.setArguments(args);
    }

    /**
     * Scans the direct children linearly, comparing productCategoryId with the expanded id
     * argument, and returns the first match's position or -1. With child ids 5, 9 and 12 and an
     * expanded id of 9, it returns 1.
     */
    private int findExpandedCategoryIndex(ProductCategory category) {
        for (int i = 0; i < category.childCategories().size(); i++) {
            if (category.childCategories().get(i).productCategoryId == getExpandedCategoryId()) {
                return i;
            }
        }
        return -1;
    }

    private ProductCategory getCategory() {
        return (ProductCategory) getArguments().getSerializable("category_id");
    }

    private long getExpandedCategoryId() {
        // getLong yields 0 if the argument is absent, but newInstance always puts it.
        return getArguments().getLong("expanded_category_id");
    }

    private String getPhoneNumber() {
        // Null when no phone number was passed; both click handlers forward it unchanged.
        return getArguments().getString("phone_number", null);
    }

    @Override
    public void onProductClick(Product product) {
        // Passes the product id, the product, the phone number and the parent category; the two
        // nulls leave the remaining parameters empty.
        startActivity(SellProductActivity.createIntentWithDetails(getActivity(), product.productId, product, getPhoneNumber(), null, null, getCategory()));
    }

    @Override
    public void onCategoryClick(ProductCategory category) {
        // Drilling into a subcategory starts a new ProductCategoryActivity by id and forwards the
        // same phone number.
        ProductCategoryActivity.startWithPhoneNumber(getActivity(), category.productCategoryId, getPhoneNumber());
    }

    @Override
    protected String getScreenName() {
        return title;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_product_categories, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views must be bound before the RecyclerView below is configured.
        bindViews(this, view);

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        final ProductCategory category = getCategory();
        // Without a category argument the list gets no adapter, and no screen view is tracked.
        if (category != null) {
            getActivity().setTitle(category.categoryLocalizedTitle);
            this.title = category.categoryLocalizedTitle;
            items.clear();
            items.addAll(CategoryItemMapper.combineItems(category.childCategories, category.getProducts()));
            // toCategoryItems wraps the merged rows into adapter items according to the category's
            // list-display flag.
            adapter = new CategoryWithSubCategoriesAdapter(getActivity(), CategoryWithSubCategoriesAdapter.toCategoryItems(items, category.isListDisplayed()), this);
            recyclerView.setAdapter(adapter);
            adapter.insertItems(0, items.size());
            // On each expansion the adapter runs collapseAll and then expandCategory for position
            // i.
            adapter.setExpandListener(new com.bignerdranch.expandablerecyclerview.Adapter.ExpandableRecyclerAdapter.ExpandCollapseListener() {
                @Override
                public void onListItemExpanded(int i) {
                    adapter.collapseAll();
                    adapter.expandCategory(i);
                }

                @Override
                public void onListItemCollapsed(int i) {
                }
            });

            int index = findExpandedCategoryIndex(category);
            // -1 means no child matches the requested id, so nothing is expanded.
            if (index != -1) {
                adapter.expandAt(index);
            }
            // Tracked last, after title is assigned, because getScreenName returns that field.
            trackScreenView();
        }
    }

    @Override
    protected void onInitialize() {
        super.onInitialize();
        // Injects dependencies from the AppComponent that RetainedComponentFragment holds for this
        // activity.
        RetainedComponentFragment.getComponent(getActivity(), AppComponent.class).inject(this);
    }

}
