// Stand-in for the data-binding runtime's ObservableField (not served by Maven Central): mValue is
// the value, mCallbacks the callback registry; set(value) sets and notifies, notifyChange()
// notifies.
package androidx.databinding;

public class ObservableField<T> implements Observable {
    /**
     * Public here; in the library mValue is private and the registry belongs to BaseObservable,
     * which ObservableField extends.
     */
    public transient PropertyChangeRegistry mCallbacks;
    public T mValue;

    public ObservableField(T value) {
        mValue = value;
    }

    public ObservableField() {
    }

    public T get() {
        return mValue;
    }

    public void set(T value) {
        if (value != mValue) {
            mValue = value;
            notifyChange();
        }
    }

    public void notifyChange() {
        PropertyChangeRegistry registry;
        synchronized (this) {
            registry = mCallbacks;
        }
        if (registry != null) registry.notifyChange(this, 0);
    }

    @Override
    public void addOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        synchronized (this) {
            if (mCallbacks == null) mCallbacks = new PropertyChangeRegistry();
        }
        mCallbacks.add(callback);
    }

    @Override
    public void removeOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        PropertyChangeRegistry registry;
        synchronized (this) {
            registry = mCallbacks;
        }
        if (registry != null) registry.remove(callback);
    }
}
