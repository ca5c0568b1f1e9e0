/*
 * Declares the search feature's two injection targets: the results fragment and the activity.
 */
package com.dorsarex.tappmarket.supersearch;

import com.dorsarex.tappmarket.supersearch.searchResults.SearchResultsFragment;

public interface SearchComponent {

    void injectSearchResultsFragment(SearchResultsFragment fragment);

    void injectActivity(SearchActivity searchActivity);
}
