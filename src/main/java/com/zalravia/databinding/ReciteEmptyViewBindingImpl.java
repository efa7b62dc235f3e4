/*
 * Empty binding for one layout: the constructor forwards the component and root view to
 * ViewDataBinding and adds nothing else.
 */
package com.zalravia.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * layout/recite_empty_view 的绑定类，绑定其根视图
 */
public class ReciteEmptyViewBindingImpl extends ViewDataBinding {

    public ReciteEmptyViewBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
