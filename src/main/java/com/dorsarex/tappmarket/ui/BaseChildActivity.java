package com.dorsarex.tappmarket.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.TaskStackBuilder;
import android.support.v4.app.NavUtils;
import android.view.MenuItem;

/**
 * Base for activities that show a back arrow and navigate up to their parent.
 */
public abstract class BaseChildActivity extends BaseTopLevelActivity {

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showBackArrow();
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        boolean result;

        if (item.getItemId() == android.R.id.home) {
            // A true result from the fragment manager's call means it handled the up action
            // itself.
            if (getSupportFragmentManager().popBackStackImmediate()) {
                result = true;
            } else {
                final Intent upIntent = NavUtils.getParentActivityIntent(this);
                // Starts the up intent via the builder when one exists; with no parent declared,
                // up closes this activity as back does.
                if (upIntent != null) {
                    TaskStackBuilder.create(this).addNextIntentWithParentStack(upIntent).startActivities();
                } else {
                    finish();
                }

                result = true;
            }
        } else {
            result = super.onOptionsItemSelected(item);
        }

        return result;
    }
}
