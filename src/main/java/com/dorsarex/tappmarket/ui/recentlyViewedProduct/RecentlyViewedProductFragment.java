/*
 * Displays the recently viewed products and switches a ViewAnimator between the progress, list and
 * error panels. onInitialize injects the loader through a new component. onCreateView binds the
 * views, hooks the try-again button and swipe refresh to refresh, and gives the adapter the shared
 * products list. onResume shows progress, subscribes to the loader's product and error streams,
 * then starts a load; each result replaces the list's contents. Tapping a row opens the shippable
 * product screen for a physical product and the sell screen otherwise.
 */
package com.dorsarex.tappmarket.ui.recentlyViewedProduct;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewAnimator;

import butterknife.BindView;

import com.dorsarex.tappmarket.R;
import com.dorsarex.tappmarket.application.TappMarketApplication;
import com.dorsarex.tappmarket.errors.ApiException;
import com.dorsarex.tappmarket.errors.ErrorMessageResolver;
import com.dorsarex.tappmarket.fragments.BaseFragment;
import com.dorsarex.tappmarket.models.products.CombinedProduct;
import com.dorsarex.tappmarket.ui.products.SellProductActivity;
import com.dorsarex.tappmarket.ui.products.shippable.ShippableProductActivity;

import java.util.ArrayList;
import java.util.List;

public class RecentlyViewedProductFragment extends BaseFragment implements RecentlyViewedProductAdapter.OnProductClickListener {
    /**
     * The adapter holds this same list instance, so it must be refilled in place and never
     * reassigned.
     */
    List<CombinedProduct> products = new ArrayList<>();
    @BindView(R.id.recycler_view)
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
    @BindView(R.id.swiperefresh)
    SwipeRefreshLayout swipeRefreshLayout;
    RecentlyViewedProductAdapter adapter;
    RecentlyViewedProductLoader loader;
    RecentlyViewedProductInjector injector;

    /**
     * Only ApiException gets a resolved message; any other error shows the error panel with empty
     * text.
     */
    private void showError(Throwable throwable) {
        viewAnimator.setDisplayedChild(viewAnimator.indexOfChild(errorView));
        if (throwable instanceof ApiException) {
            ApiException exception = (ApiException) throwable;
            errorTextView.setText(ErrorMessageResolver.getMessage(getResources(), exception));
        } else {
            errorTextView.setText(null);
        }
    }

    private void showProducts(List<CombinedProduct> products) {
        viewAnimator.setDisplayedChild(viewAnimator.indexOfChild(recyclerView));
        // Clearing and refilling keeps the adapter's reference valid; assigning a new list here
        // would leave the adapter showing the old items.
        this.products.clear();
        this.products.addAll(products);
        adapter.notifyDataSetChanged();
    }

    final void refresh() {
        loader.load();
        // The swipe spinner is cleared as soon as the request starts, not when its result arrives.
        swipeRefreshLayout.setRefreshing(false);
    }

    void onTryAgainClick(@SuppressWarnings("UnusedParameters") View button) {
        refresh();
    }

    @Override
    public void onProductClick(CombinedProduct combinedProduct) {
        // Physical products take priority, in the same order the adapter uses when binding a row;
        // when neither product is present, a generic error toast is shown.
        if (combinedProduct.physicalProduct != null) {
            ShippableProductActivity.launch(getActivity(), combinedProduct.physicalProduct.productId);
        } else {
            if (combinedProduct.product != null) {
                startActivity(SellProductActivity.createIntentWithDetails(getActivity(),
                        combinedProduct.product.productId,
                        combinedProduct.product,
                        null,
                        null,
                        null,
                        null));
            } else {
                Toast.makeText(getActivity(), R.string.generic_error_wtf, Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_recently_viewed_products, container, false);
        bindViews(this, view);
        tryAgainButton.setOnClickListener(TryAgainClickListener.create(this));
        // Tells RecyclerView that item changes don't alter its own size, so notifyDataSetChanged
        // need not re-measure the list.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new RecentlyViewedProductAdapter(products, this);
        recyclerView.setAdapter(adapter);
        swipeRefreshLayout.setOnRefreshListener(RefreshListener.create(this));
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The progress panel stays up until one of the streams emits. Both are PublishSubjects, so
        // the subscriptions must be in place before refresh, or a fast result could be missed.
        viewAnimator.setDisplayedChild(viewAnimator.indexOfChild(progressView));
        loader.productsObservable()
                .compose(transformer())
                .subscribe(this::showProducts);
        loader.errorsObservable()
                .compose(transformer())
                .subscribe(this::showError);
        // Starts the load only after both subscriptions exist, for the reason above.
        refresh();
    }

    @Override
    protected void onInitialize() {
        super.onInitialize();
        // Each call builds a new component, and with it a new loader.
        injector = RecentlyViewedProductComponent.builder()
                .applicationComponent(TappMarketApplication.getComponent())
                .build();
        injector.inject(this);
    }
}
