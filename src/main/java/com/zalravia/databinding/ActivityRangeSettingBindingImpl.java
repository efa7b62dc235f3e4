/*
 * Only forwards the binding component and root view to ViewDataBinding; it declares no view fields
 * or variables of their own.
 */
package com.zalravia.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * layout/activity_range_setting 的绑定类，绑定其根视图
 */
public class ActivityRangeSettingBindingImpl extends ViewDataBinding {

    public ActivityRangeSettingBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
