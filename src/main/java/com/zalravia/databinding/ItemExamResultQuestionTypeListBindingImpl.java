/*
 * Only forwards the binding component and root view to ViewDataBinding, so it declares no view
 * fields or variables of its own.
 */
package com.zalravia.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * layout/item_exam_result_question_type_list 的绑定类，绑定其根视图
 */
public class ItemExamResultQuestionTypeListBindingImpl extends ViewDataBinding {

    public ItemExamResultQuestionTypeListBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
