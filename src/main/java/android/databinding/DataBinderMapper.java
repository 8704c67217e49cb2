/*
 * Maps the two activity layouts to their data-binding classes. getDataBinder switches on the
 * layout id and calls the matching binding's bind, returning null for any other id; the array
 * overload returns null for every id. getLayoutId turns a root view tag such as
 * layout/activity_dashboard_0 into its layout id, giving 0 for unknown tags, and
 * convertBrIdToString always returns null.
 */
package android.databinding;

import android.view.View;

import com.raldevia.shankh.R;
import com.raldevia.shankh.databinding.ActivityDashboardBinding;
import com.raldevia.shankh.databinding.ActivityShankhBinding;

/**
 * Maps the app's data-binding layouts to their binding classes.
 */
class DataBinderMapper {
    final static int TARGET_MIN_SDK = 16;

    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        switch (layoutId) {
            case R.layout.activity_dashboard:
                return ActivityDashboardBinding.bind(view, bindingComponent);
            case R.layout.activity_shankh:
                return ActivityShankhBinding.bind(view, bindingComponent);
        }
        return null;
    }

    ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        return null;
    }

    int getLayoutId(String tag) {
        if ("layout/activity_dashboard_0".equals(tag)) {
            return R.layout.activity_dashboard;
        }
        if ("layout/activity_shankh_0".equals(tag)) {
            return R.layout.activity_shankh;
        }
        return 0;
    }

    String convertBrIdToString(int id) {
        return null;
    }
}
