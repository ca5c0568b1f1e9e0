/*
 * Declares the two injection entry points, one for the chat activity and one for the chat list
 * fragment.
 */
package com.dorsarex.tappmarket.chat;

interface ChatComponent {
  void injectChat(ChatActivity target);

  void injectChatList(ChatListFragment target);
}
