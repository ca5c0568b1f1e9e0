package com.dorsarex.tappmarket.chat;

/**
 * Entry points that inject the support chat screens.
 */
interface ChatInjector {
    void injectSupportChat(SupportChatActivity supportChatActivity);
    void injectSupportChatList(SupportChatListFragment supportChatListFragment);
}
