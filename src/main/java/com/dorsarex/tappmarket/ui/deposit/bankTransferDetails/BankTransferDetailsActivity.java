/*
 * Hosts BankTransferDetailsFragment for one transfer entry. createIntent packs the entry into the
 * intent, and onCreate reads it back and adds the fragment only on first creation.
 */
package com.dorsarex.tappmarket.ui.deposit.bankTransferDetails;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.dorsarex.tappmarket.R;
import com.dorsarex.tappmarket.models.transferHistory.BankDepositTransferHistoryEntry;
import com.dorsarex.tappmarket.ui.BaseChildActivity;

public class BankTransferDetailsActivity extends BaseChildActivity {

    private static final String TAG = BankTransferDetailsActivity.class.getSimpleName();

    public static Intent createIntent(Context context, BankDepositTransferHistoryEntry transferHistoryEntry) {
        Intent intent = new Intent(context, BankTransferDetailsActivity.class);

        // The key used here must match the one read in onCreate.
        intent.putExtra("transfer_history_entry", transferHistoryEntry);

        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        BankDepositTransferHistoryEntry transferEntry = (BankDepositTransferHistoryEntry) getIntent().getSerializableExtra("transfer_history_entry");

        // After recreation the fragment manager restores the existing fragment, so adding another
        // one here would stack a duplicate.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fragment_container, BankTransferDetailsFragment.newInstance(transferEntry))
                    .commit();
        }
    }

}
