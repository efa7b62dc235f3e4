/*
 * Empty binding for one layout: the constructor forwards the component and root view to
 * ViewDataBinding and declares no fields or variables.
 */
package com.zalravia.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * layout/mission_empty_view_plan_b 的绑定类，绑定其根视图
 */
public class MissionEmptyViewPlanBBindingImpl extends ViewDataBinding {

    public MissionEmptyViewPlanBBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
