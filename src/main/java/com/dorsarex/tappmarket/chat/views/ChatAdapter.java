/*
 * Turns a list of stored chat messages into RecyclerView rows. Every change (setData,
 * removeMessage, replaceMessage, updateStatus) runs refreshItems and then notifyDataSetChanged.
 * refreshItems sorts the messages by update time, maps each one to a ChatItem by message type and
 * owner, and then inserts date headers and a closing status header. getItemViewType reads the view
 * type from each built row, and createChatViewHolder maps that number to a layout and a holder,
 * handing the holder the listeners stored at that moment. Binding passes the row and the total row
 * count to the holder.
 */
package com.dorsarex.tappmarket.chat.views;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorsarex.tappmarket.R;
import com.dorsarex.tappmarket.chat.models.ChatMember;
import com.dorsarex.tappmarket.chat.store.StoredChatMessage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class ChatAdapter extends RecyclerView.Adapter  {

    public interface RequestActionListener {
        void acceptRequest(StoredChatMessage message);
        void rejectRequest(StoredChatMessage message);
    }
    public interface ImageClickListener {
        void onImageClicked(String url);
    }
    public interface StringListener {
        void showImageViewer(String url);
    }
    public interface ChatMessageActionListener {
        void onMessageAction(int action, StoredChatMessage message);
    }
    private Context context;
    /**
     * Rows actually shown, rebuilt from messages on each refresh. RecyclerView positions index
     * this list, header rows included, not the messages list.
     */
    private List<ChatItem> items;
    /**
     * Source messages, kept sorted by updatedAt. This may be the very list object the caller
     * passed to setData.
     */
    private List<StoredChatMessage> messages;
    /**
     * Member handed to the money and rejection items; it is only read while items are being built.
     */
    private ChatMember member;
    /**
     * Image click callback passed to image holders when they are created; set through either image
     * listener setter.
     */
    private ImageClickListener messageIdListener;
    private RequestActionListener moneyRequestListener;
    private ChatMessageActionListener messageActionListener;

    public ChatAdapter(Context context) {
        this.context = context;
        this.items = new ArrayList<>();
        this.messages = new ArrayList<>();
    }

    /**
     * Orders messages by updatedAt, oldest first. It compares with < and > rather than
     * subtracting, since a long difference cast to int could flip sign. Equal times give 0, and
     * because Collections.sort is stable, such messages keep their list order.
     */
    private static class MessageTimeComparator implements Comparator<StoredChatMessage> {

        public int compareTime(StoredChatMessage c1, StoredChatMessage c2) {
            return c1.updatedAt < c2.updatedAt ? -1 : c1.updatedAt > c2.updatedAt ? 1 : 0;
        }

        @Override
        public int compare(StoredChatMessage lhs, StoredChatMessage rhs) {
            return compareTime(lhs, rhs);
        }
    }

    /**
     * Chooses the row class from the message type and whether the message is own. For example, an
     * own "picture" becomes ImageSentItem and a received one becomes ImageReceivedItem.
     */
    private ChatItem createItem(StoredChatMessage message) {
        switch (message.type) {
            case "text":
                return message.own ? new PendingMessageItem(message) : new MessageInfoItem(message);
            case "picture":
                return message.own ? new ImageSentItem(message) : new ImageReceivedItem(message);
            case "send-money":
                return message.own ? new OutgoingMessageItem(message) : new SendReceivedCallback(message, member);
            case "request-money":
                return message.own ? new RequestSentCallback(message, member) : new RequestReceivedCallback(message, member);
            case "accept-money-request":
                return message.own ? new AcceptMoneyRequestSentItem(message, member) : new MoneyAcceptedItem(message, member);
            case "reject-money-request":
                return message.own ? new PendingMemberMessageItem(message, member) : new MemberMessageItem(message, member);
        }
        // Any other type string falls through to null, which createItems skips, so such messages
        // are never shown.
        return null;
    }

    private List<ChatItem> createItems(List<StoredChatMessage> messages) {
        List<ChatItem> items = new ArrayList<>();
        for (StoredChatMessage message : messages) {
            ChatItem parsedMessage = createItem(message);
            if (parsedMessage != null)
                items.add(parsedMessage);
        }
        return items;
    }

    /**
     * Full rebuild: clear the rows, sort the messages in place (this is the caller's list when it
     * was set through setData), map them to items, then add headers. Callers still have to call
     * notifyDataSetChanged afterwards.
     */
    private void refreshItems() {
        this.items.clear();
        Collections.sort(this.messages, new MessageTimeComparator());
        List<ChatItem> chatItems = createItems(this.messages);
        this.items.addAll(buildItems(chatItems));    }

    // Adds a date header before the first item and after gaps of more than two hours
    private void addTimestampItem(List<ChatItem> chatItems, List<ChatItem> withHeaders, int index) {
        long timestamp = chatItems.get(index).getTimestamp();
        // Worked gap: items at 10:00 and 12:30 differ by 2.5 hours, so the second one gets a
        // header. An exact two-hour gap does not, since the test is strictly greater. Math.abs
        // counts the gap even when the previous row has the later createdAt, which can happen
        // because rows are sorted by updatedAt. The previous row is the previous item, whether or
        // not it shows a timestamp.
        if (index == 0)
            withHeaders.add(new DateHeaderItem(timestamp));
        else if (Math.abs(timestamp - chatItems.get(index-1).getTimestamp()) > TimeUnit.HOURS.toMillis(2))
            withHeaders.add(new DateHeaderItem(timestamp));
    }

    /**
     * Adds one more header after the last row only, and only when that row reports a status. Sent
     * rows get the short header and received rows the full one, both carrying the row's own
     * timestamp. With three rows, only index 2 can get it.
     */
    private void addStatusItem(List<ChatItem> chatItems, List<ChatItem> withHeaders, int index) {
        if (index == (chatItems.size() - 1) && chatItems.get(index).hasStatus()) {
            if (chatItems.get(index).isSent())
                withHeaders.add(new DateHeaderItemShort(chatItems.get(index).getTimestamp()));
            else
                withHeaders.add(new DateHeaderItemFull(chatItems.get(index).getTimestamp()));
        }
    }

    /**
     * For each row the result holds an optional date header, then the row, then an optional status
     * header. A row whose showsTimestamp is false gets neither header, so when it is last no
     * status header follows.
     */
    private List<ChatItem> buildItems(List<ChatItem> chatItems) {
        List<ChatItem> result = new ArrayList<>();
        for (int i=0; i<chatItems.size(); i++) {
            if (chatItems.get(i).showsTimestamp()) {
                addTimestampItem(chatItems, result, i);
                result.add(chatItems.get(i));
                addStatusItem(chatItems, result, i);
            } else {
                result.add(chatItems.get(i));
            }
        }
        return result;
    }

    /**
     * The scan keeps going after a match, so with duplicate uuids the last index wins. Returns -1
     * when nothing matches. Every stored uuid must be non-null for equals.
     */
    private int indexOfMessage(String uuid) {
        int i = -1;
        for (int j=0; j<this.messages.size(); j++) {
            if (this.messages.get(j).uuid.equals(uuid))
                i = j;
        }
        return i;
    }

    /**
     * Maps a view type from getItemViewType to a layout and a holder. The listener fields are read
     * at this moment, so a listener set after a holder exists never reaches that holder. Transfer
     * holders get the parent's context and the rest get the adapter's context. A type with no case
     * throws IllegalArgumentException.
     */
    public ChatViewHolder createChatViewHolder(ViewGroup parent, int viewType) {
        View view;
        ChatViewHolder viewHolder;
        switch (viewType) {
            case ChatItem.TEXT_SENT_VIEW_TYPE:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.chat_text_sent_layout, parent, false);
                viewHolder = new ChatViewHolderTextMessageSent(context, view, messageActionListener);
                break;
            case ChatItem.TEXT_RECEIVED_VIEW_TYPE:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.chat_text_received_layout, parent, false);
                viewHolder = new ChatViewHolderTextMessageReceived(context, view, messageActionListener);
                break;
            case ChatItem.TIMESTAMP_VIEW_TYPE:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.chat_timestamp_layout, parent, false);
                viewHolder = new ChatViewHolderTimestamp(context, view);
                break;
            case ChatItem.TIMESTAMP_LEFT_VIEW_TYPE:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.chat_timestamp_left_layout, parent, false);
                viewHolder = new ChatViewHolderTimestampLeft(context, view);
                break;
            case ChatItem.TIMESTAMP_RIGHT_VIEW_TYPE:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.chat_timestamp_right_layout, parent, false);
                viewHolder = new ChatViewHolderTimestampRight(context, view);
                break;
            // Outgoing requests and outgoing sends share chat_transfer_sent_layout; only the
            // holder class differs.
            case ChatItem.OUTGOING_TRANSFER_REQUEST_VIEW_TYPE:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.chat_transfer_sent_layout, parent, false);
                viewHolder = new ChatViewHolderMoneyRequestSent(parent.getContext(), view, messageActionListener);
                break;
            case ChatItem.INCOMING_TRANSFER_REQUEST_VIEW_TYPE:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.chat_transfer_received_layout, parent, false);
                // Only this holder receives moneyRequestListener, which takes the message to
                // accept or reject.
                viewHolder = new ChatViewHolderMoneyRequestReceived(parent.getContext(), view, moneyRequestListener, messageActionListener);
                break;
            case ChatItem.SEND_MONEY_OUTGOING_VIEW_TYPE:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.chat_transfer_sent_layout, parent, false);
                viewHolder = new ChatViewHolderMoneySendSent(parent.getContext(), view, messageActionListener);
                break;
            // Shares chat_transfer_received_layout with incoming requests.
            case ChatItem.SEND_MONEY_INCOMING_VIEW_TYPE:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.chat_transfer_received_layout, parent, false);
                viewHolder = new ChatViewHolderMoneySendReceived(parent.getContext(), view, messageActionListener);
                break;
            case ChatItem.OUTGOING_ACCEPTANCE_VIEW_TYPE:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.chat_money_accepted_sent_layout, parent, false);
                viewHolder = new ChatViewHolderMoneyAcceptedSent(context, view);
                break;
            case ChatItem.INCOMING_ACCEPTANCE_VIEW_TYPE:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.chat_money_accepted_received_layout, parent, false);
                viewHolder = new ChatViewHolderMoneyAcceptedReceived(context, view);
                break;
            case ChatItem.OUTGOING_REJECTION_VIEW_TYPE:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.chat_money_rejected_sent_layout, parent, false);
                viewHolder = new ChatViewHolderMoneyRejectedSent(context, view);
                break;
            case ChatItem.INCOMING_REJECTION_VIEW_TYPE:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.chat_money_rejected_received_layout, parent, false);
                viewHolder = new ChatViewHolderMoneyRejectedReceived(context, view);
                break;
            case ChatItem.IMAGE_OUTGOING_VIEW_TYPE:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.chat_image_sent, parent, false);
                // Both image holders get the image click listener as well as the message action
                // listener.
                viewHolder = new ChatViewHolderImageMessageSent(context, view, messageActionListener, messageIdListener);
                break;
            case ChatItem.IMAGE_INCOMING_VIEW_TYPE:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.chat_image_received, parent, false);
                viewHolder = new ChatViewHolderImageMessageReceived(context, view, messageActionListener, messageIdListener);
                break;

            default:
                throw new IllegalArgumentException(viewType + " is not supported view type");
        }
        return viewHolder;
    }

    /**
     * Both image setters write messageIdListener, so whichever is called later replaces the
     * earlier one.
     */
    public void setImageClickListener(ImageClickListener listener) {
        this.messageIdListener = listener;
    }

    /**
     * Image taps on picture messages open the given host's viewer with the full image url.
     */
    public void setOnImageClickListener(final StringListener listener) {
        // Wraps the StringListener so that image holders only need to deal with
        // ImageClickListener.
        setImageClickListener(new ImageClickListener() {
            @Override
            public void onImageClicked(String url) {
                listener.showImageViewer(url);
            }
        });
    }

    public void setMessageActionListener(ChatMessageActionListener listener) {
        this.messageActionListener = listener;
    }

    public void setRequestActionListener(RequestActionListener listener) {
        this.moneyRequestListener = listener;
    }

    /**
     * Passes the item at this position in items, which may be a header row, together with the
     * current row count.
     */
    public void bindViewHolder(ChatViewHolder holder, int position) {
        holder.bind(items.get(position), getItemCount());
    }

    /**
     * Rebuilds and notifies even when no message has the uuid.
     */
    public void removeMessage(String uuid) {
        int pos = indexOfMessage(uuid);
        if (pos != -1)
            this.messages.remove(pos);
        refreshItems();
        notifyDataSetChanged();
    }

    /**
     * When the uuid is absent, the new message is not added, but the list is still rebuilt. The
     * replacement may carry a different uuid than the one it replaces.
     */
    public void replaceMessage(String uuid, StoredChatMessage message) {
        int pos = indexOfMessage(uuid);
        if (pos != -1) {
            this.messages.set(pos, message);
        }
        refreshItems();
        notifyDataSetChanged();
    }

    /**
     * Changes the status in place on every message with this uuid, including objects the caller
     * still holds. hasStatus of acceptance and outgoing request rows reads the new value on the
     * rebuild.
     */
    public void updateStatus(String uuid, String status) {
        for (StoredChatMessage message : this.messages) {
            if (message.uuid.equals(uuid))
                message.status = status;
        }
        refreshItems();
        notifyDataSetChanged();
    }

    /**
     * The adapter keeps the caller's list itself and sorts it; later changes to that list show up
     * only after the next refresh. The list set before is cleared first, unless it is the same list.
     */
    public void setData(List<StoredChatMessage> messages, ChatMember tappMember) {
        // The member is set before refreshItems because createItem hands it to the new items.
        this.member = tappMember;
        if (this.messages != messages)
            this.messages.clear();
        this.messages = messages;
        refreshItems();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    /**
     * The ChatItem view type returned here is the number onCreateViewHolder receives to pick a
     * holder.
     */
    @Override
    public int getItemViewType(int position) {
        return this.items.get(position).getViewType();
    }

    /**
     * The cast holds because every holder comes from createChatViewHolder, which returns
     * ChatViewHolder.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((ChatViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createChatViewHolder(parent, viewType);
    }
}
