/*
 * A chat input made of a text field, an optional image preview and a button slot that switches
 * between send and attach money. initAttributes inflates the layout, reads the three XML flags and
 * subscribes to text changes. Every text change, image load or image removal runs
 * updateSendButton, which reads the shared flags hasImagePreview, sendModeSwitch and moneyEnabled.
 * The send button hands the trimmed text to the listener as an image or text send, then clears the
 * field and any preview. Without a listener, taps still change the view but report nothing.
 */
package com.dorsarex.tappmarket.chat.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v7.widget.AppCompatImageButton;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ViewAnimator;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorsarex.tappmarket.R;
import com.dorsarex.tappmarket.util.ImageUtils;
import com.dorsarex.tappmarket.util.StringUtils;

import rx.android.schedulers.AndroidSchedulers;

/**
 * Custom chat message input with an optional image attachment, a send button
 * and an attach-money button.
 */
public class ChatEditTextView extends FrameLayout {

    private static final String TAG = ChatEditTextView.class.getSimpleName();

    public interface Listener {
        void onSendText(String text);
        void onSendImage(String text);
        void onImageRemoved();
        void onSendImageRequested();
        void onAttachMoney();
    }

    @BindView(R.id.chat_edit_text) EditText chatEditTextView;
    @BindView(R.id.view_animator) ViewAnimator viewAnimator;
    @BindView(R.id.chat_toolbar_send_message) AppCompatImageButton sendMessageButton;
    @BindView(R.id.chat_toolbar_attach_picture) ImageButton chooseImageButton;
    @BindView(R.id.chat_toolbar_attach_money) ImageButton attachMoneyButton;
    @BindView(R.id.image_attachment_view) AppCompatImageView imageAttachmentView;
    @BindView(R.id.image_attachment_layout) View imageAttachmentLayout;

    /**
     * True while a preview bitmap is shown; it decides whether a send is reported as an image or
     * as text.
     */
    private boolean hasImagePreview;
    /**
     * When true, an attached image alone does not enable the send button; the text must be
     * non-blank.
     */
    private boolean sendModeSwitch;
    /**
     * When true, the send and attach-money buttons share the ViewAnimator slot instead of the send
     * button being enabled and disabled.
     */
    private boolean moneyEnabled;

    private Listener listener;

    public ChatEditTextView(Context context) {
        super(context);
        initAttributes(null);
    }

    public ChatEditTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(attrs);
    }

    public ChatEditTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(attrs);
    }

    public ChatEditTextView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initAttributes(attrs);
    }

    /**
     * Receives true when the text is blank. In money mode the displayed child is changed only when
     * it differs, which keeps the swap animation from replaying on every keystroke.
     */
    private void updateSendButton(boolean chatEditTextEmpty) {

        if (!moneyEnabled) {
            // Example: blank text with an image gives send = true when sendModeSwitch is false,
            // and false when it is true.
            boolean send = !sendModeSwitch ? !chatEditTextEmpty || hasImagePreview : !chatEditTextEmpty;
            setSendButtonState(send);
        }
        else {
            int attachId = viewAnimator.indexOfChild(attachMoneyButton);
            int sendId = viewAnimator.indexOfChild(sendMessageButton);
            int currentId = viewAnimator.getDisplayedChild();

            // Any text or an attached image brings up send; otherwise the attach-money button
            // returns.
            if (!chatEditTextEmpty || hasImagePreview) {
                if (currentId != sendId)
                    viewAnimator.setDisplayedChild(sendId);
            }
            else {
                if (currentId != attachId)
                    viewAnimator.setDisplayedChild(attachId);

            }
        }
    }

    /**
     * Greys the icon as well as disabling the button, so its look matches whether it can be
     * pressed.
     */
    private void setSendButtonState(boolean send) {
        sendMessageButton.setEnabled(send);
        sendMessageButton.setImageResource(send ? R.drawable.ic_send_blue_24dp : R.drawable.ic_send_grey_24dp);
    }

    /**
     * A null bitmap, such as from a failed load, is ignored and leaves the view as it was.
     */
    private void setPreviewImage(Bitmap bitmap) {
        if (bitmap != null) {
            hasImagePreview = true;
            imageAttachmentLayout.setVisibility(VISIBLE);
            chooseImageButton.setVisibility(GONE);
            imageAttachmentView.setImageBitmap(bitmap);
            // Shows send at once without waiting for a text change, because the image can be sent
            // on its own.
            viewAnimator.setDisplayedChild(viewAnimator.indexOfChild(sendMessageButton));

            if (!sendModeSwitch)
                setSendButtonState(true);
        }
    }

    /**
     * Loads the bitmap scaled to the chat_image_preview dimension, then shows it through
     * setPreviewImage.
     */
    public void setPreviewFromUri(Context context, Uri uri) {
        Bitmap bitmap =
                ImageUtils.loadScaledBitmap(context, uri, (int)context.getResources().getDimension(R.dimen.chat_image_preview));
        setPreviewImage(bitmap);
    }

    /**
     * Same as setPreviewFromUri, but reads the image from a file path.
     */
    public void setPreviewFromPath(Context context, String path) {
        Bitmap bitmap =
                ImageUtils.loadScaledBitmapFromPath(path, (int)context.getResources().getDimension(R.dimen.chat_image_preview));
        setPreviewImage(bitmap);
    }

    /**
     * The layout must be inflated before ButterKnife.bind, because binding looks up the views
     * inside it. textChanges emits the current text as soon as it is subscribed, so the button
     * state is set once here before any typing.
     */
    protected void initAttributes(AttributeSet attrs) {
        inflate(getContext(), R.layout.view_chat_edit_text, this);
        ButterKnife.bind(this);

        // Each flag falls back to true when the attribute is not set, including when attrs is
        // null.
        boolean showChooseImageButton = true;
        // Parse XML attributes
        TypedArray typedArray = getContext().getTheme().obtainStyledAttributes(
                attrs, R.styleable.ChatEditTextView, 0, 0);
        try {
            moneyEnabled = typedArray.getBoolean(1, true);
            showChooseImageButton = typedArray.getBoolean(0, true);
            sendModeSwitch = typedArray.getBoolean(2, true);
        } finally {
            // Recycling in finally gives the TypedArray back even if a read throws.
            typedArray.recycle();
        }

        chooseImageButton.setVisibility(showChooseImageButton ? VISIBLE : GONE);
        attachMoneyButton.setVisibility(moneyEnabled ? VISIBLE : GONE);

        // Set animation
        viewAnimator.setInAnimation(getContext(), R.anim.bloop_in);
        viewAnimator.setOutAnimation(getContext(), R.anim.bloop_out);
        // 150 ms applies to both directions of every send and attach-money swap.
        viewAnimator.getInAnimation().setDuration(150);
        viewAnimator.getOutAnimation().setDuration(150);

        // Update the send button whenever the text changes
        com.jakewharton.rxbinding.widget.RxTextView.textChanges(chatEditTextView)
                .map(text -> StringUtils.isBlank(text.toString()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::updateSendButton);
    }

    @OnClick(R.id.chat_toolbar_attach_money)
    public void onAttachMoneyButtonClicked() {
        if (listener != null)
            listener.onAttachMoney();
    }

    @OnClick(R.id.chat_toolbar_attach_picture)
    public void onChooseImageButtonClicked() {
        if (listener != null)
            listener.onSendImageRequested();
    }

    @OnClick(R.id.remove_image_button)
    public void onRemoveImageButtonClicked() {
        // The flag is cleared before updateSendButton so the recalculation sees no image.
        hasImagePreview = false;
        imageAttachmentView.setImageBitmap(null);
        imageAttachmentLayout.setVisibility(GONE);
        chooseImageButton.setVisibility(VISIBLE);
        // Send is recalculated from the text that remains.
        updateSendButton(StringUtils.isBlank(chatEditTextView.getText().toString()));

        // This also runs after each send, so the listener gets onImageRemoved even when nothing
        // was attached.
        if (listener != null)
            listener.onImageRemoved();
    }

    @OnClick(R.id.chat_toolbar_send_message)
    public void onSendButtonClicked() {
        String message = chatEditTextView.getText().toString().trim();  // may be empty if sending image, e.g., caption is optional

        if (listener != null) {
            if (hasImagePreview)
                listener.onSendImage(message);
            else
                listener.onSendText(message);
        }
        // Clearing the text also sets off a text change, which updates the button again.
        chatEditTextView.setText(null);
        // Reuses the removal path to reset the preview and flag after every send.
        onRemoveImageButtonClicked();
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * The text as it is sent: without leading and trailing whitespace (see ChatTextMapper).
     */
    static CharSequence transformText(CharSequence text) {
        return text.toString().trim();
    }

    /**
     * Applies a blank-text value from the text stream to the view's send button (see
     * EditTextEnabledAction).
     */
    static void onEnabledChanged(ChatEditTextView view, Boolean chatEditTextEmpty) {
        view.updateSendButton(chatEditTextEmpty);
    }
}
