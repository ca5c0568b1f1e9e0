/*
 * Carries a notification id from its intent into NotificationDetailFragment, which does the
 * loading; the activity itself only sets the layout and the title.
 */
package com.dorsarex.tappmarket.ui.notifications;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.dorsarex.tappmarket.R;
import com.dorsarex.tappmarket.ui.BaseChildActivity;

/**
 * Shows one announcement, opened from the notification list or from a regional push.
 */
public class NotificationDetailActivity extends BaseChildActivity {

    private static final String EXTRA_NOTIFICATION_ID = "notification_id";

    /**
     * The id goes in as a string extra; a null id is stored as is and reaches the fragment as
     * null.
     */
    public static Intent createIntent(Context context, String notificationId) {
        Intent intent = new Intent(context, NotificationDetailActivity.class);
        intent.putExtra(EXTRA_NOTIFICATION_ID, notificationId);
        return intent;
    }

    @Override
    protected int getLayoutResId() {
        // Shares the list screen's layout, whose fragment_container holds the detail here.
        return R.layout.activity_notifications;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.notifications_title);
        // After recreation the fragment manager restores the detail, so it is added only once.
        if (savedInstanceState == null) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .add(R.id.fragment_container, NotificationDetailFragment.newInstance(
                            getIntent().getStringExtra(EXTRA_NOTIFICATION_ID)))
                    .commit();
        }
    }
}
