package android.databinding;

/**
 * The app's data binding component, which the data binding compiler would generate: the app
 * declares no binding adapters of its own, so it has no members.
 */
public interface DataBindingComponent {
}
