/*
 * Maps a stored chat message back into a SupportMessage, giving null for null input.
 */
package com.dorsarex.tappmarket.chat.models;

import com.dorsarex.tappmarket.chat.store.StoredChatMessage;

public class SupportModelsMapper {

    public static SupportMessage mapSupportMessage(StoredChatMessage chatMessage) {
        return chatMessage != null ?
                new SupportMessage(chatMessage.uuid.toString(), chatMessage.chatKey.toString(), chatMessage.text, null, null,
                        chatMessage.own, chatMessage.createdAt) : null;
    }

}
