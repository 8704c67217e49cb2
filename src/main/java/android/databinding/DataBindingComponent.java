package android.databinding;

/**
 * The app's binding adapters' component; this app's layouts use none. Written by hand, as a
 * data-binding build would generate it.
 */
public interface DataBindingComponent {
}
