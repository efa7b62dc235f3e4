package androidx.databinding;

import android.view.View;

/**
 * Stand-in for the androidx data binding runtime (outside code, not served here): a binding is
 * made with a component and keeps its layout's root view.
 */
public abstract class ViewDataBinding {

    private final View root;

    protected ViewDataBinding(DataBindingComponent bindingComponent, View root) {
        this.root = root;
    }

    public View getRoot() {
        return root;
    }
}
