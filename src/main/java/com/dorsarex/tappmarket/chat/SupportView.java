/*
 * Display contract for a list of support issues: the issues themselves, a loading indicator that
 * is shown and hidden, and an error state.
 */
package com.dorsarex.tappmarket.chat;

import com.dorsarex.tappmarket.chat.models.SupportIssue;

import java.util.List;

interface SupportView {
    void showIssues(List<SupportIssue> issues);

    void showLoading();

    void hideLoading();

    void showError();
}
