/*
 * Binds a layout whose root LinearLayout holds a FragmentContainerView. mapBindings fills two
 * slots: the root at 0 and the view with the content id at 1. The private constructor passes both
 * to the base class, registers itself on the root, and sets one dirty bit that executeBindings()
 * only resets.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.applovin.sdk.R;

public class ContainerBinding extends ContainerBindingBase {
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.content, 1);
  }

  public long mDirtyFlags = -1L;

  public ContainerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sViewsWithIds));
  }
  private ContainerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.fragment.app.FragmentContainerView) bindings[1]
        , (android.widget.LinearLayout) bindings[0]
        );
    // Clears the layout tag that mapBindings read from the root; the binding is then stored under
    // its own key on the next line.
    this.contentLayout.setTag(null);
    root.setTag(com.game.guesswho.R.id.dataBinding, this);
    // With no bound values there is one flag bit. Setting it makes hasPendingBindings() true until
    // the scheduled pass clears it.
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }
}
