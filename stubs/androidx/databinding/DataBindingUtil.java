// Stand-in for the data-binding runtime's DataBindingUtil (not served by Maven Central): inflates a
// layout and hands its root to the app's layout-to-binding mapping, DataBinderMapperImpl.
package androidx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class DataBindingUtil {
    private DataBindingUtil() {
    }

    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId,
                                                        ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, layoutId, parent, attachToParent, null);
    }

    @SuppressWarnings("unchecked")
    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId,
                                                        ViewGroup parent, boolean attachToParent,
                                                        DataBindingComponent bindingComponent) {
        View view = inflater.inflate(layoutId, parent, attachToParent);
        // Binds only the last added child; the library binds every root a merge layout adds.
        View root = attachToParent ? parent.getChildAt(parent.getChildCount() - 1) : view;
        return (T) DataBinderMapperImpl.getDataBinder(bindingComponent, root, layoutId);
    }
}
