/*
 * Shows a list of bills in a RecyclerView and lets the user tick or untick each one. Each bind
 * builds a fresh FormViewModel from a Bill's name, description, checked flag and formatted amount,
 * and attaches a click listener for that bill. A click flips the view model's checked flag, copies
 * it into the Bill, then tells the BillSelectionListener. Because of that copy, the Bill objects
 * carry the selection state across rebinds.
 */
package com.dorsarex.tappmarket.tuitionfee.views;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorsarex.tappmarket.R;
import com.dorsarex.tappmarket.money.Money;
import com.dorsarex.tappmarket.tuitionfee.viewmodels.FormViewModel;
import com.dorsarex.tappmarket.tuitionfee.models.Bill;

import java.util.List;

public class BillAdapter extends RecyclerView.Adapter {
    /**
     * Kept as passed rather than copied, so setChecked changes the caller's own Bill objects.
     */
    private List<Bill> bills;

    static class BillViewHolder extends RecyclerView.ViewHolder {
        View itemView;

        public BillViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
        }

        /**
         * Works only because onCreateViewHolder inflates through DataBindingUtil, which attaches
         * the binding to the root view.
         */
        public ViewDataBinding getBinding() {
            return DataBindingUtil.getBinding(itemView);
        }

        public void setClickListener(View.OnClickListener listener) {
            itemView.setOnClickListener(listener);
        }

        public void bindItem(FormViewModel model) {
            // 4 is the generated binding variable id of the item's view model
            DataBindingUtil.getBinding(itemView).setVariable(4, model);
            DataBindingUtil.getBinding(itemView).executePendingBindings();
        }
    }

    /**
     * Both callbacks run after the bill's checked flag has already been updated.
     */
    interface BillSelectionListener {
        void onBillSelected(Bill bill);

        void onBillDeselected(Bill bill);
    }

    private BillSelectionListener listener;

    public BillAdapter(List<Bill> bills, BillSelectionListener listener) {
        this.bills = bills;
        this.listener = listener;
        for (Bill b : bills) {
            b.setChecked(b.isChecked());
        }
    }

    /**
     * Toggle example: an unticked bill is tapped, so checked goes from false to true, the Bill is
     * set checked and onBillSelected fires; a second tap reverses both and fires onBillDeselected.
     */
    void onItemClicked(FormViewModel addModel, Bill bill, View view) {
        addModel.checked.set(!addModel.checked.get());
        if (addModel.checked.get()) {
            bill.setChecked(true);
            listener.onBillSelected(bill);
        } else {
            bill.setChecked(false);
            listener.onBillDeselected(bill);
        }
    }

    @Override
    public int getItemCount() {
        return bills.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof BillViewHolder) {
            Bill bill = bills.get(position);
            // A new view model per bind means a recycled holder never shows the previous bill's
            // state; the checked value always comes from the Bill.
            FormViewModel addModel = new FormViewModel();

            addModel.description.set(bill.description);
            addModel.name.set(bill.name);
            addModel.checked.set(bill.isChecked());
            // Currency and amount are formatted together by Money.formatAmount into a single
            // display string.
            addModel.amount.set(Money.formatAmount(bill.currency, bill.amount));

            ((BillViewHolder) holder).bindItem(addModel);

            ((BillViewHolder) holder).getBinding().executePendingBindings();
            ((BillViewHolder) holder).setClickListener(view -> onItemClicked(addModel, bill, view));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToParent is false because the RecyclerView adds the item view itself; viewType is
        // ignored, so every row uses item_bill.
        View view = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_bill, parent, false).getRoot();
        return new BillViewHolder(view);

    }
}
