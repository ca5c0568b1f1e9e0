/*
 * Renders a transfer history as a vertical list of rows inside a ViewAnimator. Child 0 is the
 * loading state and child 1 holds the entry list. setEntries rebuilds the list. createEntryView
 * picks a label and a signed amount for each row by the entry's runtime type. Only bank deposit
 * rows are clickable, and their clicks reach the registered BankTransferClickListener through
 * onDepositEntryClicked.
 */
package com.dorsarex.tappmarket.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewAnimator;

import com.dorsarex.tappmarket.R;
import com.dorsarex.tappmarket.models.transferHistory.BankDepositTransferHistoryEntry;
import com.dorsarex.tappmarket.models.transferHistory.BonusTransferHistoryEntry;
import com.dorsarex.tappmarket.models.transferHistory.CreditDepositTransferHistoryEntry;
import com.dorsarex.tappmarket.models.transferHistory.NetworkFeeTransferHistoryEntry;
import com.dorsarex.tappmarket.models.transferHistory.PromoCodeTransferHistoryEntry;
import com.dorsarex.tappmarket.models.transferHistory.ReceivedTransferHistoryEntry;
import com.dorsarex.tappmarket.models.transferHistory.SentTransferHistoryEntry;
import com.dorsarex.tappmarket.models.transferHistory.TransferHistoryEntry;
import com.dorsarex.tappmarket.ui.deposit.bankTransferDetails.BankTransferStatuses;
import com.dorsarex.tappmarket.util.TimeFormatter;

import java.util.List;

public class BankTransferTable extends ViewAnimator {

    /**
     * Receives clicks on bank deposit rows. It stays unset until setBankTransferClickListener is
     * called.
     */
    private BankTransferClickListener clickListener;

    public interface BankTransferClickListener {
        void onEntryClicked(BankDepositTransferHistoryEntry entry);
    }

    public BankTransferTable(Context context) {
        super(context);
    }

    public BankTransferTable(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private View createEntryView(ViewGroup rootView, TransferHistoryEntry entry, LayoutInflater inflater) {
        // The row is inflated with attachToRoot false; setEntries adds it to the list itself.
        View frame = inflater.inflate(R.layout.layout_transfer_history_item, rootView, false);

        TextView amountTextView = (TextView) frame.findViewById(R.id.amountTextView);
        TextView timeTextView = (TextView) frame.findViewById(R.id.timeTextView);
        TextView typeTextView = (TextView) frame.findViewById(R.id.typeTextView);
        TextView statusTextView = (TextView) frame.findViewById(R.id.statusTextView);

        timeTextView.setText(TimeFormatter.formatTime(getContext(), entry.getTransferTime()));
        // The branches are tried in order, and the first matching type wins. Received, bonus,
        // promo code, bank deposit and network fee amounts get a plus sign, sent amounts a minus
        // sign, and any other type gets the "other" label and its amount unsigned.
        if (entry instanceof ReceivedTransferHistoryEntry) {
            ReceivedTransferHistoryEntry e = (ReceivedTransferHistoryEntry) entry;
            typeTextView.setText(getContext().getString(R.string.model_transfer_history_entry_type_received, e.getSender()));
            amountTextView.setText(addPlusSign(entry.getFormattedAmount()));
        } else if (entry instanceof BonusTransferHistoryEntry) {
            typeTextView.setText(getContext().getString(R.string.model_transfer_history_entry_type_bonus));
            amountTextView.setText(addPlusSign(entry.getFormattedAmount()));
        } else if (entry instanceof SentTransferHistoryEntry) {
            SentTransferHistoryEntry e = (SentTransferHistoryEntry) entry;
            typeTextView.setText(getContext().getString(R.string.model_transfer_history_entry_type_sent, e.getRecipient()));
            amountTextView.setText(addMinusSign(entry.getFormattedAmount()));
        } else if (entry instanceof PromoCodeTransferHistoryEntry) {
            typeTextView.setText(getContext().getString(R.string.model_transfer_history_entry_type_promo_code_redemption));
            amountTextView.setText(addPlusSign(entry.getFormattedAmount()));
        } else if (entry instanceof BankDepositTransferHistoryEntry) {
            // The credit check sits inside the bank deposit branch, so a credit deposit gets its
            // own label but keeps the deposit status, plus sign and click handling.
            if (entry instanceof CreditDepositTransferHistoryEntry) {
                typeTextView.setText(getContext().getString(R.string.model_transfer_history_entry_type_credit));
            } else {
                typeTextView.setText(getContext().getString(R.string.model_transfer_history_entry_type_deposit));
            }
            BankDepositTransferHistoryEntry bankDepositEntry = (BankDepositTransferHistoryEntry) entry;
            // Only bank deposits fill the status column; other row types leave that view as
            // inflated.
            statusTextView.setText(BankTransferStatuses.getStatusLabel(
                    getResources(),
                    bankDepositEntry.getStatus(),
                    bankDepositEntry.hasKind()));
            amountTextView.setText(addPlusSign(entry.getFormattedAmount()));
            // This is the only branch that makes a row clickable.
            frame.setOnClickListener(BankTransferEntryClickListener.create(this, bankDepositEntry));
        } else if (entry instanceof NetworkFeeTransferHistoryEntry) {
            typeTextView.setText(getContext().getString(R.string.model_transfer_history_entry_type_network_fee));
            amountTextView.setText(addPlusSign(entry.getFormattedAmount()));
        } else {
            typeTextView.setText(R.string.other);
            amountTextView.setText(entry.getFormattedAmount());
        }

        return frame;
    }

    /**
     * The sign is added through a format string resource rather than by concatenation. The
     * string_minus resource does the same for sent amounts.
     */
    private String addPlusSign(String s) {
        return getResources().getString(R.string.string_plus, s);
    }

    private String addMinusSign(String s) {
        return getResources().getString(R.string.string_minus, s);
    }

    void onDepositEntryClicked(BankDepositTransferHistoryEntry entry, View view) {
        clickListener.onEntryClicked(entry);
    }

    /**
     * Clears the list and rebuilds it from scratch, with a separator between consecutive rows. For
     * example, three entries give five children: row, separator, row, separator, row. An empty
     * list just leaves the list empty.
     */
    public void setEntries(List<TransferHistoryEntry> entries) {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        LinearLayout entryList = (LinearLayout) findViewById(R.id.entryList);

        boolean isFirstRow = true;
        entryList.removeAllViews();
        for (TransferHistoryEntry entry : entries) {
            // isFirstRow suppresses the separator before the first row only, so no separator is
            // added before the first row or after the last.
            if (!isFirstRow) {
                entryList.addView(inflater.inflate(R.layout.layout_horizontal_separator, entryList, false));
            }
            isFirstRow = false;
            entryList.addView(createEntryView(entryList, entry, inflater));
        }
    }

    public void setBankTransferClickListener(BankTransferClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void setLoading(boolean isLoading) {
        // Child 0 is shown while loading and child 1 otherwise, so the layout must place the
        // loading view first and the content second.
        setDisplayedChild(isLoading ? 0 : 1);
    }
}
