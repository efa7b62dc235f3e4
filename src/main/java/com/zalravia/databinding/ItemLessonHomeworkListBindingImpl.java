/*
 * Only forwards the binding component and root view to ViewDataBinding; it declares no view fields
 * or bound variables.
 */
package com.zalravia.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * layout/item_lesson_homework_list 的绑定类，绑定其根视图
 */
public class ItemLessonHomeworkListBindingImpl extends ViewDataBinding {

    public ItemLessonHomeworkListBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
