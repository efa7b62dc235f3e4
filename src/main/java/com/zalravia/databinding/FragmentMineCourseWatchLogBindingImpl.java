/*
 * Only forwards the binding component and root view to ViewDataBinding; it declares no view fields
 * or variables of its own.
 */
package com.zalravia.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * layout/fragment_mine_course_watch_log 的绑定类，绑定其根视图
 */
public class FragmentMineCourseWatchLogBindingImpl extends ViewDataBinding {

    public FragmentMineCourseWatchLogBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
