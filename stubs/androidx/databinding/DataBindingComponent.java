// Stand-in for the data-binding runtime's DataBindingComponent (not served by Maven Central): the
// component handed to generated bindings; this app binds no custom adapters through it.
package androidx.databinding;

public interface DataBindingComponent {
}
