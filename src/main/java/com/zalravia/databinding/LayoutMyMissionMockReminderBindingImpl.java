/*
 * Empty binding for one layout: the constructor hands its component and root view to
 * ViewDataBinding and declares nothing else to bind.
 */
package com.zalravia.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * layout/layout_my_mission_mock_reminder 的绑定类，绑定其根视图
 */
public class LayoutMyMissionMockReminderBindingImpl extends ViewDataBinding {

    public LayoutMyMissionMockReminderBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
