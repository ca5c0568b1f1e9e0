/*
 * Packages a SupportRepository and an issue request into a Callable so createSupportIssueAsync can
 * defer the blocking createSupportIssue call to Observable.fromCallable. Any exception from the
 * request leaves call() and reaches the Observable's error path.
 */
package com.dorsarex.tappmarket.chat.schedule;

import com.dorsarex.tappmarket.models.support.CreateSupportIssueRequest;

import java.util.concurrent.Callable;

final class SupportIssueCreateTask implements Callable {

    private final SupportRepository repository;

    private final CreateSupportIssueRequest model;

    private SupportIssueCreateTask(SupportRepository repository, CreateSupportIssueRequest model) {
        this.repository = repository;
        this.model = model;
    }

    public static Callable create(SupportRepository repository, CreateSupportIssueRequest model) {
        return new SupportIssueCreateTask(repository, model);
    }

    @Override
    public Object call() throws Exception {
        return repository.createSupportIssue(model);
    }

}
