/*
 * Converts chat and support network models into the store types ChatThread and StoredChatMessage.
 * The list mappers call the single-item mappers. Money and image fields are flattened through the
 * model getters. The third store argument is 1 for chat messages and 0 for support messages, and
 * every stored message gets status "sent".
 */
package com.dorsarex.tappmarket.chat.models;

import com.dorsarex.tappmarket.chat.store.StoredChatMessage;
import com.dorsarex.tappmarket.chat.store.ChatThread;

import java.util.ArrayList;
import java.util.List;

public class ChatModelsMapper {
    public static ChatThread fromChat(Chat chat) {
        // The last two constructor arguments are always false and 0 for chats built here.
        ChatThread chatThread = new ChatThread(chat.chatId, chat.unreadCount, chat.modifiedAt, chat.createdAt, false, 0);
        // A chat with no latestMessage gets a null lastMessage.
        chatThread.lastMessage = fromChatMessage(chat.latestMessage);
        // Shares the same list instance rather than copying it, so later changes to chat.members
        // show in the thread.
        chatThread.members = chat.members;
        return chatThread;
    }

    public static StoredChatMessage fromChatMessage(ChatMessage chatMessage) {
        // Money fields come from getMoney, so an amount of 0 or less stores amount 0 and a null
        // currency code. Only the first image and thumbnail ids are kept.
        return chatMessage == null ?
                null : new StoredChatMessage(chatMessage.chatId, chatMessage.messageId, 1, chatMessage.userId,
                chatMessage.messageText, chatMessage.getMoney() != null ? chatMessage.getMoney().getAmount() : 0,
                chatMessage.moneyStatus, chatMessage.getMoney() != null ? chatMessage.getMoney().getCurrency().getCurrencyCode() : null, chatMessage.messageType, null,
                chatMessage.getImageId(), chatMessage.getThumbnailId(), chatMessage.isFromUser, chatMessage.createdAt, chatMessage.modifiedAt, "sent");
    }

    public static List<StoredChatMessage> fromChatMessages(List<ChatMessage> chatMessages) {
        // Never returns null: a null input gives an empty list, and null elements are skipped.
        List<StoredChatMessage> chatMessage2 = new ArrayList<StoredChatMessage>();
        if (chatMessages != null)
            for (ChatMessage chatMessage : chatMessages) {
                StoredChatMessage fromChatMessage = fromChatMessage(chatMessage);
                if (fromChatMessage != null)
                    chatMessage2.add(fromChatMessage);
            }
        return chatMessage2;
    }

    public static List<ChatThread> fromChats(List<Chat> chats) {
        List<ChatThread> chatThreads = new ArrayList<ChatThread>();
        // A null list gives an empty result, but each element must be non-null because fromChat
        // reads its fields directly.
        if (chats != null)
            for (Chat chat : chats) {
                chatThreads.add(fromChat(chat));
            }
        return chatThreads;
    }

    public static StoredChatMessage fromSupportMessage(SupportMessage supportMessage) {
        // The issue id becomes the chat key and the user id is fixed at -1 with amount -1. The
        // type is picture when an image id exists, else text. createdAt fills both timestamps.
        return supportMessage == null ?
                null : new StoredChatMessage(supportMessage.issueId, supportMessage.id, 0, -1,
                supportMessage.message, -1, null, null,
                supportMessage.getImageId() == null ? ChatMessage.TYPE_TEXT : ChatMessage.TYPE_PICTURE, null,
                supportMessage.getImageId(), supportMessage.getThumbnailId(), supportMessage.fromUser, supportMessage.createdAt,
                supportMessage.createdAt, "sent");
    }

    public static List<StoredChatMessage> fromSupportMessages(List<SupportMessage> supportMessages) {
        List<StoredChatMessage> mappedSupportMessages = new ArrayList<StoredChatMessage>();
        // Unlike fromChatMessages, the list must be non-null, and null elements are added as null
        // entries.
        for (SupportMessage supportMessage : supportMessages) {
            mappedSupportMessages.add(fromSupportMessage(supportMessage));
        }
        return mappedSupportMessages;
    }
}
