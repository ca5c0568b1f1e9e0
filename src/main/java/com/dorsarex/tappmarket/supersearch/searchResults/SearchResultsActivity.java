/*
 * Hosts the search results screen for one query. start passes the query as the "query-string"
 * extra. onCreate reads the query, records it as a recent search through marketService, and puts
 * it in the toolbar title. Each onResume puts a new SearchResultsFragment for that query in the
 * container. Sort and view choices from the configuration fragment are forwarded to whatever
 * fragment is there.
 */
package com.dorsarex.tappmarket.supersearch.searchResults;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatDelegate;
import android.util.Log;
import android.view.MenuItem;

import butterknife.ButterKnife;

import com.google.firebase.perf.metrics.AppStartTrace;
import com.dorsarex.tappmarket.R;
import com.dorsarex.tappmarket.supersearch.models.RecentSearch;
import com.dorsarex.tappmarket.ui.BaseChildActivity;
import com.dorsarex.tappmarket.ui.categories.GridColumnsListener;
import com.dorsarex.tappmarket.ui.categories.ProductListConfigurationFragment;
import com.dorsarex.tappmarket.ui.products.shippable.ProductSorter;

public class SearchResultsActivity extends BaseChildActivity implements ProductListConfigurationFragment.ConfigurationListener {

    private String query;

    public static void start(Context context, String query) {
        Intent starter = new Intent(context, SearchResultsActivity.class);
        // This key must match the one read in onCreate; the fragment stores the query under its
        // own "QUERY_STRING" key.
        starter.putExtra("query-string", query);
        context.startActivity(starter);
    }

    @Override
    public void onConfigurationApplied(ProductSorter.LoadState loadState, ProductSorter.ViewMode viewMode) {
        // The choice reaches the fragment only if it listens for grid changes; otherwise it is
        // dropped.
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        if (fragment instanceof GridColumnsListener)
            ((GridColumnsListener) fragment).onGridChanged(loadState, viewMode);
    }

    @Override
    public void onBackPressed() {
        if (isDrawerOpen()) {
            openDrawer();
        } else {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        AppStartTrace.setLauncherActivityOnCreateTime("com.dorsarex.tappmarket.supersearch.searchResults.SearchResultsActivity");
        super.onCreate(savedInstanceState);

        ButterKnife.bind(this);

        setHomeEnabled(true);
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);

        if (getIntent().getExtras() != null) {
            if (query == null) {
                query = getIntent().getExtras().getString("query-string");
            }
            // The recent-search call's result and error are only logged, so a failure does not
            // change what the screen shows.
            if (query != null) {
                marketService
                        .search(new RecentSearch(query))
                        .compose(lifecycleTransformer())
                        .subscribe(result -> Log.i("search_result_activity", "Add recent search success"),
                                error -> Log.e("search_result_activity", String.valueOf(error.getLocalizedMessage())));
            }
        }

        // The title is null when the intent carried no extras or no query.
        getToolbar().setTitle(query);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up navigation simply closes this screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        AppStartTrace.setLauncherActivityOnResumeTime("com.dorsarex.tappmarket.supersearch.searchResults.SearchResultsActivity");
        super.onResume();
        // Runs on every resume and replaces any earlier fragment, so the fragment is rebuilt and
        // its search loads again each time the activity returns.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, SearchResultsFragment.newInstance(query))
                .commit();
    }

    @Override
    protected void onStart() {
        AppStartTrace.setLauncherActivityOnStartTime("com.dorsarex.tappmarket.supersearch.searchResults.SearchResultsActivity");
        super.onStart();
    }
}
