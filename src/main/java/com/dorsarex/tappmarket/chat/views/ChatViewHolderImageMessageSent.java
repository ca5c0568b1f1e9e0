/*
 * Shows an image message the user sent, with its delivery status. bind chooses the image source
 * and the status display from the message's status string: pending, sent or failed. It loads the
 * image with Picasso behind a placeholder, and shows a sending or failed indicator in
 * statusViewAnimator. The caption bubble is swapped between sent and failed colours. Only a sent
 * message opens its image on tap, while long presses go to the action listener whatever the
 * status.
 */
package com.dorsarex.tappmarket.chat.views;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.TextView;
import android.widget.ViewAnimator;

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
 * The view holder to use for showing an image message the user sent in the chat list.
 */
class ChatViewHolderImageMessageSent extends ChatViewHolder {

    @BindView(R.id.message_status_view_animator) ViewAnimator statusViewAnimator;
    @BindView(R.id.message_sending_status_textview) View sendingView;
    @BindView(R.id.message_failed_view) View failedView;
    @BindView(R.id.message_image_view) AppCompatImageView imageView;
    @BindView(R.id.message_textview) TextView messageBodyView;
    @BindView(R.id.image_place_holder) View placeHolder;

    private ChatAdapter.ChatMessageActionListener longClickListener;
    private ChatAdapter.ImageClickListener imageListener;
    private ImageSentItem message;

    ChatViewHolderImageMessageSent(
            Context context,
            View itemView,
            ChatAdapter.ChatMessageActionListener longClickListener,
            ChatAdapter.ImageClickListener imageListener) {
        super(context, itemView);

        ButterKnife.bind(this, itemView);

        this.longClickListener = longClickListener;
        this.imageListener = imageListener;

        ViewUtils.setBackgroundCompat(
                messageBodyView,
                new ChatBubbleDrawable(
                        itemView.getContext(),
                        R.color.chat_bubble_sent,
                        R.color.chat_bubble_sent_selected,
                        1));
    }

    /**
     * Builds a new failed-colour bubble each time and greys the caption text.
     */
    private void showFailedStyle() {
        messageBodyView.setTextColor(ContextCompat.getColor(context, R.color.material_text_disabled_hints));
        ViewUtils.setBackgroundCompat(
                messageBodyView,
                new ChatBubbleDrawable(
                        context,
                        R.color.chat_bubble_sent_failed,
                        R.color.chat_bubble_sent_failed_selected,
                        1));
    }

    /**
     * Puts back the normal text colour and bubble; bind needs this because a failed style can be
     * left over from an earlier bind.
     */
    private void showSentStyle() {
        messageBodyView.setTextColor(ContextCompat.getColor(context, R.color.black_87));
        ViewUtils.setBackgroundCompat(
                messageBodyView,
                new ChatBubbleDrawable(
                        context,
                        R.color.chat_bubble_sent,
                        R.color.chat_bubble_sent_selected,
                        1));
    }

    @Override
    void bind(ChatItem item, int index) {
        // The cast needs the adapter to hand this holder only ImageSentItem items.
        this.message = (ImageSentItem)item;

        messageBodyView.setVisibility(message.getMessage().hasText() ? View.VISIBLE : View.GONE);
        messageBodyView.setText(message.getMessage().text);
        // Reset on every bind, so the placeholder covers the image until this item's load
        // succeeds.
        placeHolder.setVisibility(View.VISIBLE);

        // A failed or pending upload has no server copy, so the local file path is shown instead
        // of the remote URL.
        String imageUri = message.getMessage().status.equals("failed")
                || message.getMessage().status.equals("pending") ?
                message.getMessage().pictureUri : message.getMessage().getImageUrl();

        // The image is scaled down to fit a chat_image_max_size square and never enlarged. If the
        // load fails, the placeholder stays.
        Picasso.with(context)
                .load(imageUri)
                .resizeDimen(R.dimen.chat_image_max_size, R.dimen.chat_image_max_size)
                .onlyScaleDown()
                .centerInside()
                .transform(new RoundedCornerTransform((int)context.getResources().getDimension(R.dimen.chat_image_corner), 0))
                .into(imageView, new Callback() {
                    @Override
                    public void onSuccess() {
                        if (placeHolder != null)
                            placeHolder.setVisibility(View.GONE);
                    }

                    @Override
                    public void onError() { }
                });

        // Pending shows the sending indicator in the normal style, sent hides the indicator, and
        // failed shows the failed indicator in failed colours. Any other status changes neither
        // the indicator nor the style.
        switch (message.getMessage().status) {
            case "pending":
                statusViewAnimator.setVisibility(View.VISIBLE);
                statusViewAnimator.setDisplayedChild(statusViewAnimator.indexOfChild(sendingView));
                showSentStyle();
                break;
            case "sent":
                statusViewAnimator.setVisibility(View.GONE);
                showSentStyle();
                break;
            case "failed":
                statusViewAnimator.setVisibility(View.VISIBLE);
                statusViewAnimator.setDisplayedChild(statusViewAnimator.indexOfChild(failedView));
                showFailedStyle();
                break;
        }
    }

    @OnClick({R.id.image_place_holder, R.id.message_image_view})
    void onImageClicked() {
        // Only a sent message passes its remote URL; taps on pending or failed messages do
        // nothing.
        if (imageListener != null && message.getMessage().status.equals("sent"))
            imageListener.onImageClicked(message.getMessage().getImageUrl());
    }

    @OnLongClick({R.id.message_layout, R.id.image_place_holder, R.id.message_image_view})
    boolean onMessageLongClicked() {
        // Returning true consumes the long press; with no listener it returns false.
        if (longClickListener != null) {
            longClickListener.onMessageAction(13, message.getMessage());
            return true;
        }
        return false;
    }
}
