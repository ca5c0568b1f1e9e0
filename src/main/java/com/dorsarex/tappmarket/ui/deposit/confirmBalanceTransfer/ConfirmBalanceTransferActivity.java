/*
 * Hosts the confirm-balance-transfer screen as a full-screen dialog. createIntent puts the
 * transfer id in the intent, and onCreate hands that id to a new ConfirmBalanceTransferFragment.
 * getFragmentList supplies the Dagger component the fragment later injects itself from. reload
 * asks the shown fragment to load its transfer again.
 */
package com.dorsarex.tappmarket.ui.deposit.confirmBalanceTransfer;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.google.firebase.perf.metrics.AppStartTrace;
import com.dorsarex.tappmarket.R;
import com.dorsarex.tappmarket.ui.BaseFullScreenDialogActivity;

import java.util.Collections;
import java.util.List;

public class ConfirmBalanceTransferActivity extends BaseFullScreenDialogActivity {

    /**
     * Builds the launch intent; the id travels under the same key that onCreate reads back.
     */
    public static Intent createIntent(Context context, long balanceTransferId) {
        Intent intent = new Intent(context, ConfirmBalanceTransferActivity.class);
        intent.putExtra("balanceTransferId", balanceTransferId);
        return intent;
    }

    @Override
    public void reload() {
        // Acts only when the container holds this screen's fragment; any other fragment, or an
        // empty container, is ignored.
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        if (fragment instanceof ConfirmBalanceTransferFragment) {
            ((ConfirmBalanceTransferFragment) fragment).loadTransfer();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Records the create time for Firebase Performance's start trace before the activity's own
        // setup runs.
        AppStartTrace.setLauncherActivityOnCreateTime("com.dorsarex.tappmarket.ui.deposit.confirmBalanceTransfer.ConfirmBalanceTransferActivity");
        super.onCreate(savedInstanceState);
        // On recreation the fragment manager restores the existing fragment with its arguments, so
        // a fresh one is added only on a first create.
        if (savedInstanceState == null) {
            // An intent without the extra yields 0 as the transfer id.
            long balanceTransferId = getIntent().getLongExtra("balanceTransferId", 0);
            ConfirmBalanceTransferFragment confirmBalanceTransferFragment = ConfirmBalanceTransferFragment.newInstance(balanceTransferId);

            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.fragment_container, confirmBalanceTransferFragment)
                    .commit();
        }
    }

    @Override
    protected void onResume() {
        AppStartTrace.setLauncherActivityOnResumeTime("com.dorsarex.tappmarket.ui.deposit.confirmBalanceTransfer.ConfirmBalanceTransferActivity");
        super.onResume();
    }

    @Override
    protected void onStart() {
        AppStartTrace.setLauncherActivityOnStartTime("com.dorsarex.tappmarket.ui.deposit.confirmBalanceTransfer.ConfirmBalanceTransferActivity");
        super.onStart();
    }

    @Override
    public List<Object> getFragmentList() {
        // Returns exactly one object, a confirm component wired to the app component, so every
        // fragment it injects gets its one presenter.
        return Collections.singletonList(ConfirmBalanceTransferComponent.builder()
                .appComponent(getAppComponent())
                .build());
    }
}
