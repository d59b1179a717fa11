/*
 * Stand-in for the data-binding runtime (androidx.databinding:databinding-runtime), which no
 * registry here serves. The compiler generates this interface with one getter per class of
 * instance binding adapters; this app has none.
 */
package androidx.databinding;

public interface DataBindingComponent {
}
