// Stand-in for the data-binding runtime's ObservableField (not served by Maven Central): b is the
// value, a the callback registry; d(value) sets and notifies, b() notifies.
package androidx.databinding;

public class h_2<T> implements g_2 {
    public transient i_2 a;
    public T b;

    public h_2(T value) {
        b = value;
    }

    public h_2() {
    }

    public T get() {
        return b;
    }

    public void set(T value) {
        d(value);
    }

    public void d(T value) {
        if (value != b) {
            b = value;
            b();
        }
    }

    public void b() {
        i_2 registry;
        synchronized (this) {
            registry = a;
        }
        if (registry != null) registry.notifyCallbacks(this, 0);
    }

    @Override
    public void a(g_2.a_2 callback) {
        i_2 registry;
        synchronized (this) {
            registry = a;
        }
        if (registry != null) registry.remove(callback);
    }
}
