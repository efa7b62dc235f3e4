/*
 * Empty binding for one layout: the constructor hands the component and root view to
 * ViewDataBinding and adds no bound views or variables.
 */
package com.zalravia.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * layout/mission_empty_view 的绑定类，绑定其根视图
 */
public class MissionEmptyViewBindingImpl extends ViewDataBinding {

    public MissionEmptyViewBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
