/*
 * Only forwards the binding component and root view to ViewDataBinding; it declares no view fields
 * or variables of its own.
 */
package com.zalravia.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * layout/fragment_error_library_plan_b 的绑定类，绑定其根视图
 */
public class FragmentErrorLibraryPlanBBindingImpl extends ViewDataBinding {

    public FragmentErrorLibraryPlanBBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
