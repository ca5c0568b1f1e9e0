/*
 * Holds the views of the fragment_detail_student layout and binds two text inputs and a submit
 * button to a TwoFieldViewModel. Each input gets its text, a text watcher and an error-enabled
 * flag on its TextInputLayout; the button gets an enabled flag and a click listener. Changes set
 * bits in mDirtyFlags (0x1 phone error, 0x2 model, 0x4 name error, 0x8 valid flag, 0x10 and 0x20
 * for model property ids 6 and 7, 0x40 everything) and request a rebind. executeBindings() takes
 * and clears the bits under the lock and updates only the views whose mask overlaps them. Slots 0
 * to 3 hold the phone error flag, the model, the name error flag and the valid flag.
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
import android.widget.ViewAnimator;

import com.dorsarex.tappmarket.R;

public class StudentDetailBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The animator and product view are located by id at indices 6 and 7; no binding here
        // drives them.
        sViewsWithIds.put(R.id.productViewAnimator, 6);
        sViewsWithIds.put(R.id.product_view, 7);
    }
    // views
    private final LinearLayout rootLayout;
    public final android.support.design.widget.TextInputLayout nameInputLayout;
    public final android.support.design.widget.TextInputLayout phoneInputLayout;
    public final Button submitButton;
    public final com.dorsarex.tappmarket.views.ProductView productView;
    public final ViewAnimator productViewAnimator;
    public final EditText nameInput;
    public final EditText phoneInput;
    // variables
    private com.dorsarex.tappmarket.tuitionfee.viewmodels.TwoFieldViewModel viewModel;
    /**
     * Created on the first bind and reused; init() only swaps the model it forwards to.
     */
    private OnClickListenerImpl clickListener;

    public StudentDetailBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // 4 is the number of observation slots, 0..3, handled in onFieldChange(); the 8 below is
        // the size of the bindings array.
        super(bindingComponent, root, 4);
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        // Views found by tag have the tag cleared once mapped; the two views found by id are left
        // as they are.
        this.rootLayout.setTag(null);
        this.nameInput = (EditText) bindings[2];
        this.nameInput.setTag(null);
        this.nameInputLayout = (android.support.design.widget.TextInputLayout) bindings[1];
        this.nameInputLayout.setTag(null);
        this.phoneInput = (EditText) bindings[4];
        this.phoneInput.setTag(null);
        this.phoneInputLayout = (android.support.design.widget.TextInputLayout) bindings[3];
        this.phoneInputLayout.setTag(null);
        this.submitButton = (Button) bindings[5];
        this.submitButton.setTag(null);
        this.productView = (com.dorsarex.tappmarket.views.ProductView) bindings[7];
        this.productViewAnimator = (ViewAnimator) bindings[6];
        // invalidateAll sets only 0x40. Because every mask in executeBindings() includes it, the first pass
        // still binds every view.
        setRootTag(root);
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
                mDirtyFlags = 0x40L;
        }
        // Only schedules executeBindings(); the views change on the later pass.
        requestRebind();
    }

    public static StudentDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static StudentDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (StudentDetailBinding)android.databinding.DataBindingUtil.inflate(inflater, com.dorsarex.tappmarket.R.layout.fragment_detail_student, root, attachToRoot, bindingComponent);
    }
    public static StudentDetailBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root view must carry the tag of fragment_detail_student; anything else gets a
        // RuntimeException.
        if (!"layout/fragment_detail_student_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new StudentDetailBinding(bindingComponent, view);
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
            // Variable id 5 is the view model; any other id returns false.
            case 5:
                setViewModel((com.dorsarex.tappmarket.tuitionfee.viewmodels.TwoFieldViewModel) variable);
                return true;
        }
        return false;
    }

    public void setViewModel(com.dorsarex.tappmarket.tuitionfee.viewmodels.TwoFieldViewModel viewModel) {
        // The view model is observed in slot 1, matching case 1 in onFieldChange(int, Object, int).
        updateRegistration(1, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            // Bit 0x2 sits in every mask of executeBindings(), so a new model refreshes all bound
            // views.
            mDirtyFlags |= 0x2L;
        }
        // Tells observers of this binding, under the id 5 that setVariable() accepts, that the
        // model was replaced.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot the source was registered in; the return value says whether a
        // rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangePhoneError((android.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModel((com.dorsarex.tappmarket.tuitionfee.viewmodels.TwoFieldViewModel) object, fieldId);
            case 2 :
                return onChangeNameError((android.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeSubmitEnabled((android.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangePhoneError(android.databinding.ObservableBoolean ObservableBoolean, int fieldId) {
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
    private boolean onChangeViewModel(com.dorsarex.tappmarket.tuitionfee.viewmodels.TwoFieldViewModel ViewModel, int fieldId) {
        // Id 0 means the whole model changed. Id 6 sets 0x10, found only in mask 0x52, so it
        // re-reads getStudentId() into nameInput alone; id 7 sets 0x20, found only in mask 0x62,
        // so it re-reads getPhone() into phoneInput alone. Other ids return false.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
            case 6: {
                synchronized (this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
            case 7: {
                synchronized (this) {
                        mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeNameError(android.databinding.ObservableBoolean ObservableBoolean, int fieldId) {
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
    private boolean onChangeSubmitEnabled(android.databinding.ObservableBoolean ObservableBoolean, int fieldId) {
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the flags in one locked step means a change during this pass
            // sets fresh bits for another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // With no model the locals keep their defaults: null text, both error areas off, button
        // disabled, no listener and no watchers.
        com.dorsarex.tappmarket.tuitionfee.viewmodels.TwoFieldViewModel viewModel = this.viewModel;
        android.databinding.ObservableBoolean viewModelNameError = null;
        java.lang.String viewModelNameText = null;
        android.databinding.ObservableBoolean viewModelPhoneError = null;
        boolean viewModelPhoneErrorGet = false;
        TextWatcher viewModelPhoneWatcher = null;
        boolean viewModelSubmitEnabledGet = false;
        java.lang.String viewModelPhoneText = null;
        TextWatcher viewModelNameWatcher = null;
        boolean viewModelNameErrorGet = false;
        OnClickListenerImpl viewModelOnClick= null;
        android.databinding.ObservableBoolean viewModelSubmitEnabled = null;

        if ((dirtyFlags & 0x7fL) != 0) {


            // 0x42 holds only the everything and model bits, so the listener and both watchers are
            // re-read only when the model is replaced or all is invalidated.
            if ((dirtyFlags & 0x42L) != 0) {

                    if (viewModel != null) {
                        // read viewModel::onClick
                        viewModelOnClick = ((clickListener == null) ? (clickListener = new OnClickListenerImpl()) : clickListener).init(viewModel);
                        // read viewModel.phoneWatcher
                        viewModelPhoneWatcher = viewModel.phoneWatcher;
                        // read viewModel.studentIdWatcher
                        viewModelNameWatcher = viewModel.studentIdWatcher;
                    }
            }
            // 0x43 adds the phone error flag bit 0x1 to the everything and model bits.
            if ((dirtyFlags & 0x43L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.phoneError
                        viewModelPhoneError = viewModel.phoneError;
                    }
                    // Runs even with no model, so slot 0 follows the current model's flag or is
                    // cleared.
                    updateRegistration(0, viewModelPhoneError);


                if (viewModelPhoneError != null) {
                    // read viewModel.phoneError.get()
                    viewModelPhoneErrorGet = viewModelPhoneError.get();
                }
            }
            // 0x52 is everything 0x40, property id 6 bit 0x10 and model 0x2. Example: the model
            // notifies id 6, giving dirtyFlags 0x10; 0x10 & 0x52 is nonzero while 0x10 masked with
            // 0x62, 0x42, 0x43, 0x46 and 0x4a is zero, so only nameInput's text is reset.
            if ((dirtyFlags & 0x52L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getStudentId()
                        viewModelNameText = viewModel.getStudentId();
                    }
            }
            // 0x62 is everything, property id 7 bit 0x20 and model.
            if ((dirtyFlags & 0x62L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getPhone()
                        viewModelPhoneText = viewModel.getPhone();
                    }
            }
            // 0x46 adds the name error flag bit 0x4.
            if ((dirtyFlags & 0x46L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.studentIdError
                        viewModelNameError = viewModel.studentIdError;
                    }
                    updateRegistration(2, viewModelNameError);


                if (viewModelNameError != null) {
                    // read viewModel.studentIdError.get()
                    viewModelNameErrorGet = viewModelNameError.get();
                }
            }
            // 0x4a adds the valid flag bit 0x8; the button's enabled state comes from this flag.
            if ((dirtyFlags & 0x4aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.valid
                        viewModelSubmitEnabled = viewModel.valid;
                    }
                    updateRegistration(3, viewModelSubmitEnabled);


                if (viewModelSubmitEnabled != null) {
                    // read viewModel.valid.get()
                    viewModelSubmitEnabledGet = viewModelSubmitEnabled.get();
                }
            }
        }
        if ((dirtyFlags & 0x4aL) != 0) {

            // Stays false, and the button disabled, when the model has no valid flag object.
            this.submitButton.setEnabled(viewModelSubmitEnabledGet);
        }
        if ((dirtyFlags & 0x42L) != 0) {

            this.submitButton.setOnClickListener(viewModelOnClick);
            // A null watcher adds nothing to the field.
            if (viewModelNameWatcher != null) {
                this.nameInput.addTextChangedListener(viewModelNameWatcher);
            }
            if (viewModelPhoneWatcher != null) {
                this.phoneInput.addTextChangedListener(viewModelPhoneWatcher);
            }
        }
        if ((dirtyFlags & 0x52L) != 0) {

            // setText is called directly, so the field's content is replaced each time this mask
            // matches, even when it already holds the same text.
            this.nameInput.setText(viewModelNameText);
        }
        if ((dirtyFlags & 0x46L) != 0) {

            // Only turns the TextInputLayout's error area on or off; no error message is set here.
            this.nameInputLayout.setErrorEnabled(viewModelNameErrorGet);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            this.phoneInput.setText(viewModelPhoneText);
        }
        if ((dirtyFlags & 0x43L) != 0) {

            // Same handling as the name layout, driven by the phone error flag in slot 0.
            this.phoneInputLayout.setErrorEnabled(viewModelPhoneErrorGet);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.dorsarex.tappmarket.tuitionfee.viewmodels.TwoFieldViewModel value;
        public OnClickListenerImpl init(com.dorsarex.tappmarket.tuitionfee.viewmodels.TwoFieldViewModel value) {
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
