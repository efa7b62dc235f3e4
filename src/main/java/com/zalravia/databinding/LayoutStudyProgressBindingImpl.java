/*
 * Empty binding for one layout: the constructor forwards the component and root view to
 * ViewDataBinding and declares no variables of its own.
 */
package com.zalravia.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * layout/layout_study_progress 的绑定类，绑定其根视图
 */
public class LayoutStudyProgressBindingImpl extends ViewDataBinding {

    public LayoutStudyProgressBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
