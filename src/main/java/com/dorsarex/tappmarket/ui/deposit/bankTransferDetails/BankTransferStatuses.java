/*
 * Turns bank transfer status strings into display labels and answers whether a status counts as
 * started or in progress. Matching is exact and case-sensitive, and a null or blank status matches
 * no case.
 */
package com.dorsarex.tappmarket.ui.deposit.bankTransferDetails;

import android.content.res.Resources;

import com.dorsarex.tappmarket.R;
import com.dorsarex.tappmarket.util.StringUtils;

public class BankTransferStatuses {
    /**
     * Returns null for a null or blank status, the raw status for unknown values, and a localized
     * string otherwise; for example "Started" with a capital falls to the default and is shown
     * unchanged.
     */
    public static String getStatusLabel(Resources resources, String status, boolean confirmedByUser) {
        String label = null;
        if (!StringUtils.isBlank(status))
            switch (status) {
                case "started":
                    // A started transfer the user has already confirmed gets the same label as
                    // pending and confirmed_by_agent.
                    if (confirmedByUser) {
                        label = resources.getString(R.string.model_bank_transfer_status_confirmed_by_user);
                    } else {
                        label = resources.getString(R.string.model_bank_transfer_status_started);
                    }
                    break;
                case "pending":
                case "confirmed_by_agent":
                    label = resources.getString(R.string.model_bank_transfer_status_confirmed_by_user);
                    break;
                case "canceled":
                    label = resources.getString(R.string.model_bank_transfer_status_canceled);
                    break;
                case "failed":
                    label = resources.getString(R.string.failed);
                    break;
                case "approved":
                    label = resources.getString(R.string.model_bank_transfer_status_approved);
                    break;
                case "rejected_by_admin":
                    label = resources.getString(R.string.model_bank_transfer_status_rejected_by_admin);
                    break;
                case "expired":
                    label = resources.getString(R.string.model_bank_transfer_status_expired);
                    break;
                // Both done and paid show the paid label.
                case "done":
                case "paid":
                    label = resources.getString(R.string.model_bank_transfer_status_paid);
                    break;
                default:
                    // unknown statuses are shown as they are
                    label = status;
                    break;
            }
        return label;
    }


    /**
     * True only for exactly "started"; null, blank and every other value give false.
     */
    public static boolean isStarted(String status) {
        boolean result = false;

        if (!StringUtils.isBlank(status)) {
            switch (status) {
                case "started":
                    result = true;
                    break;
                default:
                    result = false;
                    break;
            }
        }

        return result;
    }

    /**
     * Started and confirmed_by_agent count as in progress; pending does not, although it shares
     * its label with confirmed_by_agent.
     */
    public static boolean isInProgress(String status) {
        boolean result = false;

        if (!StringUtils.isBlank(status)) {
            switch (status) {
                case "started":
                case "confirmed_by_agent":
                    result = true;
                    break;
                default:
                    result = false;
                    break;
            }
        }

        return result;
    }

    /**
     * Gives the same result as isStarted in one expression; the blank check comes first so a null
     * status never reaches equals.
     */
    public static boolean isStartedNonEmpty(String status) {
        return !StringUtils.isBlank(status) && status.equals("started");
    }
}
