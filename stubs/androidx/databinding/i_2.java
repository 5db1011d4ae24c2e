// Stand-in for the data-binding runtime's PropertyChangeRegistry (not served by Maven Central).
// a holds the callbacks; one removed while a notification runs is only marked (a(index) tells),
// and dropped when the outermost notification ends.
package androidx.databinding;

import java.util.ArrayList;
import java.util.BitSet;
import java.util.List;

public class i_2 {
    public final List<g_2.a_2> a = new ArrayList<>();
    private final BitSet removed = new BitSet();
    private int notifying;

    /** Whether the callback at index is marked as removed. */
    public synchronized boolean a(int index) {
        return removed.get(index);
    }

    public synchronized void remove(g_2.a_2 callback) {
        int index = a.lastIndexOf(callback);
        if (index < 0) return;
        if (notifying > 0) removed.set(index);
        else a.remove(index);
    }

    public void notifyCallbacks(g_2 sender, int propertyId) {
        synchronized (this) {
            notifying++;
        }
        try {
            for (int i = 0; i < size(); i++) {
                g_2.a_2 callback;
                synchronized (this) {
                    if (removed.get(i)) continue;
                    callback = a.get(i);
                }
                callback.a(sender, propertyId);
            }
        } finally {
            synchronized (this) {
                if (--notifying == 0) {
                    for (int i = a.size() - 1; i >= 0; i--) {
                        if (removed.get(i)) a.remove(i);
                    }
                    removed.clear();
                }
            }
        }
    }

    private synchronized int size() {
        return a.size();
    }
}
