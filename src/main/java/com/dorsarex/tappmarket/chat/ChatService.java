/*
 * Callers use the static start* helpers. Each helper packs its arguments into Intent extras and
 * starts the service. onStartCommand reads the task code back and routes to the matching handle*
 * method, which unpacks the same extra keys into an args object or an id pair and hands it to a
 * repository. Plain chat tasks go to the chat repository and support tasks go to the support
 * repository. Both repositories are fetched in onCreate and shared by all handlers and
 * onTaskRemoved.
 */
package com.dorsarex.tappmarket.chat;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.dorsarex.tappmarket.application.TappMarketApplication;
import com.dorsarex.tappmarket.chat.schedule.ChatRepository;
import com.dorsarex.tappmarket.chat.schedule.SimpleChatPostArgs;
import com.dorsarex.tappmarket.chat.schedule.SimpleChatSendArgs;
import com.dorsarex.tappmarket.chat.schedule.SupportRepository;
import com.dorsarex.tappmarket.chat.schedule.TimedChatPostArgs;
import com.dorsarex.tappmarket.chat.schedule.TimedChatSendArgs;

/**
 * Started service for chat and support send and resend tasks. Each start intent carries a "task"
 * extra matching one TASK_* constant. onStartCommand runs on the main thread, so the repository
 * calls made from it run there too.
 */
public class ChatService extends Service {

    /**
     * Task codes stored in the "task" extra. Each start* helper writes one and onStartCommand
     * switches on it, so the values must stay distinct for each to reach a single handler.
     */
    public static final int TASK_SEND_MESSAGE = 0;
    public static final int TASK_SEND_IMAGE = 2;
    public static final int TASK_RESEND_MESSAGE = 4;
    public static final int TASK_SEND_SUPPORT_MESSAGE = 6;
    public static final int TASK_SEND_SUPPORT_IMAGE = 7;
    public static final int TASK_RESEND_SUPPORT_MESSAGE = 8;

    private ChatRepository chatRepository;
    private SupportRepository supportRepository;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // An intent with no task extra yields -1. No constant matches that, so it falls to the
        // default branch and throws.
        int task = intent.getIntExtra("task", -1);
        switch (task) {
            case TASK_SEND_MESSAGE:
                handleSendMessage(intent);
                break;
            case TASK_SEND_IMAGE:
                handleSendImage(intent);
                break;
            case TASK_RESEND_MESSAGE:
                handleResendMessage(intent);
                break;
            case TASK_SEND_SUPPORT_MESSAGE:
                handleSendSupportMessage(intent);
                break;
            case TASK_SEND_SUPPORT_IMAGE:
                handleSendSupportImage(intent);
                break;
            case TASK_RESEND_SUPPORT_MESSAGE:
                handleResendSupportMessage(intent);
                break;
            default:
                throw new RuntimeException("Chat task not recognized "+task);
        }
        // With START_NOT_STICKY, the system does not recreate the service to redeliver this intent
        // if the process is killed.
        return START_NOT_STICKY;
    }

    /**
     * The extra keys written here must match the ones read back in handleSendMessage.
     */
    public static void startSendMessage(Context context, long endUserId, String chatId, String messageBody) {
        Intent intent = new Intent(context, ChatService.class);
        intent.putExtra("task", TASK_SEND_MESSAGE);
        intent.putExtra("user_id", endUserId);
        intent.putExtra("chat_id", chatId);
        intent.putExtra("message_body", messageBody);
        context.startService(intent);
    }

    private void handleSendMessage(Intent intent) {
        // A missing user_id becomes -1 and is passed into the args unchanged.
        long userId = intent.getLongExtra("user_id", -1);
        String chatId = intent.getStringExtra("chat_id");
        String messageBody = intent.getStringExtra("message_body");
        TimedChatPostArgs args = new TimedChatPostArgs(chatId, userId, messageBody);
        chatRepository.sendTextMessage(args);
    }

    public static void startSendImage(Context context, long endUserId, String chatId, String messageBody, String localImageUri) {
        Intent intent = new Intent(context, ChatService.class);
        intent.putExtra("task", TASK_SEND_IMAGE);
        intent.putExtra("user_id", endUserId);
        intent.putExtra("chat_id", chatId);
        intent.putExtra("message_body", messageBody);
        intent.putExtra("local_image_uri", localImageUri);
        context.startService(intent);
    }

    /**
     * Same as handleSendMessage plus the local image URI, wrapped in a TimedChatSendArgs for the
     * image path.
     */
    private void handleSendImage(Intent intent) {
        long userId = intent.getLongExtra("user_id", -1);
        String chatId = intent.getStringExtra("chat_id");
        String messageBody = intent.getStringExtra("message_body");
        String localImageUri = intent.getStringExtra("local_image_uri");
        TimedChatSendArgs args = new TimedChatSendArgs(chatId, userId, messageBody, localImageUri);
        chatRepository.sendImageMessage(args);
    }

    public static void startResendMessage(Context context, String chatId, String localMessageId) {
        Intent intent = new Intent(context, ChatService.class);
        intent.putExtra("task", TASK_RESEND_MESSAGE);
        intent.putExtra("chat_id", chatId);
        intent.putExtra("message_id", localMessageId);
        context.startService(intent);
    }

    /**
     * A resend names an existing message by chat id and local message id, so only those two ids
     * travel in the intent.
     */
    private void handleResendMessage(Intent intent) {
        String remoteChatId = intent.getStringExtra("chat_id");
        String messageId = intent.getStringExtra("message_id");
        chatRepository.resendMessage(remoteChatId, messageId);
    }

    /**
     * Support tasks carry a support issue id instead of a user id and chat id, and their handlers
     * call the support repository.
     */
    public static void startSendSupportMessage(Context context, String remoteSupportIssueId, String messageBody) {
        Intent intent = new Intent(context, ChatService.class);
        intent.putExtra("task", TASK_SEND_SUPPORT_MESSAGE);
        intent.putExtra("support_issue_id", remoteSupportIssueId);
        intent.putExtra("message_body", messageBody);
        context.startService(intent);
    }

    private void handleSendSupportMessage(Intent intent) {
        String issueId = intent.getStringExtra("support_issue_id");
        String messageBody = intent.getStringExtra("message_body");
        SimpleChatPostArgs args = new SimpleChatPostArgs(issueId, messageBody);
        supportRepository.sendTextMessage(args);
    }

    public static void startSendSupportImage(Context context, String remoteSupportIssueId, String messageBody, String localImageUri) {
        Intent intent = new Intent(context, ChatService.class);
        intent.putExtra("task", TASK_SEND_SUPPORT_IMAGE);
        intent.putExtra("support_issue_id", remoteSupportIssueId);
        intent.putExtra("message_body", messageBody);
        intent.putExtra("local_image_uri", localImageUri);
        context.startService(intent);
    }

    private void handleSendSupportImage(Intent intent) {
        String issueId = intent.getStringExtra("support_issue_id");
        String messageBody = intent.getStringExtra("message_body");
        String imageUri = intent.getStringExtra("local_image_uri");
        SimpleChatSendArgs args = new SimpleChatSendArgs(issueId, messageBody, imageUri);
        supportRepository.sendImageMessage(args);
    }

    /**
     * Mirrors startResendMessage for support issues, keyed by issue id and message id.
     */
    public static void startResendSupportMessage(Context context, String remoteIssueId, String messageId) {
        Intent intent = new Intent(context, ChatService.class);
        intent.putExtra("task", TASK_RESEND_SUPPORT_MESSAGE);
        intent.putExtra("support_issue_id", remoteIssueId);
        intent.putExtra("message_id", messageId);
        context.startService(intent);
    }

    private void handleResendSupportMessage(Intent intent) {
        String issueId = intent.getStringExtra("support_issue_id");
        String messageId = intent.getStringExtra("message_id");
        supportRepository.resendMessage(issueId, messageId);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        chatRepository = TappMarketApplication.getComponent().getChatRepository();
        supportRepository = TappMarketApplication.getComponent().getSupportRepository();
    }

    @Override
    public void onTaskRemoved(Intent intent) {
        super.onTaskRemoved(intent);
        // Called when the app's task is removed. Both repositories fail pending messages, with a
        // null argument.
        chatRepository.failPendingMessages(null);
        supportRepository.failPendingMessages(null);
    }
}
