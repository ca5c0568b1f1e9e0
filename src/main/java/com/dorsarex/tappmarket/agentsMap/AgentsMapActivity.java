/*
 * Hosts the agents map fragment inside the app's top-level activity shell. Two intent extras drive
 * it. "LOCATE_AGENT" picks which fragment instance is created, and "MODAL" turns the screen into a
 * closable modal without the drawer or basket. The lifecycle callbacks record start-up timing with
 * Firebase Performance before delegating to the superclass.
 */
package com.dorsarex.tappmarket.agentsMap;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import com.google.firebase.perf.metrics.AppStartTrace;
import com.dorsarex.tappmarket.R;
import com.dorsarex.tappmarket.ui.BaseTopLevelActivity;

public class AgentsMapActivity extends BaseTopLevelActivity {
    /**
     * Every launch through this class is modal.
     */
    public static void launch(Context context) {
        Intent intent = new Intent(context, AgentsMapActivity.class);
        intent.putExtra("MODAL", true);
        context.startActivity(intent);
    }

    /**
     * Like launch, but the fragment starts in locate-agent mode.
     */
    public static void launchLocateAgent(Context context) {
        Intent intent = new Intent(context, AgentsMapActivity.class);
        intent.putExtra("MODAL", true);
        intent.putExtra("LOCATE_AGENT", true);
        context.startActivity(intent);
    }

    private boolean isModal() {
        // Missing extras count as false, so a plain intent gives the non-modal screen.
        return getIntent().getExtras() != null && getIntent().getExtras().getBoolean("MODAL", false);
    }

    private boolean isLocateAgentMode() {
        return getIntent().getExtras() != null && getIntent().getExtras().getBoolean("LOCATE_AGENT", false);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        AppStartTrace.setLauncherActivityOnCreateTime(AgentsMapActivity.class.getName());
        super.onCreate(bundle);
        // The fragment is added only on first creation. After recreation the fragment manager
        // restores it, and adding again would create a duplicate.
        if (bundle == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, isLocateAgentMode() ? AgentsMapFragment.newLocateInstance() : AgentsMapFragment.newInstance(), "AgentsMap").commit();
        }
        if (isModal()) {
            showCloseIcon();
            setDrawerEnabled(false);
            setBasketEnabled(false);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // In modal mode the home button acts as close. Otherwise the superclass handles it.
        if (isModal() && menuItem.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    protected void onResume() {
        AppStartTrace.setLauncherActivityOnResumeTime(AgentsMapActivity.class.getName());
        super.onResume();
    }

    @Override
    protected void onStart() {
        AppStartTrace.setLauncherActivityOnStartTime(AgentsMapActivity.class.getName());
        super.onStart();
    }
}
