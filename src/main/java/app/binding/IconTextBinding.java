/*
 * Binds a LinearLayout row with an icon and a label. Slot 2, from the icon id, becomes iconView,
 * and slot 1 is the tagged label TextView. setLabel() stores the text, sets a dirty bit and
 * requests a rebind. executeBindings() copies and clears the flags under the lock, then writes the
 * label outside it when the mask matches.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.unity3d.ads.R;

public class IconTextBinding extends IconTextBindingBase {
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.icon, 2);
  }
  @NonNull
  public final TextView labelView;

  public long mDirtyFlags = -1L;

  public IconTextBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sViewsWithIds));
  }
  private IconTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[2]
        , (android.widget.LinearLayout) bindings[0]
        );
    this.labelView = (android.widget.TextView) bindings[1];
    this.labelView.setTag(null);
    this.rootLayout.setTag(null);
    root.setTag(com.game.guesswho.R.id.dataBinding, this);
    // setLabel sets 0x1 and 0x2 forces the first write; the 0x3 mask in executeBindings() matches
    // either.
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Read after the lock is released, so a label set after the snapshot is still the one written.
    java.lang.String label = this.label;
    long dirtyFlagsAny = dirtyFlags & 0x3L;
    if (dirtyFlagsAny != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelView, label);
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

  @Override
  public void setLabel(@Nullable String label) {
    this.label = label;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Notifies observers before scheduling the pass. Several setters before that pass lead to a
    // single write.
    notifyPropertyChanged(7);
    super.requestRebind();
  }
}
