/*
 * Only forwards the binding component and root view to ViewDataBinding; it declares no view fields
 * or variables.
 */
package com.zalravia.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * layout/item_mine_light 的绑定类，绑定其根视图
 */
public class ItemMineLightBindingImpl extends ViewDataBinding {

    public ItemMineLightBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
