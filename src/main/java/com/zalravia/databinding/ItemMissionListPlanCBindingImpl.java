/*
 * Only forwards the binding component and root view to ViewDataBinding; it declares no view fields
 * or bound variables.
 */
package com.zalravia.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * layout/item_mission_list_plan_c 的绑定类，绑定其根视图
 */
public class ItemMissionListPlanCBindingImpl extends ViewDataBinding {

    public ItemMissionListPlanCBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
