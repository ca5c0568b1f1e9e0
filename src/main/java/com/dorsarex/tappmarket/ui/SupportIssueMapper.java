/*
 * Converts a SupportIssue into an IssueViewModel for use as an Rx map function, handing the
 * conversion to BaseTopLevelActivity.toViewModel.
 */
package com.dorsarex.tappmarket.ui;

import com.dorsarex.tappmarket.chat.models.SupportIssue;

import rx.functions.Func1;

final class SupportIssueMapper implements Func1<SupportIssue, IssueViewModel> {
    /**
     * One shared instance serves all callers because call keeps no state between uses.
     */
    private static final SupportIssueMapper INSTANCE = new SupportIssueMapper();

    private SupportIssueMapper() { }

    public static Func1<SupportIssue, IssueViewModel> getInstance() {
        return INSTANCE;
    }

    @Override
    public IssueViewModel call(SupportIssue supportIssue) {
        return BaseTopLevelActivity.toViewModel(supportIssue);
    }
}
