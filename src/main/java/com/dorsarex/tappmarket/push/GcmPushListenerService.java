/*
 * Receives Firebase push messages, parses the JSON under the "data" key into a TappNotification,
 * and routes each type to a handler that builds a system notification. Handlers that need server
 * data subscribe to TappMarketService calls using this package's small Action1 and Func classes,
 * which call back into onBankTransferReady, onNotificationImageLoaded, onNotificationImageError
 * and showSupportIssueNotification. Every notification goes through showNotification, which drops
 * it when the user preference is off. The service, repository and HTTP client fields are filled in
 * onCreate and read by the handlers afterwards. Each notification kind uses a fixed id, so a new
 * one replaces the previous one of the same kind.
 */
package com.dorsarex.tappmarket.push;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Log;
import android.widget.RemoteViews;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.dorsarex.tappmarket.R;
import com.dorsarex.tappmarket.application.TappMarketApplication;
import com.dorsarex.tappmarket.chat.ChatActivity;
import com.dorsarex.tappmarket.chat.SupportChatActivity;
import com.dorsarex.tappmarket.chat.schedule.ChatRepository;
import com.dorsarex.tappmarket.chat.schedule.SupportRepository;
import com.dorsarex.tappmarket.chat.models.SupportIssue;
import com.dorsarex.tappmarket.rx.BitmapLoader;
import com.dorsarex.tappmarket.util.GsonFactory;
import com.dorsarex.tappmarket.util.StringUtils;
import com.dorsarex.tappmarket.models.notification.TappNotification;
import com.dorsarex.tappmarket.models.transferHistory.BankDepositTransferHistoryEntry;
import com.dorsarex.tappmarket.network.TappMarketService;
import com.dorsarex.tappmarket.ui.deposit.bankTransferDetails.BankTransferDetailsActivity;
import com.dorsarex.tappmarket.ui.notifications.NotificationDetailActivity;
import com.dorsarex.tappmarket.ui.saleStatus.PaymentStatusActivity;
import com.dorsarex.tappmarket.ui.salesHistory.PaymentHistoryActivity;

import java.util.Map;

import net.hockeyapp.android.ExceptionHandler;

import okhttp3.OkHttpClient;

import rx.Observable;

public class GcmPushListenerService extends FirebaseMessagingService {
    /**
     * Also used as the log tag by this package's error actions, so renaming the class changes
     * their tag too.
     */
    static final String TAG = GcmPushListenerService.class.getSimpleName();
    /**
     * These four fields are set in onCreate from the application component and stay null until
     * then.
     */
    private TappMarketService tappMarketService;
    private SupportRepository supportChatNotifier;
    private OkHttpClient okHttpClient;
    private ChatRepository chatNotifier;

    /**
     * Posts only when the notifications-toggle preference is true; a missing preference counts as
     * true. Posting again with the same id replaces the shown notification, which is why each kind
     * below keeps to one id.
     */
    private void showNotification(int notificationId, Notification notification) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        boolean enabled = preferences.getBoolean(getString(R.string.pref_key_notifications_toggle), true);

        if (enabled) {
            NotificationManager notificationManager =
                    (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.notify(notificationId, notification);
        }
    }

    /**
     * The 2 must match the id posted by showSupportIssueNotification. Cancelling is not gated by
     * the preference.
     */
    public static void cancelSupportNotification(Context context) {
        ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).cancel(2);
    }

    /**
     * Computes the same id as showChatNotification; for example, chat "a" has hash 97 and maps to
     * 102. chatId must be non-null.
     */
    public static void cancelChatNotification(Context context, String chatId) {
        ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE))
                .cancel(chatId.hashCode() + 5);
    }

    /**
     * Reached through SupportIssueAction after the issue loads. It is skipped when the
     * repository's current chat id equals the issue id, so there is no alert for the chat in
     * progress.
     */
    void showSupportIssueNotification(SupportIssue supportIssue) {
        String id = supportChatNotifier.getChatId();
        if (id != null && id.equals(supportIssue.id)) {
            return;
        }
        Intent intent = SupportChatActivity.createIntent(getApplicationContext(), supportIssue);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        // Request code 0 with FLAG_UPDATE_CURRENT means every pending intent from this service
        // that uses code 0 overwrites the extras of the last.
        PendingIntent pendingIntent = PendingIntent.getActivity(getApplicationContext(), 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this)
                .setSmallIcon(getNotificationIcon())
                .setColor(ContextCompat.getColor(getApplicationContext(), R.color.tapp_red))
                .setContentTitle(getText(R.string.support_message_notification_title))
                .setContentText(supportIssue.subject)
                .setAutoCancel(true)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(supportIssue.subject))
                .setContentIntent(pendingIntent);
        showNotification(2, notificationBuilder.build());
    }

    /**
     * The unread count comes from reloading the notification list through NotificationListFunc,
     * and the picture comes from BitmapLoader. Zip emits only once both sources have an item. If
     * either fails, NotificationErrorAction shows a text-only notification; if either completes
     * empty, nothing is shown.
     */
    private void handleRegionalNotification(TappNotification tappNotification) {
        String title = tappNotification.notificationTitle;
        String text = tappNotification.notificationText;
        String id = tappNotification.id;
        String pictureUri = tappNotification.pictureUri;
        Observable<Integer> numberObservable = tappMarketService.loadNotifications()
                .map(NotificationListFunc.getInstance());
        // take(1) keeps zip from pairing any later bitmaps, so at most one notification results
        // per push.
        Observable<Bitmap> bitmapObservable = BitmapLoader.fetchBitmap(okHttpClient, pictureUri).take(1);
        Observable.zip(numberObservable, bitmapObservable, NotificationImageZipper.getInstance())
                .subscribe(NotificationImageAction.create(this, title, text, id),
                        NotificationErrorAction.create(this, title, text, id));
    }

    /**
     * Order-tracking updates open the payment history. With id 4, a newer update replaces an older
     * one.
     */
    private void showPaymentNotification(String title, String text) {
        Intent intent = new Intent(getApplicationContext(), PaymentHistoryActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        PendingIntent pendingIntent = PendingIntent.getActivity(getApplicationContext(), 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this)
                .setSmallIcon(getNotificationIcon())
                .setColor(ContextCompat.getColor(getApplicationContext(), R.color.tapp_red))
                .setContentTitle(title)
                .setContentText(text)
                .setAutoCancel(true)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(text))
                .setContentIntent(pendingIntent);
        showNotification(4, notificationBuilder.build());
    }

    /**
     * Opens the payment status for saleId. Every QR purchase shares id 3, so only the latest one
     * is shown.
     */
    private void showPaymentStatusNotification(String title, String text, String saleId) {
        Intent intent = PaymentStatusActivity.createIntent(getApplicationContext(), saleId, true);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        PendingIntent pendingIntent = PendingIntent.getActivity(getApplicationContext(), 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this)
                .setSmallIcon(getNotificationIcon())
                .setColor(ContextCompat.getColor(getApplicationContext(), R.color.tapp_red))
                .setContentTitle(title)
                .setContentText(text)
                .setAutoCancel(true)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(text))
                .setContentIntent(pendingIntent);
        showNotification(3, notificationBuilder.build());
    }

    /**
     * With a bitmap, this sets a custom expanded layout holding the image, title and text, and
     * uses the bitmap as the large icon. Without one, it falls back to big-text style. Either way
     * it posts under id 0, replacing the previous regional notification.
     */
    private void showNotificationWithImage(String title, String text, String id, int number, Bitmap bitmap) {
        NotificationCompat.BigTextStyle bigTextStyle = null;
        RemoteViews contentView = null;
        Intent intent = NotificationDetailActivity.createIntent(getApplicationContext(), id);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        PendingIntent pendingIntent = PendingIntent.getActivity(getApplicationContext(), 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        if (bitmap == null) {
            bigTextStyle = new NotificationCompat.BigTextStyle().bigText(text);
        } else {
            contentView = new RemoteViews(getPackageName(), R.layout.layout_notification_remote_view);
            contentView.setImageViewBitmap(R.id.notification_image_view, bitmap);
            contentView.setTextViewText(R.id.notification_text, text);
            contentView.setTextViewText(R.id.notification_text_title, title);
        }
        // A count of 1 or less becomes 0; for example, 1 unread gives 0 and 3 gives 3. So only a
        // count above one reaches setNumber.
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this)
                .setSmallIcon(getNotificationIcon())
                .setColor(ContextCompat.getColor(getApplicationContext(), R.color.tapp_red))
                .setContentTitle(title)
                .setContentText(text)
                .setNumber(number <= 1 ? 0 : number)
                .setAutoCancel(true)
                .setContentIntent(pendingIntent);
        if (contentView != null) {
            notificationBuilder.setLargeIcon(bitmap);
            notificationBuilder.setCustomBigContentView(contentView);
        }
        if (bigTextStyle != null) {
            notificationBuilder.setStyle(bigTextStyle);
        }
        showNotification(0, notificationBuilder.build());
    }

    /**
     * Messages carrying the key "ll" are routed to the analytics tracker instead of the app's own
     * handling.
     */
    private boolean isLinkMessage(Map<String, String> data) {
        return data.containsKey("ll");
    }

    /**
     * Lollipop (API 21) and later get the white transparent logo; older versions get the full
     * logo.
     */
    public static int getNotificationIcon() {
        boolean useWhiteIcon = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP);
        return useWhiteIcon ? R.drawable.logo_trans_white : R.drawable.tapp_logo_40;
    }

    /**
     * The notification is posted only after the transfer loads, because the details screen intent
     * is built from the loaded entry. On error, the push is only logged.
     */
    private void handleDepositConfirm(TappNotification tappNotification) {
        String transactionId = tappNotification.transactionId;
        String title = tappNotification.notificationTitle;
        String text = tappNotification.notificationText;
        tappMarketService.getBankTransfer(transactionId)
                .subscribe(BankTransferNotificationAction.create(this, title, text),
                        BankTransferErrorAction.getInstance());
    }

    /**
     * When the pushed chat is the one in progress, it is reloaded via loadChat(chatId, 100);
     * showChatNotification then suppresses the alert in that same case.
     */
    private void clearChatUnread(String chatId) {
        String id = chatNotifier.getChatId();
        if (id != null && id.equals(chatId)) {
            chatNotifier.loadChat(chatId, 100);
        }
    }

    /**
     * Reached only through onBankTransferReady. Id 1 lets a newer deposit replace an older one.
     */
    @SuppressWarnings("SameParameterValue")
    private void showBankTransferDetailNotification(String title, String text, BankDepositTransferHistoryEntry depositEntry) {
        Intent intent = BankTransferDetailsActivity.createIntent(getApplicationContext(), depositEntry);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        PendingIntent pendingIntent = PendingIntent.getActivity(getApplicationContext(), 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this)
                .setSmallIcon(getNotificationIcon())
                .setColor(ContextCompat.getColor(getApplicationContext(), R.color.tapp_red))
                .setContentTitle(title)
                .setContentText(text)
                .setAutoCancel(true)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(text))
                .setContentIntent(pendingIntent);
        showNotification(1, notificationBuilder.build());
    }

    /**
     * Each chat gets its own id, chatId.hashCode() + 5, so chats don't replace each other's
     * notifications; for example, chat "a" uses 102.
     */
    private void showChatNotification(String chatId, String title, String text) {
        String id = chatNotifier.getChatId(); // chat in progress
        if (id != null && id.equals(chatId)) {
            return;
        }
        Intent intent = ChatActivity.newIntent(getApplicationContext(), chatId);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        // The chat-specific request code keeps each chat's PendingIntent separate, so
        // FLAG_UPDATE_CURRENT does not overwrite another chat's chatId extra.
        PendingIntent pendingIntent = PendingIntent.getActivity(getApplicationContext(), chatId.hashCode() + 5, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this)
                .setSmallIcon(getNotificationIcon())
                .setColor(ContextCompat.getColor(getApplicationContext(), R.color.tapp_red))
                .setContentTitle(title)
                .setContentText(text)
                .setAutoCancel(true)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(text))
                .setContentIntent(pendingIntent);
        showNotification(chatId.hashCode() + 5, notificationBuilder.build());
    }

    /**
     * Callback from BankTransferNotificationAction once the deposit entry has loaded.
     */
    void onBankTransferReady(String title, String text, BankDepositTransferHistoryEntry entry) {
        showBankTransferDetailNotification(title, text, entry);
    }

    /**
     * Callback from NotificationImageAction, carrying the zipped count and bitmap.
     */
    void onNotificationImageLoaded(String title, String text, String id, NotificationImage image) {
        showNotificationWithImage(title, text, id, image.number, image.bitmap);
    }

    /**
     * Callback from NotificationErrorAction. It still shows the regional notification, text only
     * and with count 0, then logs the error.
     */
    void onNotificationImageError(String title, String text, String id, Throwable e) {
        showNotificationWithImage(title, text, id, 0, null);
        Log.e(TAG, "loadAllNotificationsForUnreadCount: " + e.getMessage());
    }

    private void handleQrPurchase(TappNotification tappNotification) {
        String title = tappNotification.notificationTitle;
        String text = tappNotification.notificationText;
        String saleId = tappNotification.saleId;
        showPaymentStatusNotification(title, text, saleId);
    }

    /**
     * A null or empty issue id does nothing. Otherwise the issue load runs asynchronously and
     * notifies when it arrives, while sync and loadChat start right away without waiting for it.
     */
    private void handleSupportMessage(TappNotification tappNotification) {
        String id = tappNotification.issueId;
        if (!TextUtils.isEmpty(id)) {
            tappMarketService.loadSupportIssueById(id)
                    .subscribe(SupportIssueAction.create(this), SupportIssueErrorAction.getInstance());
            supportChatNotifier.sync(100);
            supportChatNotifier.loadChat(id, 100);
        }
    }

    private void handleOrderTrackingUpdate(TappNotification tappNotification) {
        String title = tappNotification.notificationTitle;
        String text = tappNotification.notificationText;
        showPaymentNotification(title, text);
    }

    /**
     * A null chatId does nothing. The sync runs before the open-chat check in clearChatUnread.
     */
    private void handleNewMessage(TappNotification tappNotification) {
        String chatId = tappNotification.chatId;
        if (chatId != null) {
            chatNotifier.sync(100);
            clearChatUnread(chatId);
            String title = tappNotification.notificationTitle;
            String text = tappNotification.notificationText;
            showChatNotification(chatId, title, text);
        }
    }

    /**
     * Only the JSON under "data" is read, and a blank value ends here. Types with no case are
     * ignored, and balance-summary-calculation is only logged. An exception thrown here, including
     * one from a null type in the switch, is saved through HockeyApp's ExceptionHandler and logged
     * rather than leaving onMessageReceived.
     */
    private void handlePushData(Map<String, String> data) {
        String dataJson = data.get("data");
        if (StringUtils.isBlank(dataJson)) return;
        try {
            // A JSON null parses to null and is skipped by the check below.
            TappNotification tappNotification = GsonFactory.createGson().fromJson(dataJson, TappNotification.class);
            if (tappNotification != null) {
                switch (tappNotification.type) {
                    case "qr-purchase":
                        handleQrPurchase(tappNotification);
                        break;
                    case "regional":
                        handleRegionalNotification(tappNotification);
                        break;
                    case "support-message":
                        handleSupportMessage(tappNotification);
                        break;
                    case "deposit-confirm":
                        handleDepositConfirm(tappNotification);
                        break;
                    case "order-tracking-update":
                        handleOrderTrackingUpdate(tappNotification);
                        break;
                    case "new-message":
                        handleNewMessage(tappNotification);
                        break;
                    case "balance-summary-calculation":
                        Log.d("BALANCE_SUMMARY", tappNotification.toString());
                        break;
                }
            }
        } catch (Exception e) {
            ExceptionHandler.saveException(e, Thread.currentThread(), null);
            Log.e(TAG, "handleTMPush: ", e);
        }
    }

    /**
     * Called when message is received.
     */
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // Messages without data stop here. Link messages go only to the analytics tracker and
        // never reach handlePushData.
        Map<String, String> data = remoteMessage.getData();
        if (data == null) return;
        if (isLinkMessage(data)) {
            TappMarketApplication.getComponent().getAnalyticsTracker().handlePushReceived(data);
        } else {
            handlePushData(data);
        }
    }

    /**
     * Fills the dependency fields that every handler above reads; Android calls onCreate before
     * any message is delivered.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        tappMarketService = TappMarketApplication.getComponent().getTappMarketService();
        supportChatNotifier = TappMarketApplication.getComponent().getSupportRepository();
        okHttpClient = TappMarketApplication.getComponent().getHttpClient();
        chatNotifier = TappMarketApplication.getComponent().getChatRepository();
    }

    /**
     * Pairs the fetched bitmap with the unread count. It is built by NotificationImageZipper and
     * read in onNotificationImageLoaded.
     */
    static class NotificationImage {
        final Bitmap bitmap;
        final int number;

        NotificationImage(Bitmap bitmap, int number) {
            this.bitmap = bitmap;
            this.number = number;
        }
    }
}
