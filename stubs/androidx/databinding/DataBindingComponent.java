package androidx.databinding;

/**
 * Stand-in for the androidx data binding runtime (outside code, not served here): the component
 * a binding is created with.
 */
public interface DataBindingComponent {
}
