/*
 * Only forwards the binding component and root view to ViewDataBinding, so it declares no view
 * fields or variables of its own.
 */
package com.zalravia.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * layout/activity_user_error_knowledge_plan_b 的绑定类，绑定其根视图
 */
public class ActivityUserErrorKnowledgePlanBBindingImpl extends ViewDataBinding {

    public ActivityUserErrorKnowledgePlanBBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
