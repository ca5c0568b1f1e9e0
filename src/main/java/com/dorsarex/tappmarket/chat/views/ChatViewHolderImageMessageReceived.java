/*
 * Shows a received image message, with an optional text caption in a received-style bubble. The
 * constructor binds the views, keeps both listeners and sets the bubble background once. bind
 * stores the item, shows the caption only when there is text, and loads the remote image with
 * Picasso behind a placeholder that is hidden once the load succeeds. Taps pass the image URL to
 * the image listener, and long presses send the message to the action listener.
 */
package com.dorsarex.tappmarket.chat.views;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnLongClick;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.dorsarex.tappmarket.R;
import com.dorsarex.tappmarket.util.RoundedCornerTransform;
import com.dorsarex.tappmarket.util.ViewUtils;

/**
 * The view holder to use for showing an image message the user received in the chat list.
 */
class ChatViewHolderImageMessageReceived extends ChatViewHolder {

    @BindView(R.id.message_image_view) AppCompatImageView imageView;
    @BindView(R.id.message_textview) TextView messageBodyView;
    @BindView(R.id.image_place_holder) View placeHolder;

    private ChatAdapter.ImageClickListener imageListener;
    private ImageReceivedItem message;
    private ChatAdapter.ChatMessageActionListener longClickListener;

    ChatViewHolderImageMessageReceived(
            Context context,
            View itemView,
            ChatAdapter.ChatMessageActionListener longClickListener,
            ChatAdapter.ImageClickListener imageListener) {
        super(context, itemView);
        ButterKnife.bind(this, itemView);
        this.imageListener = imageListener;
        this.longClickListener = longClickListener;

        // The bubble's colours do not depend on the item, so it is set once here and not in bind.
        ViewUtils.setBackgroundCompat(
                messageBodyView,
                new ChatBubbleDrawable(
                        itemView.getContext(),
                        R.color.chat_bubble_received,
                        R.color.chat_bubble_received_selected,
                        0));
    }

    @Override
    void bind(ChatItem item, int index) {
        // The cast needs the adapter to hand this holder only ImageReceivedItem items; anything
        // else throws ClassCastException.
        this.message = (ImageReceivedItem)item;

        messageBodyView.setVisibility(message.getMessage().hasText() ? View.VISIBLE : View.GONE);
        messageBodyView.setText(message.getMessage().text);
        // Reset on every bind, so the placeholder covers the image until this item's load
        // succeeds.
        placeHolder.setVisibility(View.VISIBLE);

        // The image is scaled down to fit a chat_image_max_size square while keeping its aspect
        // ratio, and is never enlarged; then its corners are rounded.
        Picasso.with(context)
                .load(message.getMessage().getImageUrl())
                .resizeDimen(R.dimen.chat_image_max_size, R.dimen.chat_image_max_size)
                .onlyScaleDown()
                .centerInside()
                .transform(new RoundedCornerTransform(
                        (int)context.getResources().getDimension(R.dimen.chat_image_corner), 0))
                .into(imageView, new Callback() {
                    @Override
                    public void onSuccess() {
                        if (placeHolder != null)
                            placeHolder.setVisibility(View.GONE);
                    }

                    @Override
                    public void onError() { }
                });
    }

    @OnClick({R.id.image_place_holder, R.id.message_image_view})
    void onImageClicked() {
        // The placeholder also takes taps, so the image can be opened while it is still loading.
        if (imageListener != null)
            imageListener.onImageClicked(message.getMessage().getImageUrl());
    }

    @OnLongClick({R.id.message_layout, R.id.image_place_holder, R.id.message_image_view})
    boolean onMessageLongClicked() {
        // Returning true consumes the long press; with no listener it returns false and the press
        // goes on to normal handling.
        if (longClickListener != null) {
            longClickListener.onMessageAction(14, message.getMessage());
            return true;
        }
        return false;
    }
}
