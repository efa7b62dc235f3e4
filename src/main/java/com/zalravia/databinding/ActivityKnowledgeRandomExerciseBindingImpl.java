/*
 * Only forwards the binding component and root view to ViewDataBinding, so it declares no view
 * fields or variables of its own.
 */
package com.zalravia.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * layout/activity_knowledge_random_exercise 的绑定类，绑定其根视图
 */
public class ActivityKnowledgeRandomExerciseBindingImpl extends ViewDataBinding {

    public ActivityKnowledgeRandomExerciseBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
