// Stand-in for the data-binding runtime's ViewDataBinding (not served by Maven Central), with the
// members the generated bindings call: d is the root view, k maps a layout's views to slots,
// m schedules e (executeBindings) on the main thread, c notifies property callbacks.
package androidx.databinding;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

public abstract class ViewDataBinding implements g_2 {
    private static final String BINDING_TAG_PREFIX = "binding_";
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public final View d;
    public transient i_2 a;
    private boolean pendingRebind;
    private final Runnable rebind = () -> {
        synchronized (this) {
            pendingRebind = false;
        }
        e();
    };

    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        d = root;
    }

    public View getRoot() {
        return d;
    }

    /** Writes the dirty bound values to their views. */
    public abstract void e();

    /** Whether bound values wait to be written. */
    public abstract boolean g();

    /** Tells property callbacks that the field fieldId changed. */
    protected void c(int fieldId) {
        if (a != null) a.notifyCallbacks(this, fieldId);
    }

    @Override
    public void a(g_2.a_2 callback) {
        if (a != null) a.remove(callback);
    }

    /** Schedules one pass of e on the main thread. */
    protected void m() {
        synchronized (this) {
            if (pendingRebind) return;
            pendingRebind = true;
        }
        MAIN.post(rebind);
    }

    /**
     * Slots of a layout: the root is slot 0, a view tagged "binding_N" is slot N, and a view whose
     * id viewsWithIds maps is that slot.
     */
    protected static Object[] k(e_2 bindingComponent, View root, int numBindings,
                                SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        bindings[0] = root;
        mapViews(root, bindings, viewsWithIds);
        return bindings;
    }

    private static void mapViews(View view, Object[] bindings, SparseIntArray viewsWithIds) {
        Object tag = view.getTag();
        if (tag instanceof String && ((String) tag).startsWith(BINDING_TAG_PREFIX)) {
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
