/*
 * A plain screen: BaseChildActivity supplies the layout through getLayoutResId, and this class
 * only titles it and places the list fragment.
 */
package com.dorsarex.tappmarket.ui.messaging;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.dorsarex.tappmarket.R;
import com.dorsarex.tappmarket.ui.BaseChildActivity;
import com.dorsarex.tappmarket.ui.notifications.NotificationListFragment;

/**
 * The list of notifications and announcements.
 */
public class NotificationActivity extends BaseChildActivity {

    /**
     * No extras are passed, since the list fragment is built without arguments.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, NotificationActivity.class));
    }

    @Override
    protected int getLayoutResId() {
        // The same layout serves NotificationDetailActivity, which also fills fragment_container.
        return R.layout.activity_notifications;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.notifications_title);
        // After recreation the fragment manager restores the list, so it is added only once.
        if (savedInstanceState == null) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .add(R.id.fragment_container, NotificationListFragment.newInstance())
                    .commit();
        }
    }
}
