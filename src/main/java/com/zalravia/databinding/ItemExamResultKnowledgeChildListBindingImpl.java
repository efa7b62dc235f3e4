/*
 * Only forwards the binding component and root view to ViewDataBinding, so it declares no view
 * fields or variables of its own.
 */
package com.zalravia.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * layout/item_exam_result_knowledge_child_list 的绑定类，绑定其根视图
 */
public class ItemExamResultKnowledgeChildListBindingImpl extends ViewDataBinding {

    public ItemExamResultKnowledgeChildListBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
