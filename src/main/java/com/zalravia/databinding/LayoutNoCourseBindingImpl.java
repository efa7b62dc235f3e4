/*
 * Empty binding for one layout: the constructor forwards the component and root view to
 * ViewDataBinding and defines no other state.
 */
package com.zalravia.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * layout/layout_no_course 的绑定类，绑定其根视图
 */
public class LayoutNoCourseBindingImpl extends ViewDataBinding {

    public LayoutNoCourseBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
