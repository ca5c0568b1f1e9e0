/*
 * Merges recent searches and recommendations into one list of (type, text) entries, with recent
 * ones tagged 0 first and recommendations tagged 1 after. Each list is deduplicated on its own, so
 * a string may appear under both tags.
 */
package com.dorsarex.tappmarket.supersearch;

import com.dorsarex.tappmarket.util.CollectionUtils;

import java.io.Serializable;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SearchSuggestions implements Serializable {

  private List<Map.Entry<Integer, String>> suggestions = new ArrayList<>();

  public SearchSuggestions(List<String> recentlySearchedList, List<String> recommendationList) {
    List<String> removeDups = CollectionUtils.removeDuplicates(recentlySearchedList);

    for (String item : removeDups) {
      suggestions.add(new AbstractMap.SimpleEntry<>(0, item));
    }

    List<String> newRecommendationList = new ArrayList<>();

    // recommendationList is iterated directly, so it must not be null.
    for (String item : recommendationList) {
      newRecommendationList.add(item);
    }

    for (String item : CollectionUtils.removeDuplicates(newRecommendationList)) {
      suggestions.add(new AbstractMap.SimpleEntry<>(1, item));
    }
  }

  public List<Map.Entry<Integer, String>> getSuggestions() {
    return suggestions;
  }
}
