/*
 * Wraps one query string so it can be passed to the market service's search call as a recent
 * search.
 */
package com.dorsarex.tappmarket.supersearch.models;

public class RecentSearch {

    private final String queryString;

    public RecentSearch(String queryString) {
        this.queryString = queryString;
    }
}
