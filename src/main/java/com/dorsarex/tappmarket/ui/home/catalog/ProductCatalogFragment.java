/*
 * Shows the product catalog as a grid and switches a ViewAnimator between the grid, a progress bar
 * and an error panel as the presenter reports state. onInitialize injects the presenter,
 * onViewCreated sets up the grid, adapter and retry button, and the presenter is attached in
 * onStart and detached in onStop, so results only arrive while the fragment is started. Tapping a
 * tile opens either the insurance screen or the category screen, and retry asks the presenter to
 * reload.
 */
package com.dorsarex.tappmarket.ui.home.catalog;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.ViewAnimator;

import butterknife.BindView;

import com.dorsarex.tappmarket.R;
import com.dorsarex.tappmarket.catalog.ProductCatalog;
import com.dorsarex.tappmarket.errors.ApiException;
import com.dorsarex.tappmarket.errors.ErrorMessageResolver;
import com.dorsarex.tappmarket.fragments.BaseFragment;
import com.dorsarex.tappmarket.fragments.RetainedComponentFragment;
import com.dorsarex.tappmarket.models.products.ProductCategory;
import com.dorsarex.tappmarket.ui.aceInsurance.AceInsuranceActivity;
import com.dorsarex.tappmarket.ui.categories.ProductCategoryActivity;
import com.dorsarex.tappmarket.ui.products.shippable.GridSpacingItemDecoration;
import com.dorsarex.tappmarket.util.PurchaseStorage;

import java.util.ArrayList;
import java.util.List;

public class ProductCatalogFragment extends BaseFragment implements CatalogCallbacks {
    CatalogPresenter presenter;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.viewAnimator)
    ViewAnimator viewAnimator;

    @BindView(R.id.progressView)
    ProgressBar progressView;

    @BindView(R.id.view_error)
    View errorView;

    @BindView(R.id.errorTextView)
    TextView errorTextView;

    @BindView(R.id.button_try_again)
    Button tryAgainButton;

    private ProductCatalogAdapter adapter;
    /**
     * The same list instance is given to the adapter; showResult refills it in place so the
     * adapter keeps seeing it.
     */
    private List<ProductCategory> categories = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_product_categories, container, false);
    }

    @Override public void onStart() {
        super.onStart();
        presenter.attachView(this);

        // Stores null as the current purchase in PurchaseStorage each time the fragment starts.
        PurchaseStorage.saveCurrentPurchase(null);
    }

    @Override public void onStop() {
        super.onStop();
        presenter.detachView();
    }

    @Override public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // View fields must be bound here before the setup below uses them.
        bindViews(this, view);

        // The spacing decoration and the layout manager are given the same column count so spacing
        // matches the grid.
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(getActivity(),
                R.dimen.spacing_extra_small, getColumnCount()));
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), getColumnCount()));
        adapter = new ProductCatalogAdapter(getActivity(), categories);
        adapter.setOnItemClickListener(FragmentItemClickListener.create(this));
        recyclerView.setAdapter(adapter);

        tryAgainButton.setOnClickListener(RetryClickListener.create(this));
    }

    @Override protected void onInitialize() {
        super.onInitialize();
        ProductCatalogComponent component =
                RetainedComponentFragment.getComponent(getActivity(), ProductCatalogComponent.class);
        component.inject(this);
    }

    private int getColumnCount() {
        Resources res = getResources();
        // Any orientation other than portrait, including undefined, uses the landscape column
        // count.
        return res.getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT ?
                res.getInteger(R.integer.product_catalog_columns_portrait) :
                res.getInteger(R.integer.product_catalog_columns_landscape);
    }

    void onCategoryClick(int position) {
        // The position is looked up in the adapter's shared list, so it refers to the categories
        // shown most recently.
        openCategory(adapter.getCategory(position));
    }

    private void openCategory(ProductCategory productCategory) {
        // Insurance categories open AceInsuranceActivity with the whole category; every other
        // category opens ProductCategoryActivity by id, flagged as first level.
        if (productCategory.isInsurance()) {
            AceInsuranceActivity.start(getActivity(), productCategory);
        } else {
            ProductCategoryActivity.startWithFirstLevelFlag(getActivity(), productCategory.productCategoryId, true);
        }
    }

    void onRetryClick(View view) {
        presenter.refresh();
    }

    @Override public void showResult(ProductCatalog catalog) {
        // Switches to the grid first, then replaces the contents of the shared list and redraws
        // all tiles.
        viewAnimator.setDisplayedChild(viewAnimator.indexOfChild(recyclerView));
        categories.clear();
        categories.addAll(catalog.getCategories());
        adapter.notifyDataSetChanged();
    }

    @Override public void showError(Throwable throwable) {
        viewAnimator.setDisplayedChild(viewAnimator.indexOfChild(errorView));

        // Only ApiException gets a resolved message; any other error shows the panel with whatever
        // text errorTextView already holds.
        if (throwable instanceof ApiException) {
            ApiException ex = (ApiException) throwable;
            String message = ErrorMessageResolver.getMessage(getResources(), ex);
            errorTextView.setText(message);
        }
    }

    @Override public void showLoading() {
        viewAnimator.setDisplayedChild(viewAnimator.indexOfChild(progressView));
    }
}
