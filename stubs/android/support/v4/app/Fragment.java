package android.support.v4.app;

/**
 * Stand-in for the old support library's Fragment (outside code): arouter-compiler 1.5.2 calls
 * elements.getTypeElement("android.support.v4.app.Fragment").asType() and fails without it.
 */
public class Fragment {
}
