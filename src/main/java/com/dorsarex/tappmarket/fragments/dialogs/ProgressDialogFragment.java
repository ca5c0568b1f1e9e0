/*
 * Manages a single transparent progress dialog identified by the fragment tag "ProgressDialog".
 * The static helpers show it only when no fragment with that tag exists and dismiss it by tag.
 * ProgressTransformer ties those helpers to an Observable, so the dialog appears on subscription
 * and goes away on termination. Cancelable instances report a cancel to the activity through
 * ProgressCancelListener.
 */
package com.dorsarex.tappmarket.fragments.dialogs;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AlertDialog;

import com.dorsarex.tappmarket.R;

import rx.Observable;

public class ProgressDialogFragment extends DialogFragment {

    static class ProgressTransformer<T> implements Observable.Transformer<T, T> {
        private final FragmentManager fragmentManager;

        ProgressTransformer(FragmentManager fragmentManager) {
            this.fragmentManager = fragmentManager;
        }

        @Override
        public Observable<T> call(Observable<T> tObservable) {
            // The non-cancelable dialog is shown when a subscriber attaches and dismissed when the
            // source completes or errors. doOnTerminate does not run on unsubscription.
            return tObservable.doOnSubscribe(this::showProgress)
                    .doOnTerminate(this::dismissProgress);
        }

        void dismissProgress() {
            ProgressDialogFragment.dismissProgressDialog(fragmentManager);
        }

        void showProgress() {
            ProgressDialogFragment.showNonCancelableProgress(fragmentManager);
        }
    }

    public interface ProgressCancelListener {
        void onProgressCancelled();
    }

    public static ProgressDialogFragment newInstance(boolean cancelable) {
        Bundle args = new Bundle();
        args.putBoolean("CANCELABLE", cancelable);
        ProgressDialogFragment progressDialogFragment = new ProgressDialogFragment();
        progressDialogFragment.setArguments(args);
        return progressDialogFragment;
    }

    public static <T> Observable.Transformer<T, T> progressTransformer(FragmentManager fragmentManager) {
        return new ProgressTransformer<>(fragmentManager);
    }

    public static void showProgressDialog(FragmentManager fragmentManager, boolean cancelable) {
        // The tag lookup keeps repeated calls from stacking dialogs. When one already exists, the
        // cancelable argument is ignored.
        Fragment fragment = fragmentManager.findFragmentByTag("ProgressDialog");
        if(fragment == null) {
            newInstance(cancelable).show(fragmentManager, "ProgressDialog");
        }
    }

    public static void showNonCancelableProgress(FragmentManager fragmentManager) {
        showProgressDialog(fragmentManager, false);
    }

    public static void dismissProgressDialog(FragmentManager fragmentManager) {
        // Running pending transactions first lets a show that was committed but not yet executed
        // be found, so a quick show then dismiss still removes the dialog.
        // dismissAllowingStateLoss lets this work after the activity has saved its state.
        fragmentManager.executePendingTransactions();
        Fragment progressDialogFragment = fragmentManager.findFragmentByTag("ProgressDialog");
        if(progressDialogFragment instanceof ProgressDialogFragment) {
            ((ProgressDialogFragment) progressDialogFragment).dismissAllowingStateLoss();
        }
    }

    public static void dismissProgressDialogNow(FragmentManager fragmentManager) {
        dismissProgressDialog(fragmentManager);
        // The second flush applies the dismissal before returning, for callers that need the
        // dialog gone immediately.
        fragmentManager.executePendingTransactions();
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        if (getActivity() instanceof ProgressCancelListener) {
            ((ProgressCancelListener) getActivity()).onProgressCancelled();
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        boolean cancelable = false;
        if(getArguments() != null) {
            cancelable = getArguments().getBoolean("CANCELABLE", false);
        }
        Dialog dialog = new AlertDialog.Builder(getContext(), R.style.Theme_AppTheme_Dialog)
                .setView(R.layout.layout_simple_progress_dialog)
                .setCancelable(cancelable)
                .create();
        // DialogFragment applies its own cancelable flag to the dialog after creation, so setting
        // it only on the builder would be overwritten.
        this.setCancelable(cancelable);
        if(dialog.getWindow() != null) {
            //Force transparent background.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        }
        return dialog;
    }
}
