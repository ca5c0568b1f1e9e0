/*
 * Callback for loading a chat list: it receives the loaded threads, a completion signal or a
 * failure.
 */
package com.dorsarex.tappmarket.chat;

import com.dorsarex.tappmarket.chat.store.ChatThread;

import java.util.List;

interface ChatCallback
{

    void onListLoaded(final List<ChatThread> list);

    void onDone();

    void onError(final Throwable e);
}
