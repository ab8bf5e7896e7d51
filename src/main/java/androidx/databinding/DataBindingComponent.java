package androidx.databinding;

/**
 * The binding component type the bindings take. No layout uses an instance binding adapter, so it
 * declares no getters.
 */
public interface DataBindingComponent {
}
