/*
 * Shows a non-cancelable single-choice dialog of sort options and reports the pick to the hosting
 * activity. The title, column and option ints travel in the arguments bundle set by newInstance
 * and are read back in onCreate, and the option preselects a row in the list. onAttach captures
 * the listener only when the context implements ConfigurationListener. A click goes through
 * SortOptionClickListener to onOptionSelected, which maps the ints to ProductSorter enums.
 */
package com.dorsarex.tappmarket.supersearch;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;

import com.dorsarex.tappmarket.R;
import com.dorsarex.tappmarket.ui.categories.ProductListConfigurationFragment;
import com.dorsarex.tappmarket.ui.products.shippable.ProductSorter;

public class SortDialogFragment extends DialogFragment {

    private int sortTitle;
    private int sortColumn;
    private int sortOption;
    /**
     * Stays null when the host does not implement the listener; onOptionSelected then neither
     * reports the choice nor dismisses the dialog.
     */
    ProductListConfigurationFragment.ConfigurationListener optionListener;

    /**
     * The three ints go into the arguments bundle so they survive fragment recreation; onCreate
     * reads them back under the same keys.
     */
    public static SortDialogFragment newInstance(int title, int currentColumn, int currentOption) {
        SortDialogFragment fragment = new SortDialogFragment();

        Bundle args = new Bundle();
        args.putInt("SortDialogFragment.title", title);
        args.putInt("SortDialogFragment.column", currentColumn);
        args.putInt("SortDialogFragment.option", currentOption);
        fragment.setArguments(args);

        return fragment;
    }

    /**
     * Maps 1, 2 and 3 to IDLE, LOADING and LOADED; every other value, including 0 and negatives,
     * maps to EMPTY.
     */
    private ProductSorter.LoadState toSortColumn(int viewMode) {

        if (viewMode == 1) {
            return ProductSorter.LoadState.IDLE;
        }
        if (viewMode == 2) {
            return ProductSorter.LoadState.LOADING;
        }
        if (viewMode == 3) {
            return ProductSorter.LoadState.LOADED;
        }
        return ProductSorter.LoadState.EMPTY;
    }

    /**
     * Maps 1 to LIST and 2 to GRID; any other value gives COMPACT.
     */
    private ProductSorter.ViewMode toSortOption(int viewMode) {

        if (viewMode == 1) {
            return ProductSorter.ViewMode.LIST;
        }
        if (viewMode == 2) {
            return ProductSorter.ViewMode.GRID;
        }

        return ProductSorter.ViewMode.COMPACT;
    }

    /**
     * which is the zero-based row index from the dialog and is shifted by one before mapping, so
     * the first row (0) becomes 1, giving IDLE, and the third row gives LOADED. The dialog is
     * dismissed only after the listener has been told.
     */
    void onOptionSelected(DialogInterface dialog, int which) {
        if (optionListener != null) {
            optionListener.onConfigurationApplied(toSortColumn(which + 1), toSortOption(sortColumn));
            dialog.dismiss();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof ProductListConfigurationFragment.ConfigurationListener) {
            optionListener = (ProductListConfigurationFragment.ConfigurationListener) context;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without arguments, the three fields keep their default of 0.
        if (getArguments() != null) {
            sortTitle = getArguments().getInt("SortDialogFragment.title");
            sortColumn = getArguments().getInt("SortDialogFragment.column");
            sortOption = getArguments().getInt("SortDialogFragment.option");
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        if (savedInstanceState != null) {
            sortTitle = getArguments().getInt("SortDialogFragment.title");
            sortColumn = getArguments().getInt("SortDialogFragment.column");
            sortOption = getArguments().getInt("SortDialogFragment.option");
        }

        // sortOption is used directly as the checked row index within R.array.sort_options_array.
        AlertDialog dialog = new AlertDialog.Builder(getActivity())
                .setTitle(sortTitle)
                .setCancelable(false)
                .setSingleChoiceItems(R.array.sort_options_array, sortOption,
                        SortOptionClickListener.create(this))
                .create();

        return dialog;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // Writes the same keys that newInstance uses, so the saved state mirrors the arguments.
        outState.putInt("SortDialogFragment.title", sortTitle);
        outState.putInt("SortDialogFragment.column", sortColumn);
        outState.putInt("SortDialogFragment.option", sortOption);
    }
}
