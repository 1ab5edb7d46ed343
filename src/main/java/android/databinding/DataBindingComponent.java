package android.databinding;

/**
 * The component interface that the data-binding compiler generates for the app; the app's
 * layouts use no binding adapters, so it declares none.
 */
public interface DataBindingComponent {
}
