/*
 * Empty binding for one layout: the constructor passes the binding component and root view to
 * ViewDataBinding and adds no fields or variables.
 */
package com.zalravia.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * layout/layout_mission_header 的绑定类，绑定其根视图
 */
public class LayoutMissionHeaderBindingImpl extends ViewDataBinding {

    public LayoutMissionHeaderBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
