/*
 * Binds a ConstraintLayout row with an icon and a label. Slot 2, from the flag id, goes to the
 * base as iconView, and slot 1 is the tagged label TextView. setLabel() stores the text, marks it
 * dirty and requests a rebind. executeBindings() then snapshots and clears the flags under the
 * lock and writes the label when the mask matches.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.game.guesswho.R;

public class IconLabelBinding extends IconLabelBindingBase {
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.flag, 2);
  }
  @NonNull
  public final TextView labelView;

  public long mDirtyFlags = -1L;

  public IconLabelBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sViewsWithIds));
  }
  private IconLabelBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[2]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        );
    this.rootLayout.setTag(null);
    this.labelView = (android.widget.TextView) bindings[1];
    this.labelView.setTag(null);
    root.setTag(R.id.dataBinding, this);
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
    // The field is read after the lock is released, so the pass writes the latest label even if it
    // changed after the snapshot.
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
    // Observers are told first. requestRebind then schedules one later pass, which also picks up
    // any other setters called before it runs.
    notifyPropertyChanged(3);
    super.requestRebind();
  }
}
