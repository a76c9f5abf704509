package androidx.databinding;

/**
 * The app's data-binding component: the binding adapters the layouts need as instance methods.
 * The app's one data-binding layout (poi_search_list_item) uses only static adapters, so there are
 * none.
 */
public interface DataBindingComponent {
}
