/*
 * What the data-binding compiler writes when the app has no instance binding adapters: an empty
 * component interface that the generated binding classes take.
 */
package android.databinding;

public interface DataBindingComponent {
}
