// Stand-in for the data-binding runtime's Observable (not served by Maven Central): an object whose
// property changes reach OnPropertyChangedCallbacks (a_2). a(callback) removes one.
package androidx.databinding;

public interface g_2 {
    void a(a_2 callback);

    abstract class a_2 {
        public abstract void a(g_2 sender, int propertyId);
    }
}
