/*
 * Holds the views of the fragment_bill_overview layout and keeps them in step with a
 * PhoneInputViewModel. Setting the model, or a change in one of its observed fields, ORs a bit
 * into mDirtyFlags and asks for a rebind. executeBindings() then takes and clears those bits under
 * the lock and refreshes only the views whose mask overlaps them. Each observed source sits in a
 * numbered slot (0 subtitle field, 1 amount field, 2 the model, 3 title field, 4 confirm flag);
 * updateRegistration() fills the slots and onFieldChange() dispatches on them. Clicks on
 * confirmButton reach the model through one reused OnClickListenerImpl.
 */
package com.dorsarex.tappmarket.databinding;

import android.databinding.ViewDataBinding;
import android.text.TextWatcher;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewAnimator;

import com.dorsarex.tappmarket.R;

public class BillOverviewBinding extends ViewDataBinding {
    /**
     * No included layouts, so mapBindings resolves only views inside this one layout.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Lists views that carry an id but no binding expression, mapped to their index in the
     * bindings array after the tagged views at 0..5.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.productViewAnimator, 6);
        sViewsWithIds.put(R.id.product_view, 7);
    }
    // views
    public final Button confirmButton;
    public final EditText amountInput;
    private final LinearLayout rootLayout;
    private final TextView titleText;
    private final TextView subtitleText;
    private final TextView amountText;
    public final com.dorsarex.tappmarket.views.ProductView productView;
    public final ViewAnimator productViewAnimator;
    // variables
    private com.dorsarex.tappmarket.tuitionfee.viewmodels.PhoneInputViewModel viewModel;
    /**
     * Created on the first bind and reused afterwards; init() only swaps the model it forwards to.
     */
    private OnClickListenerImpl clickListener;
    /**
     * The watcher currently attached to amountInput, kept so the next pass can remove it before
     * adding another; without it each new model would stack one more watcher on the field.
     */
    private TextWatcher amountWatcherAdded;

    /**
     * The 5 passed to super matches the local observable slots 0..4 handled in onFieldChange(int, Object,
     * int). The 8 is the size of the bindings array (slots 0..7).
     */
    public BillOverviewBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 5);
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.confirmButton = (Button) bindings[5];
        // Views found by tag have the tag cleared once mapped; productView and productViewAnimator
        // were found by id through sViewsWithIds and are left as they are.
        this.confirmButton.setTag(null);
        this.amountInput = (EditText) bindings[4];
        this.amountInput.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);
        this.subtitleText = (TextView) bindings[2];
        this.subtitleText.setTag(null);
        this.amountText = (TextView) bindings[3];
        this.amountText.setTag(null);
        this.productView = (com.dorsarex.tappmarket.views.ProductView) bindings[7];
        this.productViewAnimator = (ViewAnimator) bindings[6];
        setRootTag(root);
        // Schedules the first full pass; until it runs, hasPendingBindings() reports true.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True whenever any dirty bit is set, including straight after construction.
            return mDirtyFlags != 0;
        }
    }

    /**
     * 0x40 is the "everything" bit. Every mask in executeBindings() includes it, so each view is refreshed once.
     */
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x40L;
        }
        // requestRebind() only schedules executeBindings(); the views change later, not during
        // this call.
        requestRebind();
    }

    public static BillOverviewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the application-wide default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static BillOverviewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (BillOverviewBinding)android.databinding.DataBindingUtil.inflate(inflater, com.dorsarex.tappmarket.R.layout.fragment_bill_overview, root, attachToRoot, bindingComponent);
    }
    public static BillOverviewBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root view must carry the tag of fragment_bill_overview; any other view, or one with
        // no tag, gets a RuntimeException.
        if (!"layout/fragment_bill_overview_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new BillOverviewBinding(bindingComponent, view);
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
            // Variable id 1 is the view model; any other id returns false so the caller knows this
            // layout does not use it.
            case 1:
                setViewModel((com.dorsarex.tappmarket.tuitionfee.viewmodels.PhoneInputViewModel) variable);
                return true;
        }
        return false;
    }

    public void setViewModel(com.dorsarex.tappmarket.tuitionfee.viewmodels.PhoneInputViewModel viewModel) {
        // Moves slot 2 to the new model so its property changes reach onFieldChange(); passing
        // null just drops the observation.
        updateRegistration(2, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            // Bit 0x4 marks the view model itself as changed. Every mask in executeBindings() contains 0x4, so a
            // new model refreshes all views.
            mDirtyFlags |= 0x4L;
        }
        // Tells observers of this binding, under the same id 1 that setVariable() accepts, that
        // the model was replaced.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot the source was registered in; the return value says whether a
        // rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeSubtitle((android.databinding.ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeAmount((android.databinding.ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeViewModel((com.dorsarex.tappmarket.tuitionfee.viewmodels.PhoneInputViewModel) object, fieldId);
            case 3 :
                return onChangeTitle((android.databinding.ObservableField<String>) object, fieldId);
            case 4 :
                return onChangeConfirmEnabled((android.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSubtitle(android.databinding.ObservableField<String> ObservableField, int fieldId) {
        // Only field id 0, the whole-object change an ObservableField sends from set(), marks bit
        // 0x1; other ids return false and trigger nothing.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeAmount(android.databinding.ObservableField<String> ObservableField, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModel(com.dorsarex.tappmarket.tuitionfee.viewmodels.PhoneInputViewModel ViewModel, int fieldId) {
        // Id 0 means the whole model changed and refreshes every view through 0x4. Property id 3
        // sets 0x20, which appears only in mask 0x64, so it re-reads getPhone() into amountInput
        // and touches no other view.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
            case 3: {
                synchronized (this) {
                        mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeTitle(android.databinding.ObservableField<String> ObservableField, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeConfirmEnabled(android.databinding.ObservableBoolean ObservableBoolean, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the flags in one locked step means a change arriving during this
            // pass sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The locals keep these defaults when there is no model, so the views get null text, a
        // disabled button and no click listener.
        java.lang.String viewModelSubtitleGet = null;
        com.dorsarex.tappmarket.tuitionfee.viewmodels.PhoneInputViewModel viewModel = this.viewModel;
        java.lang.String viewModelAmountText = null;
        android.databinding.ObservableField<String> viewModelAmount = null;
        boolean viewModelConfirmEnabledGet = false;
        OnClickListenerImpl viewModelOnClick= null;
        android.databinding.ObservableField<String> viewModelSubtitle = null;
        java.lang.String viewModelAmountGet = null;
        android.databinding.ObservableBoolean viewModelConfirmEnabled = null;
        android.databinding.ObservableField<String> viewModelTitle = null;
        java.lang.String viewModelTitleGet = null;
        TextWatcher viewModelAmountWatcher = null;

        // 0x7f is the union of all seven bits; when none is set nothing needs reading.
        if ((dirtyFlags & 0x7fL) != 0) {


            // Mask 0x45 is everything 0x40, model 0x4 and subtitle field 0x1. Example: a set() on
            // that field alone gives dirtyFlags 0x1; 0x1 & 0x45 is nonzero while 0x1 masked with
            // 0x46, 0x44, 0x64, 0x4c and 0x54 is zero, so only subtitleText is rewritten.
            if ((dirtyFlags & 0x45L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.subtitle
                        viewModelSubtitle = viewModel.buttonText;
                    }
                    // Runs even with no model, so slot 0 follows the field object of the current
                    // model or is cleared when there is none.
                    updateRegistration(0, viewModelSubtitle);


                if (viewModelSubtitle != null) {
                    // read viewModel.subtitle.get()
                    viewModelSubtitleGet = viewModelSubtitle.get();
                }
            }
            // 0x46 adds the amount field bit 0x2 to the everything and model bits; the result
            // feeds amountText.
            if ((dirtyFlags & 0x46L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.amount
                        viewModelAmount = viewModel.phoneError;
                    }
                    updateRegistration(1, viewModelAmount);


                if (viewModelAmount != null) {
                    // read viewModel.amount.get()
                    viewModelAmountGet = viewModelAmount.get();
                }
            }
            // 0x44 holds only the everything and model bits, so the watcher and click listener are
            // re-read only when the model is replaced or all is invalidated, never on a field
            // change.
            if ((dirtyFlags & 0x44L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.amountWatcher
                        viewModelAmountWatcher = viewModel.phoneWatcher;
                        // read viewModel::onClick
                        viewModelOnClick = ((clickListener == null) ? (clickListener = new OnClickListenerImpl()) : clickListener).init(viewModel);
                    }
            }
            // 0x64 adds bit 0x20, set by model property id 3, to the everything and model bits.
            if ((dirtyFlags & 0x64L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getAmountText()
                        viewModelAmountText = viewModel.getPhone();
                    }
            }
            // 0x4c adds the title field bit 0x8.
            if ((dirtyFlags & 0x4cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.title
                        viewModelTitle = viewModel.title;
                    }
                    updateRegistration(3, viewModelTitle);


                if (viewModelTitle != null) {
                    // read viewModel.title.get()
                    viewModelTitleGet = viewModelTitle.get();
                }
            }
            // 0x54 adds the confirm flag bit 0x10; with no flag object the local keeps false and
            // the button ends up disabled.
            if ((dirtyFlags & 0x54L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.confirmEnabled
                        viewModelConfirmEnabled = viewModel.confirmEnabled;
                    }
                    updateRegistration(4, viewModelConfirmEnabled);


                if (viewModelConfirmEnabled != null) {
                    // read viewModel.confirmEnabled.get()
                    viewModelConfirmEnabledGet = viewModelConfirmEnabled.get();
                }
            }
        }
        if ((dirtyFlags & 0x44L) != 0) {

            this.confirmButton.setOnClickListener(viewModelOnClick);
            // Removing the previously attached watcher first keeps at most one watcher from this
            // binding on amountInput, even when the model is swapped.
            if (amountWatcherAdded != null) {
                this.amountInput.removeTextChangedListener(amountWatcherAdded);
            }
            if (viewModelAmountWatcher != null) {
                this.amountInput.addTextChangedListener(viewModelAmountWatcher);
            }
            // Recorded even when null, so a later pass has nothing to remove.
            amountWatcherAdded = viewModelAmountWatcher;
        }
        if ((dirtyFlags & 0x54L) != 0) {

            this.confirmButton.setEnabled(viewModelConfirmEnabledGet);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            // The adapter skips the set when the field's text already matches, so re-binding an
            // unchanged value leaves the field as it is.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.amountInput, viewModelAmountText);
        }
        if ((dirtyFlags & 0x4cL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelTitleGet);
        }
        if ((dirtyFlags & 0x45L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, viewModelSubtitleGet);
        }
        if ((dirtyFlags & 0x46L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.amountText, viewModelAmountGet);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.dorsarex.tappmarket.tuitionfee.viewmodels.PhoneInputViewModel value;
        public OnClickListenerImpl init(com.dorsarex.tappmarket.tuitionfee.viewmodels.PhoneInputViewModel value) {
            this.value = value;
            // Returning null for a null model lets the caller clear the button's listener instead
            // of installing one with nothing to forward to.
            return this.value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Forwards the click, with the clicked view, to the model's onClick.
            this.value.onClick(view); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1;
}
