/*
 * Passes each row click in the sort dialog, with its zero-based index, to
 * SortDialogFragment.onOptionSelected, which maps the index and notifies the listener; instances
 * come from create.
 */
package com.dorsarex.tappmarket.supersearch;

import android.content.DialogInterface;

final class SortOptionClickListener implements DialogInterface.OnClickListener {

    private final SortDialogFragment fragment;

    private SortOptionClickListener(SortDialogFragment fragment) {
        this.fragment = fragment;
    }

    public static DialogInterface.OnClickListener create(SortDialogFragment fragment) {
        return new SortOptionClickListener(fragment);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        fragment.onOptionSelected(dialog, which);
    }
}
