/*
 * Declares injection into a SupportChatActivity and a SupportChatListFragment.
 */
package com.dorsarex.tappmarket.chat;

interface ChatInjector {
    void injectSupportChatActivity(SupportChatActivity supportChatActivity);
    void injectSupportChatListFragment(SupportChatListFragment supportChatListFragment);
}
