/*
 * Binds one item_bill row to a FormViewModel. setViewModel or setVariable stores the model and
 * marks the binding dirty; executeBindings then clears the flag, registers the model's four
 * observables under local ids 0 to 3 and copies their current values into the check box and three
 * text views. A change in any registered observable reaches onFieldChange, which marks the binding
 * dirty again, and a null model clears every view.
 */
package com.dorsarex.tappmarket.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorsarex.tappmarket.tuitionfee.viewmodels.FormViewModel;

/**
 * Binding for item_bill (a bill row), driven by a FormViewModel under variable id 4, the id
 * BillAdapter passes: checked checks the box; name, description and amount fill the texts.
 */
public class ItemBillBinding extends android.databinding.ViewDataBinding {
    private final LinearLayout rootLayout;
    public final CheckBox checkBox;
    public final TextView nameText;
    public final TextView descriptionText;
    public final TextView amountText;
    private FormViewModel viewModel;

    public ItemBillBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Slots 0..3: checked, name, description, amount.
        super(bindingComponent, root, 4);
        // Five views are mapped, the root included, and each one's tag is cleared once it has been
        // found.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, null, null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.checkBox = (CheckBox) bindings[1];
        this.checkBox.setTag(null);
        this.nameText = (TextView) bindings[2];
        this.nameText.setTag(null);
        this.descriptionText = (TextView) bindings[3];
        this.descriptionText.setTag(null);
        this.amountText = (TextView) bindings[4];
        this.amountText.setTag(null);
        setRootTag(root);
        // Asks for a first bind, so the views get filled even before a model arrives.
        invalidateAll();
    }

    public static ItemBillBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // The tag check makes sure the view was inflated from item_bill before its children are
        // cast.
        if (!"layout/item_bill_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemBillBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirty = true;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirty;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 4:
                setViewModel((FormViewModel) variable);
                return true;
        }
        // Any other id is refused, so the caller knows this layout has no such variable.
        return false;
    }

    public void setViewModel(FormViewModel viewModel) {
        this.viewModel = viewModel;
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        synchronized (this) {
            dirty = true;
        }
        // Returning true tells the data binding library that the change matters, which schedules a
        // rebind.
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirty = false;
        }
        FormViewModel model = this.viewModel;
        // Registering null for a slot drops any listener left from a previous model.
        updateRegistration(0, model == null ? null : model.checked);
        updateRegistration(1, model == null ? null : model.name);
        updateRegistration(2, model == null ? null : model.description);
        updateRegistration(3, model == null ? null : model.amount);
        // With no model the box is unchecked and the texts are set to null.
        checkBox.setChecked(model != null && model.checked.get());
        nameText.setText(model == null ? null : model.name.get());
        descriptionText.setText(model == null ? null : model.description.get());
        amountText.setText(model == null ? null : model.amount.get());
    }

    /**
     * Starts true so the first executeBindings runs fully; it is only read or written under this
     * object's lock.
     */
    private boolean dirty = true;
}
