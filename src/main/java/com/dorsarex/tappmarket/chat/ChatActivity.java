/*
 * onCreate wires the adapter and listeners. Each onResume attaches the presenter and calls it for
 * the chat id from the intent, and onPause resets and detaches it. The ChatView methods therefore
 * run while the presenter is attached. A picture message goes through pending state: taking or
 * picking an image stores a path or Uri, the state is saved across recreation, onResume shows it
 * as a preview, and sending or removing clears it. Long presses and request buttons reach
 * handleMessageAction and the dialog choice methods through small listener classes that capture
 * the message.
 */
package com.dorsarex.tappmarket.chat;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import com.dorsarex.tappmarket.R;
import com.dorsarex.tappmarket.application.TappMarketApplication;
import com.dorsarex.tappmarket.chat.store.StoredChatMessage;
import com.dorsarex.tappmarket.chat.models.ChatMember;
import com.dorsarex.tappmarket.chat.store.ChatThread;
import com.dorsarex.tappmarket.chat.views.AttachMoneyBottomSheetDialog;
import com.dorsarex.tappmarket.chat.views.ChatAdapter;
import com.dorsarex.tappmarket.chat.views.ChatEditTextView;
import com.dorsarex.tappmarket.chat.views.ChatInfoLayout;
import com.dorsarex.tappmarket.chat.views.SendPictureBottomSheetDialog;
import com.dorsarex.tappmarket.networkinvitation.models.Network;
import com.dorsarex.tappmarket.networkinvitation.transfer.NetworkTransferActivity;
import com.dorsarex.tappmarket.ui.BaseTopLevelActivity;
import com.dorsarex.tappmarket.util.Dialogs;
import com.dorsarex.tappmarket.util.PermissionUtils;
import com.dorsarex.tappmarket.util.StringUtils;
import com.dorsarex.tappmarket.views.ImageFileHelper;
import com.dorsarex.tappmarket.views.ImageViewerActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * Chat thread with one network member. The chat id arrives as an intent extra (see newIntent); the
 * presenter loads the stored messages, keeps them in sync and sends new text and picture messages
 * through ChatService.
 */
public class ChatActivity extends BaseTopLevelActivity implements ChatView, ChatEditTextView.Listener,
        SendPictureBottomSheetDialog.SendPictureBottomSheetListener, AttachMoneyBottomSheetDialog.SendRequestListener {

    /**
     * Tag for the error logs in showError and takePhoto.
     */
    private static final String TAG = ChatActivity.class.getSimpleName();

    private static final String EXTRA_CHAT_ID = "chat_id";
    /**
     * Keys for the pending image state in onSaveInstanceState, restored in onCreate.
     */
    private static final String TAKE_PHOTO_PATH_KEY = "take_photo_path";
    private static final String TAKE_PHOTO_URI_KEY = "take_photo_uri";
    private static final String PICK_IMAGE_URI_KEY = "pick_image_uri";
    /**
     * Permission request codes. They are matched only in onRequestPermissionsResult.
     */
    private static final int REQUEST_CODE_PHOTO = 1;
    private static final int REQUEST_CODE_CHOOSE_IMAGE = 2;
    /**
     * Activity result codes. They reuse the numbers 1 and 2 from the permission codes, but they
     * are checked only in onActivityResult, so the two sets never meet.
     */
    private static final int ACTIVITY_REQUEST_CHOOSE_IMAGE = 1;
    private static final int ACTIVITY_REQUEST_PHOTO = 2;

    /**
     * These views are bound in onCreate and stay null before then.
     */
    TextView chatMemberName;
    ChatInfoLayout chatInfoLayout;
    ImageView chatMemberPicture;
    RecyclerView recyclerView;
    ChatEditTextView chatEditTextView;

    /**
     * Injected through injectComponent.
     */
    ChatPresenter presenter;

    private ChatAdapter messagesAdapter;
    /**
     * Replaced by onNewIntent. onResume always reads it fresh.
     */
    private String chatId;
    /** User id of the other member, known once the chat thread is shown; 0 before. */
    private long otherUserId;
    /**
     * Null until showChat finds a member. showMessages passes it to the adapter even while it is
     * null.
     */
    private ChatMember otherMember;
    /**
     * Absolute path of the file the camera writes to. Only the preview uses it.
     */
    private String takePhotoPath;
    /**
     * Uri of that same file. It goes to the camera as the output and to the presenter when
     * sending.
     */
    private Uri takePhotoUri;
    /**
     * Uri returned by the gallery picker. It is used when no photo is pending.
     */
    private Uri pickImageUri;

    /**
     * With CLEAR_TOP and SINGLE_TOP, a ChatActivity already at the top is reused. onNewIntent then
     * receives the new chat id instead of a second screen opening.
     */
    public static Intent newIntent(Context context, String chatId) {
        Intent intent = new Intent(context, ChatActivity.class);
        intent.putExtra(EXTRA_CHAT_ID, chatId);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        return intent;
    }

    /**
     * Closes the dialog and does nothing else.
     */
    static void onDismissClicked(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    @Override
    protected void injectComponent() {
        super.injectComponent();
        // The component is built from the application component on each injection. It fills the
        // presenter field.
        DaggerChatComponent.builder()
                .applicationComponent(TappMarketApplication.getComponent())
                .build()
                .injectChat(this);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_chat;
    }

    @Override
    protected boolean isDrawerEnabled() {
        return false;
    }

    @Override
    protected boolean isSearchEnabled() {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding comes first because every line below touches a bound view.
        ButterKnife.bind(this);

        // After rotation or process death, a capture or pick made before recreation is restored,
        // so onResume can still show its preview.
        if (savedInstanceState != null) {
            takePhotoPath = savedInstanceState.getString(TAKE_PHOTO_PATH_KEY);
            takePhotoUri = savedInstanceState.getParcelable(TAKE_PHOTO_URI_KEY);
            pickImageUri = savedInstanceState.getParcelable(PICK_IMAGE_URI_KEY);
        }

        // May be null if the intent has no extra. That null is passed on unchecked to every
        // presenter call.
        chatId = getIntent().getStringExtra(EXTRA_CHAT_ID);
        messagesAdapter = new ChatAdapter(this);
        chatEditTextView.setListener(this);
        showBackArrow();

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // Stacking from the end keeps a short chat just above the input field instead of at the
        // top.
        layoutManager.setStackFromEnd(true);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(messagesAdapter);
        // Both listeners call back into this activity, to handleMessageAction and showImageViewer.
        messagesAdapter.setMessageActionListener(ChatActionListener.create(this));
        messagesAdapter.setOnImageClickListener(ChatStringListener.create(this));
        // Paying a request opens the transfer screen for its amount; rejecting asks first, as the
        // long press does.
        messagesAdapter.setRequestActionListener(new ChatAdapter.RequestActionListener() {
            @Override
            public void acceptRequest(final StoredChatMessage message) {
                // otherUserId is read when the click happens. If it is still 0, inNetwork does
                // nothing.
                inNetwork(networkId -> NetworkTransferActivity.startAcceptRequest(ChatActivity.this, networkId,
                        otherUserId, message.chatKey, message.uuid, message.getAmount()));
            }

            @Override
            public void rejectRequest(StoredChatMessage message) {
                // Uses the same code the long press sends for a received request, so rejecting
                // always asks for confirmation first.
                handleMessageAction(6, message);
            }
        });
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps a later getIntent consistent with the chat now shown.
        setIntent(intent);
        // Android calls onNewIntent before onResume, so the calls in onResume load this new chat.
        chatId = intent.getStringExtra(EXTRA_CHAT_ID);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Android delivers onActivityResult before onResume. A photo or pick that just finished is
        // therefore already in the fields and appears as a preview here.
        attachPendingImage();
        // The view has to be attached before the load calls below, so their results have somewhere
        // to go.
        presenter.attachView(this);
        presenter.selectChat(chatId);
        presenter.loadChatHistory(chatId);
        presenter.loadChat(chatId);
        presenter.sendAndNotify(chatId);
        presenter.markAsRead(chatId);
    }

    @Override
    public void onPause() {
        super.onPause();
        // reset runs while the view is still attached. Detaching afterwards stops further
        // callbacks until the next onResume.
        presenter.reset();
        presenter.detach();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(TAKE_PHOTO_PATH_KEY, takePhotoPath);
        outState.putParcelable(TAKE_PHOTO_URI_KEY, takePhotoUri);
        outState.putParcelable(PICK_IMAGE_URI_KEY, pickImageUri);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // takePhoto set the photo fields before launching the camera. They are cleared only on
        // failure or cancel, so no preview of an empty file appears. On success they stay for
        // onResume.
        if (requestCode == ACTIVITY_REQUEST_PHOTO) {
            if (resultCode != Activity.RESULT_OK) {
                takePhotoPath = null;
                takePhotoUri = null;
            }
        } else if (requestCode == ACTIVITY_REQUEST_CHOOSE_IMAGE && resultCode == Activity.RESULT_OK) {
            // Only a successful pick sets the Uri. A cancelled pick leaves the earlier state as it
            // was.
            pickImageUri = data.getData();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        getMenuInflater().inflate(R.menu.chat_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            case android.R.id.home:
                // Up simply closes this screen instead of navigating to a parent.
                finish();
                return true;
            case R.id.action_chat_info:
                chatInfoLayout.toggleInfo();
                return true;
            default:
                return super.onOptionsItemSelected(menuItem);
        }
    }

    // ChatView

    @Override
    public void showChat(ChatThread chatThread) {
        // A null thread, or one with no members, leaves the header blank and otherUserId at 0. The
        // money actions stay inert until a later call supplies a member.
        if (chatThread != null && chatThread.members != null && !chatThread.members.isEmpty()) {
            // The first member in the list is taken to be the other party.
            otherMember = chatThread.members.get(0);
            chatMemberName.setText(otherMember.name);
            otherUserId = otherMember.userId;
            presenter.loadOtherMember(otherUserId);
        }
    }

    @Override
    public void showMessage(String text) {
        if (text != null) {
            Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void addMessage(String id, StoredChatMessage message) {
        // The adapter replaces the entry with this id, or adds it.
        messagesAdapter.replaceMessage(id, message);
    }

    @Override
    public void setStatus(String id, String status) {
        messagesAdapter.updateStatus(id, status);
    }

    @Override
    public void showUpload(String id, String url, boolean inProgress, long current, String message, long total) {
        // Rows are cleared on every call, so the info panel shows only the latest upload. Null
        // parts are skipped.
        chatInfoLayout.clearRows();
        if (id != null) {
            chatInfoLayout.addTextRow(id);
        }
        if (url != null) {
            chatInfoLayout.addTextRow(url);
        }
        if (message != null) {
            chatInfoLayout.addTextRow(message);
        }
    }

    @Override
    public void showError(Throwable e) {
        Log.e(TAG, "chat error", e);
        Toast.makeText(this, R.string.generic_error_network_failed, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showMessages(List<StoredChatMessage> messages) {
        // If messages arrive before showChat, otherMember is still null here.
        messagesAdapter.setData(messages, otherMember);
        int itemCount = messagesAdapter.getItemCount();
        if (itemCount > 0) {
            // Jumps to the newest message. An empty list is not scrolled.
            recyclerView.scrollToPosition(itemCount - 1);
        }
    }

    @Override
    public void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void disableInput() {
        chatEditTextView.setEnabled(false);
    }

    @Override
    public void enableInput() {
        chatEditTextView.setEnabled(true);
    }

    @Override
    public void showEmptyState() {
        // Both empty-state callbacks reload the thread.
        presenter.loadChat(chatId);
    }

    @Override
    public void hideEmptyState() {
        presenter.loadChat(chatId);
    }

    // ChatEditTextView.Listener

    @Override
    public void onSendText(String text) {
        presenter.sendTextMessage(chatId, text);
    }

    @Override
    public void onSendImage(String text) {
        // A camera photo wins over a picked image if both are set.
        if (takePhotoUri != null) {
            presenter.sendImageMessage(chatId, text, takePhotoUri);
        } else if (pickImageUri != null) {
            presenter.sendImageMessage(chatId, text, pickImageUri);
        }
        // The pending image is cleared in every case, even when neither Uri was set and nothing
        // was sent.
        onImageRemoved();
    }

    @Override
    public void onImageRemoved() {
        takePhotoPath = null;
        takePhotoUri = null;
        pickImageUri = null;
    }

    @Override
    public void onSendImageRequested() {
        new SendPictureBottomSheetDialog().show(getSupportFragmentManager(), null);
    }

    @Override
    public void onChooseImage() {
        // Without the permission, the request is answered in onRequestPermissionsResult with
        // REQUEST_CODE_CHOOSE_IMAGE, which then opens the picker.
        if (PermissionUtils.hasPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)) {
            openImagePicker();
        } else {
            PermissionUtils.requestPermissionWithRationale(
                    this, Manifest.permission.READ_EXTERNAL_STORAGE, REQUEST_CODE_CHOOSE_IMAGE,
                    getResources().getString(R.string.permissions_reason_for_choosing_images));
        }
    }

    @Override
    public void onAttachMoney() {
        new AttachMoneyBottomSheetDialog().show(getSupportFragmentManager(), null);
    }

    /**
     * Hands the id of the chat's network, the one that the user shares with the other member, to
     * the transfer screen that opens in it; nothing opens before the other member is known.
     */
    private void inNetwork(final Action1<Long> open) {
        // 0 means showChat has not yet found the other member. In that case the action silently
        // does nothing.
        if (otherUserId != 0) {
            // The network load goes through the activity's lifecycle transformer. Results are
            // moved to the main thread because open starts an activity. Errors are logged and
            // shown as a toast by showError.
            marketService.loadNetwork()
                    .compose(this.<Network>lifecycleTransformer())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(network -> open.call(network.networkId), this::showError);
        }
    }

    // AttachMoneyBottomSheetDialog.SendRequestListener: the transfer screen is opened for the
    // other member the same way as from the member's profile.

    @Override
    public void onSendMoney() {
        inNetwork(networkId -> NetworkTransferActivity.startSendMoney(this, networkId, otherUserId));
    }

    @Override
    public void onRequestMoney() {
        inNetwork(networkId -> NetworkTransferActivity.startRequestMoney(this, networkId, otherUserId));
    }

    // SendPictureBottomSheetListener

    @Override
    public void onTakePhoto() {
        // The permission checked here is READ_EXTERNAL_STORAGE. After it is granted,
        // onRequestPermissionsResult continues with takePhoto.
        if (PermissionUtils.hasPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)) {
            takePhoto();
        } else {
            PermissionUtils.requestPermissionWithRationale(
                    this, Manifest.permission.READ_EXTERNAL_STORAGE, REQUEST_CODE_PHOTO,
                    getResources().getString(R.string.permissions_reason_for_taking_photo));
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first result is read, because each request here asks for one permission. An
        // empty array does nothing, and the user simply has to try again.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            if (requestCode == REQUEST_CODE_PHOTO) {
                takePhoto();
            } else if (requestCode == REQUEST_CODE_CHOOSE_IMAGE) {
                openImagePicker();
            }
        } else if (grantResults.length > 0) {
            // Every denied code other than the photo code gets the text for choosing images.
            String brief = requestCode == REQUEST_CODE_PHOTO
                    ? getResources().getString(R.string.permissions_reason_for_taking_photo)
                    : getResources().getString(R.string.permissions_reason_for_choosing_images);
            PermissionUtils.showDeniedPermissionMessage(this, permissions[0], brief);
        }
    }

    private void attachPendingImage() {
        // The photo path wins over a picked Uri. The input view receives only one preview.
        if (takePhotoPath != null) {
            chatEditTextView.setPreviewFromPath(this, takePhotoPath);
        } else if (pickImageUri != null) {
            chatEditTextView.setPreviewFromUri(this, pickImageUri);
        }
    }

    private void openImagePicker() {
        Intent openPictureIntent = new Intent(Intent.ACTION_PICK);
        openPictureIntent.setType("image/*");
        // If no app handles the picker intent, nothing happens and the user gets no message.
        if (openPictureIntent.resolveActivity(getPackageManager()) != null) {
            startActivityForResult(openPictureIntent, ACTIVITY_REQUEST_CHOOSE_IMAGE);
        }
    }

    private void takePhoto() {
        ImageFileHelper imageFileHelper = new ImageFileHelper(this);
        Intent takePhotoIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // If no file can be created, the camera is never launched and the pending fields stay
        // unchanged.
        File photoFile = imageFileHelper.createImageFile();
        if (photoFile != null) {
            // The fields are set before launching, so the camera result only has to clear them on
            // failure.
            takePhotoPath = photoFile.getAbsolutePath();
            takePhotoUri = imageFileHelper.getUriForFile(photoFile);
            // EXTRA_OUTPUT makes the camera write the full image to this Uri instead of returning
            // it in the result intent.
            takePhotoIntent.putExtra(MediaStore.EXTRA_OUTPUT, takePhotoUri);
            if (takePhotoIntent.resolveActivity(getPackageManager()) != null) {
                // If no camera app resolves the intent, the fields stay set anyway. The next
                // onResume then shows the path as a preview.
                startActivityForResult(takePhotoIntent, ACTIVITY_REQUEST_PHOTO);
            }
        } else {
            Log.e(TAG, "takePhoto: cannot create photo file");
        }
    }

    // Message actions from the adapter and their dialogs

    void showImageViewer(String url) {
        // The viewer opens on one-item lists starting at index 0. A null url opens nothing.
        if (url != null) {
            ImageViewerActivity.start(
                    this,
                    new ArrayList<>(Collections.singletonList(url)),
                    new ArrayList<>(Collections.singletonList(url)),
                    0);
        }
    }

    /**
     * Action codes come from the view holders: 0 a sent text, 13 a sent picture, 6 a received money
     * request; others (1, 14, ...) only offer copying the text.
     */
    void handleMessageAction(int action, StoredChatMessage message) {
        // A null status counts as not failed, because equals is called on the literal.
        boolean failed = "failed".equals(message.status);
        switch (action) {
            case 0:
            case 13:
                // Examples: a failed text offers copy, resend and delete. A failed picture without
                // text offers resend and delete. A delivered text offers copy only. A delivered
                // picture without text shows nothing.
                if (failed && message.hasText()) {
                    Dialogs.createListDialog(this, null, R.array.chat_message_context_menu_copy_resend_delete,
                            ChatCopyResendDeleteClickListener.create(this, message)).create().show();
                } else if (failed) {
                    Dialogs.createListDialog(this, null, R.array.chat_message_context_menu_resend_delete,
                            ChatResendDeleteClickListener.create(this, message)).create().show();
                } else if (message.hasText()) {
                    showCopyMenu(message.text);
                }
                break;
            case 6:
                // Rejecting is confirmed first. The cancel button only dismisses the dialog.
                new AlertDialog.Builder(this)
                        .setMessage(message.text)
                        .setPositiveButton(R.string.chat_reject_request, ChatRejectRequestClickListener.create(this, message))
                        .setNegativeButton(android.R.string.cancel, DismissClickListener.getInstance())
                        .create()
                        .show();
                break;
            default:
                // This branch covers every other code. Without text, the press does nothing.
                if (message.hasText()) {
                    showCopyMenu(message.text);
                }
                break;
        }
    }

    private void showCopyMenu(String text) {
        // The listener carries the text into onCopyChoice.
        Dialogs.createListDialog(this, null, R.array.chat_message_context_menu_copy,
                ChatCopyClickListener.create(this, text)).create().show();
    }

    void onCopyChoice(String text, DialogInterface dialog, int which) {
        // which is ignored, since the copy dialog has just one entry.
        StringUtils.copyToClipboard(this, text);
    }

    /**
     * which indexes R.array.chat_message_context_menu_resend_delete: 0 resends, 1 deletes.
     */
    void onResendDeleteChoice(StoredChatMessage message, DialogInterface dialog, int which) {
        // Indexes other than 0 and 1 do nothing.
        if (which == 0) {
            presenter.resendMessage(message.chatKey, message.uuid);
        } else if (which == 1) {
            // The message is removed from both the presenter and the adapter, so it disappears
            // without reloading the list.
            presenter.deleteFailedMessage(message.uuid);
            messagesAdapter.removeMessage(message.uuid);
        }
    }

    /**
     * which indexes R.array.chat_message_context_menu_copy_resend_delete: copy, resend, delete.
     */
    void onCopyResendDeleteChoice(StoredChatMessage message, DialogInterface dialog, int which) {
        // The order follows the array. Copying also works for a failed message.
        if (which == 0) {
            StringUtils.copyToClipboard(this, message.text);
        } else if (which == 1) {
            presenter.resendMessage(message.chatKey, message.uuid);
        } else if (which == 2) {
            presenter.deleteFailedMessage(message.uuid);
            messagesAdapter.removeMessage(message.uuid);
        }
    }

    void onRejectConfirmed(StoredChatMessage message, DialogInterface dialog, int which) {
        // Only the positive button of the request dialog has this listener, so which is not
        // checked.
        presenter.rejectTransfer(message.chatKey, message.uuid);
    }
}
