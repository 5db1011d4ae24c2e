/*
 * Binds three text labels in a ConstraintLayout. Each setter stores its string, sets its own bit
 * (title 0x1, caption 0x2, subtitle 0x4) and requests a rebind. executeBindings() then writes only
 * the TextViews whose mask matches. Slots 1 to 3 are the tagged labels, and slots 4 and 5 come
 * from the ids mapped below and go to the base class.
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

public class LabelsBinding extends LabelsBindingBase {
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.textView3, 4);
    sViewsWithIds.put(com.applovin.sdk.R.id.home, 5);
  }
  @NonNull
  public final TextView captionView;
  @NonNull
  public final TextView subtitleView;
  @NonNull
  public final TextView titleView;

  public long mDirtyFlags = -1L;

  public LabelsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sViewsWithIds));
  }
  private LabelsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[4]
        );
    ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
    // Slots 1 to 3 are not in sViewsWithIds; mapBindings finds them by their layout tags, which
    // are cleared right after.
    this.captionView = (android.widget.TextView) bindings[1];
    this.captionView.setTag(null);
    this.subtitleView = (android.widget.TextView) bindings[2];
    this.subtitleView.setTag(null);
    this.titleView = (android.widget.TextView) bindings[3];
    this.titleView.setTag(null);
    root.setTag(R.id.dataBinding, this);
    synchronized(this) {
        // 0x8 is in all three masks below (0x9, 0xa, 0xc), so the first pass writes every label,
        // even a null one.
        mDirtyFlags = 0x8L;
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
    // The values are read after the lock, so each write uses the field's current value.
    java.lang.String title = this.title;
    java.lang.String caption = this.caption;
    java.lang.String subtitle = this.subtitle;
    // Example: setTitle then setSubtitle leaves 0x5. Then 0x5 & 0x9 writes the title and 0x5 & 0xc
    // writes the subtitle, while 0x5 & 0xa = 0 leaves the caption untouched.
    long dirtyFlagsAny = dirtyFlags & 0x9L;
    long dirtyFlagsAny1 = dirtyFlags & 0xcL;
    if ((dirtyFlags & 0xaL) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.captionView, caption);
    }
    if (dirtyFlagsAny1 != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, subtitle);
    }
    if (dirtyFlagsAny != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, title);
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
  public void setCaption(@Nullable String caption) {
    this.caption = caption;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  public void setTitle(@Nullable String title) {
    this.title = title;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(2);
    super.requestRebind();
  }

  @Override
  public void setSubtitle(@Nullable String subtitle) {
    this.subtitle = subtitle;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(5);
    super.requestRebind();
  }
}
