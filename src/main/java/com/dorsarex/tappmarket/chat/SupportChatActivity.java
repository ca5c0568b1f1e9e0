/*
 * Shows the chat for one support issue taken from the launching intent and lets the user send text
 * or an image, from a camera capture or a picked file, through the Dagger-injected
 * SupportChatPresenter. The presenter gets this view and the issue id in onResume and is detached
 * in onPause, and it fills the ChatAdapter-backed list through the show* methods. Pending image
 * fields and the list's scroll state are saved in onSaveInstanceState and restored in onCreate, so
 * a preview and the scroll position survive recreation. Message actions from the adapter open list
 * dialogs whose chosen rows are acted on by the handle*Choice methods. The options menu toggles
 * the info panel and, depending on the issue type, opens deposit or sale details.
 */
package com.dorsarex.tappmarket.chat;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.support.design.widget.BaseTransientBottomBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.firebase.perf.metrics.AppStartTrace;
import com.dorsarex.tappmarket.R;
import com.dorsarex.tappmarket.application.TappMarketApplication;
import com.dorsarex.tappmarket.chat.models.SupportIssue;
import com.dorsarex.tappmarket.chat.store.StoredChatMessage;
import com.dorsarex.tappmarket.chat.views.ChatAdapter;
import com.dorsarex.tappmarket.chat.views.ChatEditTextView;
import com.dorsarex.tappmarket.chat.views.ChatInfoLayout;
import com.dorsarex.tappmarket.chat.views.SendPictureBottomSheetDialog;
import com.dorsarex.tappmarket.models.transferHistory.BankDepositTransferHistoryEntry;
import com.dorsarex.tappmarket.ui.BaseTopLevelActivity;
import com.dorsarex.tappmarket.ui.deposit.bankTransferDetails.BankTransferDetailsActivity;
import com.dorsarex.tappmarket.ui.messaging.MessagingActivity;
import com.dorsarex.tappmarket.util.Dialogs;
import com.dorsarex.tappmarket.util.PermissionUtils;
import com.dorsarex.tappmarket.util.SnackbarHelper;
import com.dorsarex.tappmarket.util.StringUtils;
import com.dorsarex.tappmarket.views.ImageFileHelper;
import com.dorsarex.tappmarket.views.ImageViewerActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SupportChatActivity extends BaseTopLevelActivity implements SupportChatView, ChatEditTextView.Listener,
        SendPictureBottomSheetDialog.SendPictureBottomSheetListener {

    private static final String logTag = SupportChatActivity.class.getSimpleName();

    @BindView(R.id.message_list)
    RecyclerView recyclerView;

    @BindView(R.id.support_chat_edit_text)
    ChatEditTextView chatEditTextView;

    @BindView(R.id.chat_member_info_layout)
    ChatInfoLayout chatInfoLayout;

    /**
     * Injected in injectComponent; it must be set before onResume, which hands it this view and
     * the issue id.
     */
    SupportChatPresenter presenter;

    private ChatAdapter messagesAdapter;
    private LinearLayoutManager layoutManager;
    /**
     * Progress dialog from the latest showLoading call; only this reference is closed by
     * dismissLoadingDialog.
     */
    private Dialog loadingDialog;
    private SendPictureBottomSheetDialog pictureDialog;
    /**
     * Absolute path of the file the camera writes to, set in takePhoto and used by
     * attachPendingImage for the preview; it is cleared with takePhotoUri when the capture is
     * cancelled or the image removed, and saved across recreation.
     */
    private String takePhotoPath;
    /**
     * Content URI of that same file, handed to the camera as EXTRA_OUTPUT and later to the
     * presenter by onSendImage, which prefers it over pickImageUri.
     */
    private Uri takePhotoUri;
    private SupportIssue issue;
    /**
     * URI returned by the image picker; it is previewed and sent only when no camera photo is
     * pending.
     */
    private Uri pickImageUri;
    /**
     * Saved scroll state of the list; showMessages restores it when set, and null makes the list
     * jump to the newest message, which is why sending and showText clear it.
     */
    private Parcelable recyclerViewState;

    @Override
    protected void injectComponent() {
        super.injectComponent();

        // Builds the support-chat component on top of the application-wide component and uses it
        // to fill presenter.
        DaggerSupportChatComponent.builder()
                .applicationComponent(TappMarketApplication.getComponent())
                .build()
                .injectSupportChatActivity(this);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_support_chat;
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
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        // The support chat items are added after the base class menu; returning true displays the
        // menu.
        getMenuInflater().inflate(R.menu.support_message_chat_menu, menu);
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Records the onCreate time for Firebase Performance start tracing under this class name.
        AppStartTrace.setLauncherActivityOnCreateTime("com.dorsarex.tappmarket.chat.SupportChatActivity");
        super.onCreate(savedInstanceState);
        // Views must be bound before the listener, the info row and the list setup below touch
        // them.
        ButterKnife.bind(this);

        // Restores the pending image and scroll state written by onSaveInstanceState; on a fresh
        // start they stay null.
        if (savedInstanceState != null) {
            takePhotoPath = savedInstanceState.getString(TAKE_PHOTO_PATH_KEY);
            takePhotoUri = savedInstanceState.getParcelable(TAKE_PHOTO_URI_KEY);
            pickImageUri = savedInstanceState.getParcelable(PICK_IMAGE_URI_KEY);
            recyclerViewState = savedInstanceState.getParcelable(RECYCLER_VIEW_STATE);
        }

        // Read under the same key createIntent uses; it must be set before hideEmptyState and
        // onResume read it.
        issue = getIntent().getParcelableExtra(SupportIssue.class.getSimpleName());
        // Created before setupRecyclerView attaches it to the list.
        messagesAdapter = new ChatAdapter(this);
        pictureDialog = new SendPictureBottomSheetDialog();
        chatEditTextView.setListener(this);
        showBackArrow();
        hideEmptyState();
        setupRecyclerView();
    }

    @Override
    protected void onStart() {
        AppStartTrace.setLauncherActivityOnStartTime("com.dorsarex.tappmarket.chat.SupportChatActivity");
        super.onStart();
    }

    @Override
    public void onResume() {
        AppStartTrace.setLauncherActivityOnResumeTime("com.dorsarex.tappmarket.chat.SupportChatActivity");
        super.onResume();
        // Runs after any onActivityResult, so a photo or picked image that just arrived, or one
        // restored from saved state, is shown as a preview.
        attachPendingImage();
        // The view is given to the presenter before attach starts work for the issue id.
        presenter.setView(this);
        presenter.attach(issue.id);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Keeps the current scroll position so the next showMessages call can restore it.
        recyclerViewState = recyclerView.getLayoutManager().onSaveInstanceState();
        presenter.detach();
    }

    /**
     * Bundle keys for the state saved in onSaveInstanceState and read back in onCreate.
     */
    private static final String TAKE_PHOTO_PATH_KEY = "take_photo_path";
    private static final String TAKE_PHOTO_URI_KEY = "take_photo_uri";
    private static final String PICK_IMAGE_URI_KEY = "pick_image_uri";
    private static final String RECYCLER_VIEW_STATE = "recycler_view_layout_state";
    // permission request codes
    private static final int REQUEST_CODE_PHOTO = 1;
    private static final int REQUEST_CODE_CHOOSE_IMAGE = 2;
    // activity request codes
    private static final int ACTIVITY_REQUEST_CHOOSE_IMAGE = 1;
    private static final int ACTIVITY_REQUEST_PHOTO = 2;

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(TAKE_PHOTO_PATH_KEY, takePhotoPath);
        outState.putParcelable(TAKE_PHOTO_URI_KEY, takePhotoUri);
        outState.putParcelable(PICK_IMAGE_URI_KEY, pickImageUri);
        // Saves the live layout state rather than the recyclerViewState field, which sending or
        // showText may have cleared.
        outState.putParcelable(RECYCLER_VIEW_STATE, recyclerView.getLayoutManager().onSaveInstanceState());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 2 is the camera; on success the camera has already written to the file in
        // takePhotoPath, so the fields are kept, otherwise both are cleared so no stale preview or
        // upload follows.
        if (requestCode == ACTIVITY_REQUEST_PHOTO) {
            // result of the camera
            if (resultCode != Activity.RESULT_OK) {
                takePhotoPath = null;
                takePhotoUri = null;
            }
        } else {
            // result of the image picker
            if (requestCode == ACTIVITY_REQUEST_CHOOSE_IMAGE && resultCode == Activity.RESULT_OK) {
                pickImageUri = data.getData();
            }
        }
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showBankTransferError() {
        // Closes the progress dialog from showLoading before reporting the network failure.
        dismissLoadingDialog();
        SnackbarHelper.showSnackbar(
                this,
                getString(R.string.generic_error_network_failed),
                null,
                BaseTransientBottomBar.LENGTH_SHORT,
                null
        );
    }

    private void dismissLoadingDialog() {
        // Null before the first showLoading; isShowing skips a dialog that is already gone.
        if(loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void showLoading() {
        // A new dialog is built on every call and replaces the reference; it cannot be cancelled
        // by the user, so it stays up until dismissLoadingDialog runs.
        loadingDialog = Dialogs.createProgressDialog(this, null, getString(R.string.progress_dialog_loading))
                .create();
        loadingDialog.setCancelable(false);
        loadingDialog.show();
    }

    @Override
    public void showChatMessage(String position, StoredChatMessage message) {
        messagesAdapter.replaceMessage(position, message);
    }

    @Override
    public void showChatInfo(String position, String status) {
        messagesAdapter.updateStatus(position, status);
    }

    @Override
    public void showMessages(List<StoredChatMessage> messages) {
        messagesAdapter.setData(messages, null);
        int itemCount = messagesAdapter.getItemCount();
        // With no items there is nothing to restore or scroll to.
        if(itemCount > 0){
            //if there is a layout state, update recyclerview using this layout state
            if(recyclerViewState != null){
                recyclerView.getLayoutManager().onRestoreInstanceState(recyclerViewState);
            } else {
                // Index itemCount - 1 is the last message, e.g. 20 items scroll to position 19.
                recyclerView.scrollToPosition(itemCount - 1);
            }
        }
    }

    @Override
    public void removeMessage(String uuid) {
        messagesAdapter.removeMessage(uuid);
    }

    @Override
    public void onTakePhoto() {
        // Both the camera and the picker paths check READ_EXTERNAL_STORAGE; when it is missing,
        // the request code tells onRequestPermissionsResult which action to resume.
        if (PermissionUtils.hasPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)) {
            takePhoto();
        } else {
            PermissionUtils.requestPermissionWithRationale(
                    this, Manifest.permission.READ_EXTERNAL_STORAGE, REQUEST_CODE_PHOTO,
                    getResources().getString(R.string.permissions_reason_for_taking_photo)
            );
        }
    }

    @Override
    public void onChooseImage() {
        if (PermissionUtils.hasPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)) {
            openImagePicker();
        } else {
            PermissionUtils.requestPermissionWithRationale(
                    this, Manifest.permission.READ_EXTERNAL_STORAGE, REQUEST_CODE_CHOOSE_IMAGE,
                    getResources().getString(R.string.permissions_reason_for_choosing_images)
            );
        }
    }

    @Override
    public void onSendImage(String text) {
        // Clearing the saved scroll makes the next showMessages jump to the newest message.
        recyclerViewState = null;
        // A camera photo wins over a picked image when both are set; with neither set nothing is
        // sent.
        if (takePhotoUri != null) {
            presenter.sendImage(text, takePhotoUri);
        } else if (pickImageUri != null) {
            presenter.sendImage(text, pickImageUri);
        }
    }

    @Override
    public void onAttachMoney() {
    }

    @Override
    public void onImageRemoved() {
        // Clearing all three means attachPendingImage shows no preview and onSendImage has nothing
        // to send.
        takePhotoPath = null;
        takePhotoUri = null;
        pickImageUri = null;
    }

    public void onDismiss() {
        // do nothing.
    }

    @Override
    public void onSendText(String text) {
        recyclerViewState = null;
        // Sent under the issue's id, the same id the presenter was attached with.
        presenter.sendMessage(text, issue.id);
    }

    private void setupRecyclerView() {
        layoutManager = new LinearLayoutManager(this);
        // Stacking from the end keeps a short conversation at the bottom of the list, next to the
        // input.
        layoutManager.setStackFromEnd(true);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(messagesAdapter);
        messagesAdapter.setMessageActionListener(SupportChatItemListener.create(this));
        messagesAdapter.setOnImageClickListener(SupportChatStringListener.create(this));
    }

    private void attachPendingImage() {
        // The camera path is preferred; the picked URI is previewed only when no photo is pending.
        if (takePhotoPath != null) {
            chatEditTextView.setPreviewFromPath(this, takePhotoPath);
        } else if (pickImageUri != null) {
            chatEditTextView.setPreviewFromUri(this, pickImageUri);
        }
    }

    private void openImagePicker() {
        Intent openPictureIntent = new Intent(Intent.ACTION_PICK);
        // Any image MIME type; the resolveActivity check means nothing happens when no app can
        // handle the pick.
        openPictureIntent.setType("image/*");
        if (openPictureIntent.resolveActivity(getPackageManager()) != null) {
            startActivityForResult(openPictureIntent, ACTIVITY_REQUEST_CHOOSE_IMAGE);
        }
    }

    private void takePhoto() {
        ImageFileHelper imageFileHelper = new ImageFileHelper(this);
        final Intent takePhotoIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        File photoFile;
        // createImageFile may return null, which is handled below by logging and launching
        // nothing.
        photoFile = imageFileHelper.createImageFile();
        if (photoFile != null) {
            // Both values are stored before launch because onActivityResult and attachPendingImage
            // rely on these fields, not on returned intent data.
            takePhotoPath = photoFile.getAbsolutePath();
            takePhotoUri = imageFileHelper.getUriForFile(photoFile);
            takePhotoIntent.putExtra(MediaStore.EXTRA_OUTPUT, takePhotoUri);
            if (takePhotoIntent.resolveActivity(getPackageManager()) != null) {
                startActivityForResult(takePhotoIntent, ACTIVITY_REQUEST_PHOTO);
            }
        } else {
            Log.e(logTag, "takePhoto: cannot create photo file");
        }
    }

    public static Intent createIntent(Context context, SupportIssue issue) {
        Intent intent = new Intent(context, SupportChatActivity.class);
        // Stored under SupportIssue's simple class name, the key onCreate reads.
        intent.putExtra(SupportIssue.class.getSimpleName(), issue);
        // CLEAR_TOP with SINGLE_TOP brings an existing instance to the top instead of stacking a
        // second chat screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        return intent;
    }

    @Override
    public void onSendImageRequested() {
        // The sheet's choices come back through this activity's SendPictureBottomSheetListener
        // methods.
        pictureDialog.show(getSupportFragmentManager(), null);
    }

    @Override
    public void showMessage(String chatKey) {
        // showMessage, showText and showCode all reload the history for chatKey.
        presenter.loadChatHistory(chatKey);
    }

    @Override
    public void showText(String chatKey) {
        // Unlike showMessage and showCode, this drops the saved scroll before reloading, so the
        // refreshed list lands on the newest message.
        recyclerViewState = null;
        presenter.loadChatHistory(chatKey);
    }

    @Override
    public void onStarted() {
        // do nothing.
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty grantResults array, as in a cancelled request, is treated as a denial that
        // shows no message.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            // permission was granted
            switch (requestCode) {
                // Resumes the action that asked for the permission.
                case REQUEST_CODE_PHOTO:
                    takePhoto();
                    break;
                case REQUEST_CODE_CHOOSE_IMAGE:
                    openImagePicker();
                    break;
                default:
                    break;
            }
        } else {
            // permission denied
            String brief = null;
            // For any other request code brief stays null.
            if (requestCode == REQUEST_CODE_PHOTO) {
                brief = getResources().getString(R.string.permissions_reason_for_taking_photo);
            } else if (requestCode == REQUEST_CODE_CHOOSE_IMAGE) {
                brief = getResources().getString(R.string.permissions_reason_for_choosing_images);
            }
            // Only the first permission is reported; each request made here asks for a single
            // permission.
            if (permissions.length > 0) {
                PermissionUtils.showDeniedPermissionMessage(this, permissions[0], brief);
            }
        }
    }

    @Override
    public void showIssuesError() {
        // Reuses the bank transfer error path: it closes any progress dialog and shows the generic
        // network error.
        showBankTransferError();
    }

    @Override
    public void showIssue(SupportIssue result) {
        // do nothing.
    }

    @Override
    public void showCode(String chatKey) {
        presenter.loadChatHistory(chatKey);
    }

    @Override
    public void showBankTransfer(BankDepositTransferHistoryEntry result) {
        // Closes the progress dialog before opening the transfer details for result.
        dismissLoadingDialog();
        startActivity(BankTransferDetailsActivity.createIntent(this, result));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        boolean handled;

        switch (menuItem.getItemId()) {
            case android.R.id.home:
                // Up finishes this chat and opens MessagingActivity rather than relying on the
                // back stack.
                finish();
                MessagingActivity.start(this);
                handled = true;
                break;
            case R.id.action_chat_info:
                // The panel is toggled first so updateInfoIcon reads its new visibility.
                chatInfoLayout.toggleInfo();
                updateInfoIcon(menuItem);
                handled = true;
                break;
            case R.id.chat_deposit_detail:
                // When issue is null nothing is loaded, but the item still counts as handled.
                if (issue != null) {
                    presenter.loadBankTransfer(issue.externalId);
                }
                handled = true;
                break;
            case R.id.chat_sale_detail:
                if (issue != null) {
                    // Uses the same externalId as the deposit item but goes through
                    // openPaymentStatus.
                    presenter.openPaymentStatus(this, issue.externalId);
                }
                handled = true;
                break;
            default:
                handled = super.onOptionsItemSelected(menuItem);
                break;
        }
        return handled;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        // Runs each time the menu is prepared, keeping the info icon in step with the panel.
        updateInfoIcon(menu.findItem(R.id.action_chat_info));
        //for deposit-support and sale-support issues, show the info layout and the matching detail option

        final MenuItem depositItem = menu.findItem(R.id.chat_deposit_detail);
        final MenuItem saleItem = menu.findItem(R.id.chat_sale_detail);
        // Matching is on exact issueType strings; any other type, or a null issue or type, changes
        // nothing here.
        if (issue != null && issue.issueType != null) {
            switch (issue.issueType) {
                case "deposit-support":
                    // Each known type opens the info panel and makes its own detail item visible.
                    chatInfoLayout.showInfo();
                    depositItem.setVisible(true);
                    break;
                case "sale-support":
                    chatInfoLayout.showInfo();
                    saleItem.setVisible(true);
                    break;
                default:
                    // do nothing.
                    break;
            }
        }
        return true;
    }

    private void updateInfoIcon(MenuItem menuItem) {
        // The highlighted icon marks the panel as open.
        if (chatInfoLayout.isInfoShown()) {
            menuItem.setIcon(R.drawable.ic_info_outline_white_highlight_24dp);
        } else {
            menuItem.setIcon(R.drawable.ic_info_outline_white_24dp);
        }
    }

    private void hideEmptyState() {
        // Adds the issue subject as a row in the info panel; with no issue nothing is added.
        if(issue != null){
            chatInfoLayout.addTextRow(issue.subject);
        }
    }

    void openImageViewer(String imageWebUrl) {
        // A null URL opens nothing.
        if (imageWebUrl != null) {
            // The same URL fills both lists given to the viewer, which starts at index 0, the only
            // entry.
            ImageViewerActivity.start(
                    this,
                    new ArrayList<>(Collections.singletonList(imageWebUrl)),
                    new ArrayList<>(Collections.singletonList(imageWebUrl)),
                    0
            );
        }
    }

    /**
     * Chooses a menu from the action code and the message: code 0, and code 13 for a message with
     * text, offer copy, resend and delete when status is "failed" and copy otherwise; code 13
     * without text offers resend and delete only when failed; code 1 always offers copy; code 14
     * offers copy only when there is text; other codes do nothing, so a code 13 message without
     * text and any other status gets no menu.
     */
    void handleMessageAction(int actionCode, StoredChatMessage message) {
        switch (actionCode) {
            case 0:
                if (message.status.equals("failed")) {
                    showCopyResendDeleteMenu(message);
                } else {
                    showCopyMenu(message.text);
                }
                break;
            case 1:
                showCopyMenu(message.text);
                break;
            case 13:
                if (message.hasText()) {
                    if (message.status.equals("failed")) {
                        showCopyResendDeleteMenu(message);
                    } else {
                        showCopyMenu(message.text);
                    }
                } else {
                    if (message.status.equals("failed")) {
                        showResendDeleteMenu(message);
                    }
                }
                break;
            case 14:
                //only show copy dialog when the message has text
                if(message.hasText()){
                    showCopyMenu(message.text);
                }
                break;
            default:
                break;
        }
    }

    private void showResendDeleteMenu(StoredChatMessage message) {
        Dialogs.createListDialog(
                this,
                null,
                R.array.chat_message_context_menu_resend_delete,
                SupportChatResendDeleteClickListener.create(this, message)
        ).create().show();
    }

    /**
     * which is the chosen row of the resend/delete list: 0 resends by chat key and uuid, 1 deletes
     * the failed message by uuid, and any other row does nothing; dialog is not read.
     */
    void handleResendDeleteChoice(StoredChatMessage message, DialogInterface dialog, int which) {
        switch (which) {
            case 0:
                presenter.resendMessage(
                        message.chatKey.toString(),
                        message.uuid.toString()
                );
                break;
            case 1:
                presenter.deleteFailedMessage(
                        message.uuid.toString()
                );
                break;
            default:
                //do nothing
                break;
        }
    }

    private void showCopyResendDeleteMenu(StoredChatMessage message) {
        Dialogs.createListDialog(
                this,
                null,
                R.array.chat_message_context_menu_copy_resend_delete,
                SupportChatCopyResendDeleteClickListener.create(this, message)
        ).create().show();
    }

    private void showCopyMenu(String text) {
        Dialogs.createListDialog(
                this,
                null,
                R.array.chat_message_context_menu_copy,
                SupportChatCopyClickListener.create(this, text)
        ).create().show();
    }

    /**
     * Same as handleResendDeleteChoice with a copy row first, so row 0 copies the text and resend
     * and delete move to rows 1 and 2.
     */
    void handleCopyResendDeleteChoice(StoredChatMessage message, DialogInterface dialog, int which) {
        switch (which) {
            case 0:
                StringUtils.copyToClipboard(this, message.text);
                break;
            case 1:
                presenter.resendMessage(
                        message.chatKey.toString(),
                        message.uuid.toString()
                );
                break;
            case 2:
                presenter.deleteFailedMessage(
                        message.uuid.toString()
                );
                break;
            default:
                // do nothing.
                break;
        }
    }

    /**
     * Any row copies the text; which and dialog are not read.
     */
    void handleCopyTextChoice(String text, DialogInterface dialog, int which) {
        StringUtils.copyToClipboard(this, text);
    }
}
