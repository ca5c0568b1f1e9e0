/*
 * Shows search results for one query: a list of category entries and a grid of products that can
 * be sorted and shown in one, two or three columns. onInitialize injects the dependencies through
 * Dagger. onCreateView builds both adapters over this fragment's own lists and reads the query,
 * then onViewCreated starts the load. The repository's result is paired with the current user.
 * onResultsLoaded tracks the search, refills the lists in place, notifies both adapters, and
 * re-sorts and lays out the products through onGridChanged. Product clicks come back through
 * onIndexSelected and category clicks through onEntryClick; both open other activities.
 */
package com.dorsarex.tappmarket.supersearch.searchResults;

import android.os.Bundle;
import android.support.annotation.StringRes;
import android.support.v4.widget.ContentLoadingProgressBar;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewAnimator;

import butterknife.BindView;

import com.dorsarex.tappmarket.R;
import com.dorsarex.tappmarket.analytics.AnalyticsTracker;
import com.dorsarex.tappmarket.application.UserRepository;
import com.dorsarex.tappmarket.catalog.CatalogRepository;
import com.dorsarex.tappmarket.catalog.ProductCatalog;
import com.dorsarex.tappmarket.fragments.BaseFragment;
import com.dorsarex.tappmarket.models.products.CombinedProduct;
import com.dorsarex.tappmarket.models.products.Product;
import com.dorsarex.tappmarket.models.products.ProductCategory;
import com.dorsarex.tappmarket.models.user.User;
import com.dorsarex.tappmarket.supersearch.DaggerSearchComponent;
import com.dorsarex.tappmarket.supersearch.SortDialogFragment;
import com.dorsarex.tappmarket.ui.SelectionCallback;
import com.dorsarex.tappmarket.ui.aceInsurance.AceInsuranceActivity;
import com.dorsarex.tappmarket.ui.categories.GridColumnsListener;
import com.dorsarex.tappmarket.ui.categories.MixedProductsAdapter;
import com.dorsarex.tappmarket.ui.categories.ProductCategoryActivity;
import com.dorsarex.tappmarket.ui.categories.ProductGridPreferences;
import com.dorsarex.tappmarket.ui.products.ProductListItem;
import com.dorsarex.tappmarket.ui.products.SellProductActivity;
import com.dorsarex.tappmarket.ui.products.prepaid.PrepaidProductActivity;
import com.dorsarex.tappmarket.ui.products.shippable.GridSpacingItemDecoration;
import com.dorsarex.tappmarket.ui.products.shippable.ProductSorter;
import com.dorsarex.tappmarket.ui.products.shippable.ShippableProductActivity;
import com.dorsarex.tappmarket.util.StringUtils;
import com.dorsarex.tappmarket.util.DateRangeUtils.DateRange;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class SearchResultsFragment extends BaseFragment implements SelectionCallback, GridColumnsListener {

    @Inject
    AnalyticsTracker analyticsTracker;

    @Inject
    UserRepository userRepository;

    @Inject
    CatalogRepository catalogRepository;

    @Inject
    SearchResultsRepository searchResultsRepository;

    @BindView(R.id.button_open_sort_dialog)
    TextView openSortDialogButton;

    @BindView(R.id.textview_found_product)
    TextView foundProductTextView;

    @BindView(R.id.content_view)
    View contentView;

    @BindView(R.id.categories_card)
    View categoriesCardView;

    @BindView(R.id.query_string_textview)
    TextView queryStringTextView;

    @BindView(R.id.recycler_view_products)
    RecyclerView recyclerViewProducts;

    @BindView(R.id.recycler_view_categories)
    RecyclerView recyclerViewCategories;

    @BindView(R.id.one_column)
    RadioButton oneColumnButton;

    @BindView(R.id.two_columns)
    RadioButton twoColumnsButton;

    @BindView(R.id.three_columns)
    RadioButton threeColumnsButton;

    @BindView(R.id.empty_view_container)
    FrameLayout emptyViewContainer;

    @BindView(R.id.progress_bar)
    ContentLoadingProgressBar progress_bar;

    @BindView(R.id.text)
    TextView emptyViewMessage;

    @BindView(R.id.errorTextView)
    TextView errorTextView;

    @BindView(R.id.button_try_again)
    Button tryAgainButton;

    @BindView(R.id.view_error)
    RelativeLayout errorView;

    /**
     * Switches among the progress bar, content, empty and error views, showing one child at a
     * time.
     */
    @BindView(R.id.view_animator)
    ViewAnimator viewAnimator;

    /**
     * Last sort chosen in onGridChanged (0 to 3); it is passed to the sort dialog and used to sort
     * again after each load.
     */
    private int sortCode = 3;

    /**
     * Built once in onCreateView and reattached by every applyViewMode call.
     */
    private MixedProductsAdapter adapter;
    private SearchCategoriesResultsAdapter categoriesAdapter;
    /**
     * Kept so the previous spacing decoration can be removed before a new one is added.
     */
    private RecyclerView.ItemDecoration itemDecoration;

    private String query;

    /**
     * Backs the products adapter; it is cleared and refilled in place so the adapter keeps the
     * same list.
     */
    private List<ProductListItem> productItems = new ArrayList<>();
    private List<ProductListItem> unfilteredItems = new ArrayList<>();
    /**
     * Backs the categories adapter; click positions from that adapter index into this list.
     */
    private List<Map.Entry<Integer, Object>> categoryEntries = new ArrayList<>();

    /**
     * The query is stored under "QUERY_STRING" and read back in onCreateView.
     */
    public static SearchResultsFragment newInstance(String query) {
        Bundle args = new Bundle();
        SearchResultsFragment fragment = new SearchResultsFragment();
        args.putString("QUERY_STRING", query);
        fragment.setArguments(args);
        return fragment;
    }

    private void showSortDialog(int viewModeCode, int sortValue) {
        SortDialogFragment.newInstance(R.string.sort_by, viewModeCode, sortValue)
                .show(getFragmentManager(), "sort");
    }

    /**
     * The order of checks matters: an insurance category always opens the insurance screen, even
     * when it is top-level. Otherwise, a top-level original opens the selected category with the
     * first-level flag set. An original with one parent and a child opens its top-level parent
     * with the selected category expanded. Every other case opens the selected category with the
     * flag cleared.
     */
    private void navigateToCategory(ProductCatalog catalog, ProductCategory originalCategory, ProductCategory selectedCategory) {
        if (selectedCategory.isInsurance()) {
            AceInsuranceActivity.start(getContext(), selectedCategory);
        } else if (originalCategory.isTopLevel()) {
            ProductCategoryActivity.startWithFirstLevelFlag(getActivity(),
                    selectedCategory.productCategoryId, true);
        } else if (originalCategory.hasOneParent()) {
            ProductCategory originalParent = catalog.findTopLevelCategory(originalCategory);
            if (originalCategory.hasChild()) {
                ProductCategoryActivity.startWithExpandedCategory(getActivity(),
                        originalParent.productCategoryId, selectedCategory.productCategoryId);
            } else {
                ProductCategoryActivity.startWithFirstLevelFlag(getActivity(),
                        selectedCategory.productCategoryId, false);
            }
        } else {
            ProductCategoryActivity.startWithFirstLevelFlag(getActivity(),
                    selectedCategory.productCategoryId, false);
        }
    }

    /**
     * Called on each column change, sort change and load; it saves the mode, rebuilds both layout
     * managers and reattaches both adapters.
     */
    private void applyViewMode(ProductSorter.ViewMode viewMode) {
        ProductGridPreferences.saveGridColumns(getActivity(), viewMode);
        // The view mode's code is used as the grid's span count.
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), viewMode.getCode());
        recyclerViewProducts.setLayoutManager(layoutManager);
        // Removing the old decoration first keeps spacing from stacking over repeated calls; the
        // new decoration uses the same column count.
        recyclerViewProducts.removeItemDecoration(itemDecoration);
        recyclerViewCategories.setLayoutManager(new LinearLayoutManager(getActivity()));
        itemDecoration = new GridSpacingItemDecoration(getActivity(), R.dimen.shippable_grid_padding, viewMode.getCode());
        recyclerViewProducts.addItemDecoration(itemDecoration);
        recyclerViewProducts.setAdapter(adapter);
        recyclerViewCategories.setAdapter(categoriesAdapter);
        // Nested scrolling is turned off on both lists.
        recyclerViewCategories.setNestedScrollingEnabled(false);
        recyclerViewProducts.setNestedScrollingEnabled(false);
    }

    /**
     * Products and category entries are replaced, but unfilteredItems is appended to, so repeated
     * loads accumulate entries there.
     */
    private void updateResults(SearchResultsData results) {
        /* Clear existing data to add in the search results */
        productItems.clear();
        List<CombinedProduct> products = results.getProducts();
        productItems.addAll(SearchResultItemMapper.toItems(products));
        unfilteredItems.addAll(SearchResultItemMapper.toItems(products));
        categoryEntries.clear();
        if (results.getEntries() != null) {
            categoryEntries.addAll(results.getEntries());
        }
        /* If any categories were involved */
        if (results.getEntries() != null) {
            // Complete results with a category get the "products for" header, complete results
            // without one hide the header, and incomplete results show the found-categories title.
            if (results.isComplete()) {
                if (results.getCategory() != null) {
                    showProductsForQuery();
                } else {
                    hideCategoryHeader();
                }
            } else {
                queryStringTextView.setVisibility(View.VISIBLE);
                categoriesCardView.setVisibility(View.VISIBLE);
                queryStringTextView.setText(R.string.found_categories);
            }
        } else {
            /* No categories were attached to this search */
            hideCategoryHeader();
        }

        /* Show empty state if both products and categories are empty */
        if (productItems.isEmpty() && categoryEntries.isEmpty()) {
            // This runs after onResultsLoaded has shown the content view, so the empty view
            // replaces it.
            showEmptyState();
        }

        if (productItems.isEmpty()) {
            foundProductTextView.setVisibility(View.GONE);
        } else {
            foundProductTextView.setVisibility(View.VISIBLE);
        }

        // Runs last, so an empty entry list hides the header even if a branch above made it
        // visible. Example: a non-null but empty, incomplete entry list first shows the
        // found-categories title and then hides it here.
        if (categoryEntries.isEmpty()) {
            if (categoryEntries.isEmpty()) {
                categoriesCardView.setVisibility(View.GONE);
                queryStringTextView.setVisibility(View.GONE);
            } else {
                categoriesCardView.setVisibility(View.VISIBLE);
            }
        }
    }

    private void bindCategorySelection() {
        // Row clicks come back as positions into categoryEntries; holders created before this call
        // do not get the callback.
        categoriesAdapter.setSelectionCallback(this::onEntryClick);
    }

    /**
     * Shows the progress bar first, then pairs results with the current user; load errors show the
     * error view with its retry button.
     */
    private void loadSearchResults() {
        viewAnimator.setDisplayedChild(viewAnimator.indexOfChild(progress_bar));
        // The current user is read in map as each result arrives, not when the search starts.
        searchResultsRepository.search(query).map(this::toUserPair).compose(this.transformer())
                .subscribe(this::onResultsLoaded,
                        error -> {
                            // An error switches to the error view, whose retry button calls this
                            // method again.
                            viewAnimator.setDisplayedChild(viewAnimator.indexOfChild(errorView));
                            Log.e("SearchResultsFragment", "Search failed", error);
                        });
    }

    private void hideCategoryHeader() {
        queryStringTextView.setVisibility(View.GONE);
        categoriesCardView.setVisibility(View.GONE);
    }

    private void showProductsForQuery() {
        // A blank query hides only the header text and leaves the card's visibility as it was.
        if (StringUtils.isBlank(query)) {
            queryStringTextView.setVisibility(View.GONE);
        } else {
            String categoriesHeaderTitle = getString(R.string.products_for, query);
            queryStringTextView.setVisibility(View.VISIBLE);
            queryStringTextView.setText(categoriesHeaderTitle);
            categoriesCardView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The results go first and the current user second; onResultsLoaded reads them back in that
     * order with casts.
     */
    DateRange.DatePair toUserPair(SearchResultsData results) {
        return new DateRange.DatePair<>(results, userRepository.getCurrentUser());
    }

    @Override
    public void onIndexSelected(int index) {
        // The index comes from the products adapter and must fall inside productItems; the cast
        // assumes every item there is a SearchResultItem.
        SearchResultItem item = (SearchResultItem) productItems.get(index);
        CombinedProduct pair = item.getProduct();
        // A physical product takes precedence over a prepaid one; an item with neither opens
        // nothing.
        if (pair.physicalProduct != null) {
            ShippableProductActivity.launchWithResource(getActivity(), pair.physicalProduct.productId, null);
        } else if (pair.product != null) {
            // Insurance opens the insurance screen with the product's category; a null category
            // falls through to the prepaid screen.
            if (pair.productCategory != null && pair.productCategory.isInsurance()) {
                AceInsuranceActivity.start(getActivity(), pair.productCategory);
            } else {
                PrepaidProductActivity.start(getActivity(), pair.product, pair.productCategory);
            }
        }
    }

    /**
     * The column buttons save the chosen mode and rebuild the grid without sorting again.
     */
    void onThreeColumnsClick(View view) {
        applyViewMode(ProductSorter.ViewMode.COMPACT);
    }

    void onResultsLoaded(DateRange.DatePair results) {
        // The first value is the search data and the second is the user, as set in toUserPair.
        SearchResultsData searchResults = (SearchResultsData) results.getFirst();
        User user = (User) results.getSecond();
        /* Track the search only when there is a current user */
        if (user != null) {
            // Only products are counted in the tracked total, not category entries.
            analyticsTracker.pushSearched(query, (long) searchResults.getProducts().size(), user.userId);
        }

        // Content is shown before updating, so updateResults can still switch to the empty view.
        viewAnimator.setDisplayedChild(viewAnimator.indexOfChild(contentView));
        updateResults(searchResults);
        adapter.notifyDataSetChanged();
        categoriesAdapter.notifyDataSetChanged();
        // Sorts the fresh items with the last chosen sort and re-applies the saved column count.
        onGridChanged(ProductSorter.LoadState.fromCode(sortCode), ProductGridPreferences.getGridColumns(getActivity()));
    }

    @Override
    public void onGridChanged(ProductSorter.LoadState loadState, ProductSorter.ViewMode viewMode) {
        // Example: LOADING sorts by price descending and stores 1, IDLE sorts by price ascending
        // and stores 0, LOADED sorts by the query and stores 2, and any other state sorts by
        // availability and stores 3.
        if (loadState == ProductSorter.LoadState.LOADING) {
            ProductSorter.sortByPriceDescending(productItems);
            sortCode = 1;
        } else if (loadState == ProductSorter.LoadState.IDLE) {
            ProductSorter.sortByPriceAscending(productItems);
            sortCode = 0;
        } else if (loadState == ProductSorter.LoadState.LOADED) {
            ProductSorter.sortByQuery(productItems, query);
            sortCode = 2;
        } else {
            ProductSorter.sortByAvailability(productItems);
            sortCode = 3;
        }
        // Sorting reorders productItems in place; applyViewMode then reattaches the adapter so the
        // rows are laid out again.
        applyViewMode(viewMode);
    }

    void openCategory(Object item, ProductCatalog catalog) {
        ProductCategory originalCategory = (ProductCategory) item;
        // The entry's category is looked up by id in the loaded catalog; no match means no
        // navigation.
        ProductCategory firstLevelCategory = catalog.findCategory(originalCategory.productCategoryId);

        if (firstLevelCategory != null) {
            navigateToCategory(catalog, originalCategory, firstLevelCategory);
        }
    }

    protected void showEmptyState() {
        // A custom empty view placed in the container takes precedence over the plain message.
        if (emptyViewContainer.getChildCount() > 0) {
            viewAnimator.setDisplayedChild(viewAnimator.indexOfChild(emptyViewContainer));
        } else {
            viewAnimator.setDisplayedChild(viewAnimator.indexOfChild(emptyViewMessage));
        }
    }

    protected void setEmptyMessage(@StringRes int messageResourceId) {
        emptyViewMessage.setText(messageResourceId);
    }

    void onTwoColumnsClick(View view) {
        applyViewMode(ProductSorter.ViewMode.GRID);
    }

    void onEntryClick(int position) {
        // The position indexes categoryEntries, the list the categories adapter shows. A category
        // needs the catalog to work out its level, so the catalog is loaded first and navigation
        // happens when it arrives. A catalog load failure is only logged.
        Object item = categoryEntries.get(position).getValue();
        /* Check that the clicked item is a product or category */
        if (item instanceof Product) {
            Product product = (Product) item;
            // Only the first parent category is used, and parent stays null when there are none;
            // an insurance product without a parent falls through to the sell screen.
            ProductCategory parent = null;
            /* And the product holds parent category information, set it */
            if (product.parentCategories != null && !product.parentCategories.isEmpty())
                parent = product.parentCategories.get(0);
            /* If the product is insurance and parent category is not null, open it */
            if (product.isInsurance() && parent != null) {
                AceInsuranceActivity.start(getContext(), parent);
            } else {
                /* Else start a new intent using the parsed variables */
                startActivity(SellProductActivity.createIntentWithDetails(getContext(),
                        product.productId, product, null, null, null, parent));
            }
        } else if (item instanceof ProductCategory) {
            /* Else, the clicked item is category, so get the catalog */
            catalogRepository
                    .loadCatalog()
                    .compose(transformer())
                    .subscribe(catalog -> openCategory(item, catalog),
                            error -> Log.e("SearchResultsFragment", "Catalog load failed", error));
        }
    }

    /**
     * Runs the search again after a failed load.
     */
    void onRetryClicked(View view) {
        loadSearchResults();
    }

    void onOneColumnClick(View view) {
        applyViewMode(ProductSorter.ViewMode.LIST);
    }

    /**
     * Opens the sort dialog with the saved column mode's code and the current sortCode.
     */
    void onSortClick(View view) {
        showSortDialog(ProductGridPreferences.getGridColumns(getActivity()).getCode(), sortCode);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_search_list, container, false);
        bindViews(this, v);
        setHasOptionsMenu(true);

        // Both adapters wrap this fragment's own lists, so later in-place updates need only a
        // notify.
        adapter = new MixedProductsAdapter(getActivity(), productItems);
        adapter.setClickHandler(this);

        categoriesAdapter = new SearchCategoriesResultsAdapter(categoryEntries);

        // Applies the saved column count before any results exist. The matching radio button is
        // then checked, and any mode other than LIST or COMPACT checks the two-column button.
        applyViewMode(ProductGridPreferences.getGridColumns(getActivity()));

        /* Check and select the already saved user preference */
        if (ProductGridPreferences.getGridColumns(getActivity()) == ProductSorter.ViewMode.LIST) {
            oneColumnButton.setChecked(true);
        } else if (ProductGridPreferences.getGridColumns(getActivity()) == ProductSorter.ViewMode.COMPACT) {
            threeColumnsButton.setChecked(true);
        } else {
            twoColumnsButton.setChecked(true);
        }

        openSortDialogButton.setOnClickListener(this::onSortClick);
        tryAgainButton.setOnClickListener(this::onRetryClicked);

        if (getArguments() != null) {
            // Read here, before onViewCreated starts the search that uses it.
            query = getArguments().getString("QUERY_STRING");
        }

        setEmptyMessage(R.string.no_search_results);

        return v;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The column listeners and the category callback are set again on each resume.
        oneColumnButton.setOnClickListener(this::onOneColumnClick);
        twoColumnsButton.setOnClickListener(this::onTwoColumnsClick);
        threeColumnsButton.setOnClickListener(this::onThreeColumnsClick);

        bindCategorySelection();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Each new view starts a fresh search; this runs after onCreateView has read the query.
        loadSearchResults();
    }

    @Override
    protected void onInitialize() {
        super.onInitialize();
        // Fills the injected fields that the load, tracking and click handlers use.
        DaggerSearchComponent.builder()
                .applicationComponent(getApp())
                .build()
                .injectSearchResultsFragment(this);
    }
}
