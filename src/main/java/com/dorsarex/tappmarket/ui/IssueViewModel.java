package com.dorsarex.tappmarket.ui;

import com.dorsarex.tappmarket.chat.models.SupportIssue;

/**
 * What the top-level screens show of a support issue: its subject, status, last update and
 * whether it has unread messages.
 */
public final class IssueViewModel {
    public final String id;
    public final String subject;
    public final String status;
    public final long updatedAt;
    public final boolean hasNewMessages;

    public IssueViewModel(String id, String subject, String status, long updatedAt, boolean hasNewMessages) {
        this.id = id;
        this.subject = subject;
        this.status = status;
        this.updatedAt = updatedAt;
        this.hasNewMessages = hasNewMessages;
    }

    public static IssueViewModel from(SupportIssue issue) {
        return new IssueViewModel(issue.id, issue.subject, issue.status, issue.updatedAt, issue.newMessages);
    }
}
