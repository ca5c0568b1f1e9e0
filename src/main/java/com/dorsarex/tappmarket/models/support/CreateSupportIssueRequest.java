/*
 * Immutable request for opening a support issue: an issue type, an optional transaction id and a
 * free-text subject, all exposed as public final fields.
 */
package com.dorsarex.tappmarket.models.support;

public class CreateSupportIssueRequest {
    public final String issueType;
    public final String transactionId;
    public final String subject;

    public CreateSupportIssueRequest(String issueType, String transactionId, String subject) {
        this.issueType = issueType;
        this.transactionId = transactionId;
        this.subject = subject;
    }


}
