package android.databinding;

import android.view.View;

import com.dorsarex.tappmarket.R;
import com.dorsarex.tappmarket.databinding.BillOverviewBinding;
import com.dorsarex.tappmarket.databinding.SelectionBillsBinding;
import com.dorsarex.tappmarket.databinding.StudentDetailBinding;

/**
 * The app's binder mapper, which the data binding compiler would generate: it maps the tuition
 * screens' layouts, and their root tags, to the binding classes in the app's databinding package.
 */
class DataBinderMapper {
    final static int TARGET_MIN_SDK = 16;

    public DataBinderMapper() {
    }

    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        switch (layoutId) {
            case R.layout.fragment_bill_overview:
                return BillOverviewBinding.bind(view, bindingComponent);
            case R.layout.fragment_selection_bills:
                return SelectionBillsBinding.bind(view, bindingComponent);
            case R.layout.fragment_detail_student:
                return StudentDetailBinding.bind(view, bindingComponent);
        }
        return null;
    }

    ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        return null;
    }

    int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        switch (tag) {
            case "layout/fragment_bill_overview_0":
                return R.layout.fragment_bill_overview;
            case "layout/fragment_selection_bills_0":
                return R.layout.fragment_selection_bills;
            case "layout/fragment_detail_student_0":
                return R.layout.fragment_detail_student;
        }
        return 0;
    }

    String convertBrIdToString(int id) {
        return id == 0 ? "_all" : null;
    }
}
