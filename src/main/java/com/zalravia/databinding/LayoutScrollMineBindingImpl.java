/*
 * Empty binding for one layout: the constructor passes the component and root view to
 * ViewDataBinding and keeps no views or variables.
 */
package com.zalravia.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * layout/layout_scroll_mine 的绑定类，绑定其根视图
 */
public class LayoutScrollMineBindingImpl extends ViewDataBinding {

    public LayoutScrollMineBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
