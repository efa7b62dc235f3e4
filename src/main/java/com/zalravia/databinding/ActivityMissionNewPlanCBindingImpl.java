/*
 * Only forwards the binding component and root view to ViewDataBinding; it declares no view fields
 * or variables of its own.
 */
package com.zalravia.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * layout/activity_mission_new_plan_c 的绑定类，绑定其根视图
 */
public class ActivityMissionNewPlanCBindingImpl extends ViewDataBinding {

    public ActivityMissionNewPlanCBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
