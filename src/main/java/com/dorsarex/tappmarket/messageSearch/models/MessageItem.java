/*
 * Wraps one search row that may come from a server chat message, a support issue, a local chat
 * thread, a support message, or a mix of them, and precomputes what a list row needs. The
 * constructor resolves timestamp, sender flag and read state by trying the sources in a fixed
 * priority and falling back to defaults, so those three fields always hold a value. Title and
 * preview are built on demand from a Context, and the support icon and colour are returned as
 * resource ids.
 */
package com.dorsarex.tappmarket.messageSearch.models;

import android.content.Context;

import com.dorsarex.tappmarket.R;
import com.dorsarex.tappmarket.chat.store.ChatThread;
import com.dorsarex.tappmarket.chat.models.ChatMessage;
import com.dorsarex.tappmarket.chat.models.SupportIssue;
import com.dorsarex.tappmarket.chat.models.SupportMessage;
import com.dorsarex.tappmarket.util.MarketUrls;

import java.util.Objects;

import kotlin.Pair;

public final class MessageItem
{
    /**
     * Any of these four sources may be null; the constructor derives the fields below from
     * whichever are present.
     */
    private final ChatMessage message;
    private final SupportIssue supportIssue;
    private final ChatThread localChat;
    private final SupportMessage supportMessage;
    private final MessageType messageType;

    /**
     * Resolved once at construction; the presenter reads it as the paging cursor for the next
     * page.
     */
    private final long messageTimestamp;
    private final String messageAvatarUrl;
    private final boolean isFromUser;
    private final boolean isRead;

    /**
     * All sources null gives type SUPPORT, timestamp now, not from the user, and read.
     */
    public MessageItem()
    {
        this(null, null, null, null);
    }

    public MessageItem(ChatMessage message, SupportIssue supportIssue, ChatThread localChat, SupportMessage supportMessage)
    {
        this.message = message;
        this.supportIssue = supportIssue;
        this.localChat = localChat;
        this.supportMessage = supportMessage;

        // SUPPORT only when there is neither a chat message nor a local chat, e.g. (null, issue,
        // null, null) is SUPPORT while (null, null, chat, null) is CHAT.
        this.messageType = message == null && localChat == null ? MessageType.SUPPORT : MessageType.CHAT;




        // Timestamp priority: chat message modifiedAt, support message createdAt, the local chat's
        // last message updatedAt, the chat's modifiedAt, the issue's updatedAt, then the current
        // time.
        Long messageTimestamp = null;
        if(message != null)
        {
            messageTimestamp = message.modifiedAt;
        }
        else if(supportMessage != null)
        {
            messageTimestamp = supportMessage.createdAt;
        }

        if(messageTimestamp == null && localChat != null)
        {
            messageTimestamp = localChat.lastMessage != null ? localChat.lastMessage.updatedAt : null;
        }

        if(messageTimestamp == null && localChat != null)
        {
            messageTimestamp = localChat.modifiedAt;
        }

        if(messageTimestamp == null && supportIssue != null)
        {
            messageTimestamp = supportIssue.updatedAt;
        }


        this.messageTimestamp = messageTimestamp != null ? messageTimestamp : System.currentTimeMillis();
        // Uses the first chat member's picture, so a local chat is expected to have at least one
        // member; items without a chat have no avatar.
        this.messageAvatarUrl = localChat != null ? MarketUrls.getProfilePictureUrl(localChat.members.get(0).userId, localChat.members.get(0).profilePictureId) : null;

        // Sender priority: chat message, then support message, then the local chat's last message
        // (own), else false.
        Boolean isFromUser = message != null ? (Boolean) message.isFromUser : supportMessage != null ? supportMessage.fromUser : null;

        if(isFromUser == null && localChat != null)
        {
            isFromUser = localChat.lastMessage != null ? localChat.lastMessage.own : null;
        }

        this.isFromUser = isFromUser != null ? isFromUser : false;

        // Read state: a chat message is read once readAt is set, a local chat when unreadCount is
        // 0, a bare issue when it has no new messages; anything else, such as a support-message
        // hit, counts as read.
        boolean isRead = message != null ? message.readAt != null : localChat != null ? localChat.unreadCount == 0 : supportIssue != null && supportMessage == null ? !supportIssue.newMessages :  true;
        this.isRead = isRead;
    }

    public ChatThread getLocalChat()
    {
        return localChat;
    }

    public ChatMessage getMessage()
    {
        return message;
    }

    public String getMessageAvatarUrl()
    {
        return messageAvatarUrl;
    }

    /**
     * Returns the first available text among chat message, support message, the chat's last
     * message display text (given the first member's name) and issue subject, or an empty string.
     */
    public String getMessagePreview(Context context)
    {
        String message = null;

        if(this.message != null)
        {
            message = this.message.messageText;
        }

        if(message == null && supportMessage != null)
        {
            message = supportMessage.message;
        }

        if(message == null && localChat != null)
        {
            message = localChat.lastMessage != null ? localChat.lastMessage.getDisplayText(context, localChat.members.get(0).name) : null;
        }

        if(message == null && supportIssue != null)
        {
            message = supportIssue.subject;
        }

        return message != null ? message : "";
    }

    public long getMessageTimestamp()
    {
        return messageTimestamp;
    }

    /**
     * Chat items are titled with the first member's name, issue items with a localized label for a
     * known issueType; anything else, including a null or unmatched type, gets an empty string.
     */
    public String getMessageTitle(Context context)
    {
        String title = localChat != null ?

                localChat.members.get(0).name :

                supportIssue != null ? supportIssue.issueType != null ?

                        supportIssue.issueType.equals("application-error")
                                ? context.getString(R.string.support_issue_type_application_error)
                                : Objects.equals(supportIssue.issueType, "deposit-support")
                                ? context.getString(R.string.support_issue_type_deposit)
                                : Objects.equals(supportIssue.issueType, "new-idea")
                                ? context.getString(R.string.support_issue_type_improvement_idea)
                                : Objects.equals(supportIssue.issueType, "sale-support")
                                ? context.getString(R.string.support_issue_type_sale)
                                : Objects.equals(supportIssue.issueType, "other")
                                ? context.getString(R.string.support_issue_type_other)
                                : ""

                        : "" : "";

        return title;
    }

    public MessageType getMessageType()
    {
        return messageType;
    }

    /**
     * Returns drawable and colour resource ids as (icon, background); a null or unlisted
     * issueType, such as other, keeps the grey forum default. Throws when the item has no support
     * issue, whatever its messageType.
     */
    public Pair<Integer, Integer> getSupportIconAndBackgroundId()
    {
        if(supportIssue == null) throw new RuntimeException("Only type support have support icon");

        int iconResId = R.drawable.ic_forum_18dp;
        int backgroundResId = R.color.support_msg_circle_grey;
        if(supportIssue.issueType != null)
        {
            switch(supportIssue.issueType)
            {
                case "deposit-support":
                    iconResId = R.drawable.ic_toll_white_18px;
                    backgroundResId = R.color.support_msg_circle_green;
                    break;
                case "application-error":
                    iconResId = R.drawable.ic_error_18dp;
                    backgroundResId = R.color.support_msg_circle_purple;
                    break;
                case "sale-support":
                    iconResId = R.drawable.ic_receipt_white_18dp;
                    backgroundResId = R.color.support_msg_circle_blue;
                    break;
                case "new-idea":
                    iconResId = R.drawable.ic_lightbulb_outline_18px;
                    backgroundResId = R.color.support_msg_circle_orange;
                    break;
            }
        }

        return new Pair<>(iconResId, backgroundResId);
    }

    public SupportIssue getSupportIssue()
    {
        return supportIssue;
    }

    public SupportMessage getSupportMessage()
    {
        return supportMessage;
    }

    public boolean isFromUser()
    {
        return isFromUser;
    }

    public boolean isRead()
    {
        return isRead;
    }
}
