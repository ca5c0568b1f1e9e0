/*
 * Holds the views of the fragment_selection_bills layout and binds three things to a
 * ClickViewModel: the visibility of countBadge and the enabled state and click listener of
 * submitButton. Setting the model, or a change in its visibility or submit flag, ORs a bit into
 * mDirtyFlags (0x1 visibility, 0x2 model, 0x4 submit flag, 0x8 everything) and requests a rebind.
 * executeBindings() takes and clears the bits under the lock and updates only the views whose mask
 * overlaps them. Slots 0, 1 and 2 hold the visibility field, the model and the submit flag,
 * matching the cases of onFieldChange().
 */
package com.dorsarex.tappmarket.databinding;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewAnimator;

import com.dorsarex.tappmarket.R;

public class SelectionBillsBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The animator, product view and recycler view are located by id at indices 4 to 6; no
        // binding here drives them, so callers work with them through the public fields.
        sViewsWithIds.put(R.id.productViewAnimator, 4);
        sViewsWithIds.put(R.id.product_view, 5);
        sViewsWithIds.put(R.id.recyclerview_list_bills, 6);
    }
    // views
    public final Button submitButton;
    private final LinearLayout emptyLayout;
    private final TextView countBadge;
    public final com.dorsarex.tappmarket.views.ProductView productView;
    public final ViewAnimator productViewAnimator;
    public final RecyclerView billsList;
    public final LinearLayout contentLayout;
    // variables
    private com.dorsarex.tappmarket.tuitionfee.viewmodels.ClickViewModel viewModel;
    /**
     * Created on the first bind and reused; init() only swaps the model it forwards to.
     */
    private OnClickListenerImpl clickListener;

    public SelectionBillsBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // 3 is the number of observation slots, 0..2, handled in onFieldChange(); 7 is the size of
        // the bindings array, indices 0..6.
        super(bindingComponent, root, 3);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.submitButton = (Button) bindings[3];
        this.submitButton.setTag(null);
        this.emptyLayout = (LinearLayout) bindings[1];
        this.emptyLayout.setTag(null);
        this.countBadge = (TextView) bindings[2];
        this.countBadge.setTag(null);
        this.productView = (com.dorsarex.tappmarket.views.ProductView) bindings[5];
        this.productViewAnimator = (ViewAnimator) bindings[4];
        this.billsList = (RecyclerView) bindings[6];
        this.contentLayout = (LinearLayout) bindings[0];
        this.contentLayout.setTag(null);
        setRootTag(root);
        // Sets bit 0x8, which every mask in executeBindings() includes, so the first pass binds
        // all three targets.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True whenever any dirty bit is set, including straight after construction.
            return mDirtyFlags != 0;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    public static SelectionBillsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static SelectionBillsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (SelectionBillsBinding)android.databinding.DataBindingUtil.inflate(inflater, com.dorsarex.tappmarket.R.layout.fragment_selection_bills, root, attachToRoot, bindingComponent);
    }
    public static SelectionBillsBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root view must carry the tag of fragment_selection_bills; anything else gets a
        // RuntimeException.
        if (!"layout/fragment_selection_bills_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SelectionBillsBinding(bindingComponent, view);
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
            // Variable id 2 is the view model; any other id returns false.
            case 2:
                setViewModel((com.dorsarex.tappmarket.tuitionfee.viewmodels.ClickViewModel) variable);
                return true;
        }
        return false;
    }

    public void setViewModel(com.dorsarex.tappmarket.tuitionfee.viewmodels.ClickViewModel viewModel) {
        // Moves slot 1 to the new model so its change notifications reach onFieldChange().
        updateRegistration(1, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            // Bit 0x2 sits in every mask of executeBindings(), so a new model refreshes all bound
            // views.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCountVisibility((android.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeViewModel((com.dorsarex.tappmarket.tuitionfee.viewmodels.ClickViewModel) object, fieldId);
            case 2 :
                return onChangeSubmitEnabled((android.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCountVisibility(android.databinding.ObservableInt ObservableInt, int fieldId) {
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
    private boolean onChangeViewModel(com.dorsarex.tappmarket.tuitionfee.viewmodels.ClickViewModel ViewModel, int fieldId) {
        // Only id 0, the whole-object change, is handled; a notification for a single model
        // property returns false and causes no rebind.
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
    private boolean onChangeSubmitEnabled(android.databinding.ObservableBoolean ObservableBoolean, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                        mDirtyFlags |= 0x4L;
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
            // Copying and zeroing the flags in one locked step means a change during this pass
            // sets fresh bits for another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // With no model the count stays 0, which equals View.VISIBLE, so the badge is shown; the
        // button is disabled and has no listener.
        int viewModelCountVisibilityGet = 0;
        com.dorsarex.tappmarket.tuitionfee.viewmodels.ClickViewModel viewModel = this.viewModel;
        boolean viewModelSubmitEnabledGet = false;
        OnClickListenerImpl viewModelOnClick= null;
        android.databinding.ObservableInt viewModelCountVisibility = null;
        android.databinding.ObservableBoolean viewModelSubmitEnabled = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xb is everything 0x8, model 0x2 and visibility field 0x1. Example:
            // visibility.set(View.GONE) alone gives dirtyFlags 0x1; only 0xb overlaps it, since
            // 0x1 & 0xe and 0x1 & 0xa are zero, so only countBadge changes.
            if ((dirtyFlags & 0xbL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.countVisibility
                        viewModelCountVisibility = viewModel.visibility;
                    }
                    // Runs even with no model, so slot 0 follows the current model's field or is
                    // cleared.
                    updateRegistration(0, viewModelCountVisibility);


                if (viewModelCountVisibility != null) {
                    // read viewModel.countVisibility.get()
                    viewModelCountVisibilityGet = viewModelCountVisibility.get();
                }
            }
            // 0xe is everything 0x8, submit flag 0x4 and model 0x2.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.submitEnabled
                        viewModelSubmitEnabled = viewModel.submitEnabled;
                    }
                    updateRegistration(2, viewModelSubmitEnabled);


                if (viewModelSubmitEnabled != null) {
                    // read viewModel.submitEnabled.get()
                    viewModelSubmitEnabledGet = viewModelSubmitEnabled.get();
                }
            }
            // 0xa has no field bit, so the listener is re-read only when the model is replaced or
            // all is invalidated.
            if ((dirtyFlags & 0xaL) != 0) {


                    if (viewModel != null) {
                        // read viewModel::onClick
                        viewModelOnClick = ((clickListener == null) ? (clickListener = new OnClickListenerImpl()) : clickListener).init(viewModel);
                    }
            }
        }
        if ((dirtyFlags & 0xaL) != 0) {

            this.submitButton.setOnClickListener(viewModelOnClick);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            this.submitButton.setEnabled(viewModelSubmitEnabledGet);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            // The int goes straight to setVisibility(), so the field is expected to hold
            // View.VISIBLE, View.INVISIBLE or View.GONE.
            this.countBadge.setVisibility(viewModelCountVisibilityGet);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.dorsarex.tappmarket.tuitionfee.viewmodels.ClickViewModel value;
        public OnClickListenerImpl init(com.dorsarex.tappmarket.tuitionfee.viewmodels.ClickViewModel value) {
            this.value = value;
            // Returning null for a null model clears the button's listener instead of installing
            // one with nothing to forward to.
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
