/*
 * Receives output from the presenter: a replacement result list, an appended page, or a failure.
 */
package com.dorsarex.tappmarket.messageSearch;

import com.dorsarex.tappmarket.messageSearch.models.MessageItem;

import java.util.List;

public interface MessageSearchView
{
    void showResults(List<MessageItem> items);
    void showMoreResults(List<MessageItem> items);
    void showError(Throwable t);
}
