/*
 * Wraps a ChatRepository and an organization id in a Callable so getOrCreateChatAsync can hand the
 * blocking getOrCreateChat lookup to Observable.fromCallable, which runs it on subscription.
 */
package com.dorsarex.tappmarket.chat.schedule;

import java.util.concurrent.Callable;

final class ChatLoadTask implements Callable {

    private final ChatRepository repository;

    private final long organizationId;

    private ChatLoadTask(ChatRepository repository, long organizationId) {
        this.repository = repository;
        this.organizationId = organizationId;
    }

    /**
     * The constructor is private, so this raw Callable factory is the only way to get an instance.
     */
    public static Callable create(ChatRepository repository, long organizationId) {
        return new ChatLoadTask(repository, organizationId);
    }

    @Override
    public Object call() throws Exception {
        return repository.getOrCreateChat(organizationId);
    }

}
