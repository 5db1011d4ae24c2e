/*
 * Binds a LinearLayout holding a RecyclerView. mapBindings fills two slots, the root at 0 and the
 * languages_list view at 1. The private constructor passes the list to the base class, registers
 * itself on the root, and sets the dirty flag so one pass is scheduled.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.game.guesswho.R;

public class LanguagesBinding extends LanguagesBindingBase {
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.languages_list, 1);
  }

  public long mDirtyFlags = -1L;

  public LanguagesBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // The 2 is the array length: the root plus the one id-mapped view.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sViewsWithIds));
  }
  private LanguagesBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.recyclerview.widget.RecyclerView) bindings[1]
        );
    ((android.widget.LinearLayout) bindings[0]).setTag(null);
    // Lets DataBindingUtil.getBinding(root) return this instance.
    root.setTag(R.id.dataBinding, this);
    // With no bound values, 0x1 is the only bit and executeBindings() just clears it.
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
