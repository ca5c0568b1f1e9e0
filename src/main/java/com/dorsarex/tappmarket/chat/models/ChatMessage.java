/*
 * Chat message as received for a conversation. It covers text, picture and money messages, told
 * apart by the messageType string. Images and money are stored raw: the getters expose only the
 * first image or thumbnail id, and a Money value only for a positive amount.
 */
package com.dorsarex.tappmarket.chat.models;

import com.dorsarex.tappmarket.money.Money;

import java.util.Currency;
import java.util.List;

public class ChatMessage {
    /**
     * Values for messageType; the mapper picks TYPE_TEXT or TYPE_PICTURE for support messages.
     */
    public static final String TYPE_TEXT = "text";
    public static final String TYPE_PICTURE = "picture";
    public static final String TYPE_SEND_MONEY = "send-money";
    public static final String TYPE_REQUEST_MONEY = "request-money";
    public static final String TYPE_ACCEPT_MONEY_REQUEST = "accept-money-request";
    public static final String TYPE_REJECT_MONEY_REQUEST = "reject-money-request";
    /**
     * Values for moneyStatus on money messages.
     */
    public static final String MONEY_STATUS_REJECTED = "rejected";
    public static final String MONEY_STATUS_PENDING = "pending";
    public static final String MONEY_STATUS_ACCEPTED = "accepted";

    public String chatId;
    public String messageId;
    public long userId;
    public String messageType;
    /**
     * Boxed so it can be null. No constructor sets it, so it stays null unless assigned directly.
     */
    public Long readAt = null;
    public String messageText;
    private long moneyAmount;
    private String currency;
    public String moneyStatus;
    private List<String> thumbnailIds = null;
    private List<String> imageIds = null;
    public boolean isFromUser;
    public long createdAt;
    public long modifiedAt;

    /**
     * Arguments are positional, and moneyStatus comes before currency here, which differs from the
     * field order.
     */
    public ChatMessage(String chatId, String messageId, long userId, String messageType, String messageText, long moneyAmount, String moneyStatus, String currency, List<String> thumbnailIds, List<String> imageIds, boolean isFromUser, long createdAt, long modifiedAt) {
        this.messageText = messageText;
        this.messageId = messageId;
        this.userId = userId;
        this.moneyAmount = moneyAmount;
        this.moneyStatus = moneyStatus;
        this.currency = currency;
        this.thumbnailIds = thumbnailIds;
        this.imageIds = imageIds;
        this.messageType = messageType;
        this.chatId = chatId;
        this.isFromUser = isFromUser;
        this.createdAt = createdAt;
        this.modifiedAt = modifiedAt;
    }

    public static ChatMessage createTextMessage(String chatId, String messageId, long userId, boolean isFromUser, String messageText, long createdAt, long modifiedAt) {
        // Passes amount 0 and null money and image fields, so getMoney, getImageId and
        // getThumbnailId all return null for such a message.
        return new ChatMessage(chatId, messageId, userId, TYPE_TEXT, messageText, 0, null, null, null, null, isFromUser, createdAt, modifiedAt);
    }

    public String getImageId() {
        // Uses only the first id. Both a null and an empty list give null.
        return imageIds != null && !imageIds.isEmpty() ? imageIds.get(0) : null;
    }

    public String getThumbnailId() {
        return thumbnailIds != null && !thumbnailIds.isEmpty() ? thumbnailIds.get(0) : null;
    }

    public Money getMoney() {
        // An amount of 0 or less gives null. Otherwise currency must be a valid ISO 4217 code,
        // because Currency.getInstance throws on an unknown code and on null.
        return moneyAmount <= 0 ?
                null : new Money(moneyAmount, Currency.getInstance(currency));
    }
}
