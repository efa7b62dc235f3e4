/*
 * Empty binding for one layout: the constructor passes the component and root view to
 * ViewDataBinding and adds no views or variables.
 */
package com.zalravia.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * layout/recite_empty_view_plan_c 的绑定类，绑定其根视图
 */
public class ReciteEmptyViewPlanCBindingImpl extends ViewDataBinding {

    public ReciteEmptyViewPlanCBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
