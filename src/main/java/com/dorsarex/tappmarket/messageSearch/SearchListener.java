/*
 * Callbacks for picking a support issue and for changes to the search text.
 */
package com.dorsarex.tappmarket.messageSearch;

import com.dorsarex.tappmarket.chat.models.SupportIssue;

public interface SearchListener
{
    void onIssueSelected(SupportIssue supportIssue);
    void onQueryChanged(String query);
}
