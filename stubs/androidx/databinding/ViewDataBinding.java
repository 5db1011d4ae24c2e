// Stand-in for the data-binding runtime's ViewDataBinding (not served by Maven Central), with the
// members the generated bindings call: mapBindings maps a layout's views to slots, requestRebind
// schedules executeBindings on the main thread, notifyPropertyChanged tells property callbacks.
package androidx.databinding;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

public abstract class ViewDataBinding implements Observable {
    private static final String BINDING_TAG_PREFIX = "binding_";
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final View mRoot;
    private transient PropertyChangeRegistry mCallbacks;
    private boolean pendingRebind;
    /**
     * Calls executeBindings directly; the library runs executePendingBindings, and only once the
     * root is attached.
     */
    private final Runnable rebind = () -> {
        synchronized (this) {
            pendingRebind = false;
        }
        executeBindings();
    };

    /**
     * Ignores the component and field count; the library keeps both.
     */
    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        mRoot = root;
    }

    public View getRoot() {
        return mRoot;
    }

    /** Writes the dirty bound values to their views. */
    public abstract void executeBindings();

    /** Whether bound values wait to be written. */
    public abstract boolean hasPendingBindings();

    /** Tells property callbacks that the field fieldId changed. */
    protected void notifyPropertyChanged(int fieldId) {
        if (mCallbacks != null) mCallbacks.notifyChange(this, fieldId);
    }

    @Override
    public void addOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        if (mCallbacks == null) mCallbacks = new PropertyChangeRegistry();
        mCallbacks.add(callback);
    }

    @Override
    public void removeOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        if (mCallbacks != null) mCallbacks.remove(callback);
    }

    /** Schedules one pass of executeBindings on the main thread. */
    protected void requestRebind() {
        synchronized (this) {
            if (pendingRebind) return;
            pendingRebind = true;
        }
        // Posts to a Handler; the library uses the Choreographer's next frame.
        MAIN.post(rebind);
    }

    /**
     * Slots of a layout: the root is slot 0, a view tagged "binding_N" is slot N, and a view whose
     * id viewsWithIds maps is that slot.
     */
    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root,
                                          int numBindings, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        bindings[0] = root;
        mapViews(root, bindings, viewsWithIds);
        return bindings;
    }

    private static void mapViews(View view, Object[] bindings, SparseIntArray viewsWithIds) {
        Object tag = view.getTag();
        if (tag instanceof String && ((String) tag).startsWith(BINDING_TAG_PREFIX)) {
            // Overwrites a filled slot, where the library keeps the first view found.
            bindings[Integer.parseInt(((String) tag).substring(BINDING_TAG_PREFIX.length()))] = view;
        } else if (view.getId() != View.NO_ID && viewsWithIds != null) {
            int index = viewsWithIds.get(view.getId(), -1);
            if (index >= 0) bindings[index] = view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                mapViews(group.getChildAt(i), bindings, viewsWithIds);
            }
        }
    }
}
