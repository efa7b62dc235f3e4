/*
 * Only forwards the binding component and root view to ViewDataBinding; it declares no view fields
 * or variables.
 */
package com.zalravia.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * layout/item_normal_pop 的绑定类，绑定其根视图
 */
public class ItemNormalPopBindingImpl extends ViewDataBinding {

    public ItemNormalPopBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
