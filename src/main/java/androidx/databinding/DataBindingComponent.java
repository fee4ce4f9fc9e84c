package androidx.databinding;

/** Written by hand (no data binding compiler here): the binding component interface of the app. */
public interface DataBindingComponent {
}
