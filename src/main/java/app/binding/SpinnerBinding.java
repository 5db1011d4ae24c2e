/*
 * Binds a ConstraintLayout screen with a ScrollView, a Spinner and a TextView. mapBindings fills
 * four slots, with the root at 0 and the scrollView2, spinner and next ids at 1 to 3. The private
 * constructor passes them to the base class in the order TextView, ScrollView, Spinner. It then
 * tags the root with this binding and requests a first pass.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.game.guesswho.R;

public class SpinnerBinding extends SpinnerBindingBase {
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.scrollView2, 1);
    sViewsWithIds.put(R.id.spinner, 2);
    sViewsWithIds.put(R.id.next, 3);
  }

  public long mDirtyFlags = -1L;

  public SpinnerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sViewsWithIds));
  }
  private SpinnerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 3, the view with the next id, becomes the base's titleView, so the argument order here
    // differs from the slot order.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[3]
        , (android.widget.ScrollView) bindings[1]
        , (android.widget.Spinner) bindings[2]
        );
    ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
    root.setTag(R.id.dataBinding, this);
    // No value is bound here, so 0x1 is the only bit and executeBindings() just clears it.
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
