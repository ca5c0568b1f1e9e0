/*
 * Lists the products of one ProductCategory passed in the fragment's arguments. newInstance stores
 * the category, and onViewCreated builds BusProductAdapter over the fragment's products list.
 * onResume refills that list and sets the activity title. A selection from an entry button comes
 * back as openBusTicketSearch, with a position in the same list. The host activity is held only
 * between onAttach and onDetach, and only when it implements CategoryView.
 */
package com.dorsarex.tappmarket.ui.categories;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.internal.Finder;

import com.dorsarex.tappmarket.R;
import com.dorsarex.tappmarket.busTickets.views.BusTicketSearchBusTicketActivity;
import com.dorsarex.tappmarket.fragments.BaseFragment;
import com.dorsarex.tappmarket.models.products.ProductCategory;
import com.dorsarex.tappmarket.ui.products.DigitalProductItem;
import com.dorsarex.tappmarket.ui.products.ProductListItem;

import java.util.ArrayList;
import java.util.List;

/**
 * The bus products of one category; each row's entry button opens the ticket search for that
 * product.
 */
public class BusProductItemsFragment extends BaseFragment {

    private static final String ARG_CATEGORY = "productCategory";

    RecyclerView recyclerView;

    /**
     * The adapter is built over this list, which is cleared and refilled in place rather than
     * replaced, followed by notifyDataSetChanged.
     */
    private final List<ProductListItem> products = new ArrayList<>();
    private BusProductAdapter adapter;
    private CategoryView host;
    private String title;

    public static BusProductItemsFragment newInstance(ProductCategory category) {
        BusProductItemsFragment fragment = new BusProductItemsFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_CATEGORY, category);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity instanceof CategoryView) {
            host = (CategoryView) activity;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        host = null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_product_categories, container, false);
        new BusProductItemsFragmentBinding<>(this, Finder.VIEW, view);
        view.getViewTreeObserver().addOnGlobalLayoutListener(BusProductItemsLayoutListener.create(this));
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Built here, before onResume first fills products, so the list starts empty; onResume
        // relies on this adapter already existing.
        adapter = new BusProductAdapter(getActivity(), products, BusProductItemSelectionListener.create(this));
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the rows are rebuilt from the stored category each time;
        // clearing first keeps three products from becoming six.
        ProductCategory category = (ProductCategory) getArguments().getSerializable(ARG_CATEGORY);
        if (category != null) {
            title = category.categoryLocalizedTitle;
            getActivity().setTitle(title);
            products.clear();
            products.addAll(category.getProducts());
            adapter.setResource(category.res);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Only digital products can start a ticket search; other rows are ignored.
     */
    void openBusTicketSearch(int position) {
        // position indexes products, the same list handed to the adapter.
        ProductListItem item = products.get(position);
        if (item instanceof DigitalProductItem) {
            startActivity(BusTicketSearchBusTicketActivity.createIntent(getActivity(),
                    ((DigitalProductItem) item).getProduct()));
        }
    }

    void setUpHostSortSheet() {
        // Does nothing while no CategoryView host is attached.
        if (host != null) {
            host.setUpSortSheet();
        }
    }

    @Override
    protected String getScreenName() {
        // Null until onResume finds a category.
        return title;
    }
}
