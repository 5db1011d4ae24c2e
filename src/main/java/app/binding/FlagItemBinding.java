/*
 * Binds an item layout with two labels and a progress count. Each setter stores its value, sets
 * its own dirty bit and requests a rebind. executeBindings() snapshots and clears the bits under
 * the lock, then writes only the TextViews whose mask matches. Slots 1 and 2 come from layout
 * tags, and slots 3 and 4 come from the ids mapped below.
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

public class FlagItemBinding extends FlagItemBindingBase {
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.textView, 3);
    sViewsWithIds.put(R.id.imageView, 4);
  }
  @NonNull
  public final TextView firstLabelView;
  @NonNull
  public final TextView secondLabelView;
  @NonNull
  public final TextView progressView;

  public long mDirtyFlags = -1L;

  public FlagItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sViewsWithIds));
  }
  private FlagItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.TextView) bindings[3]
        );
    this.flagLayout.setTag(null);
    this.firstLabelView = (android.widget.TextView) bindings[1];
    this.firstLabelView.setTag(null);
    this.secondLabelView = (android.widget.TextView) bindings[2];
    this.secondLabelView.setTag(null);
    // This is the same view, slot 3 from the textView id, that the base constructor received as
    // its third argument.
    this.progressView = (android.widget.TextView) bindings[3];
    root.setTag(R.id.dataBinding, this);
    // 0x1 marks secondLabel, 0x2 firstLabel and 0x8 progress; 0x4 makes the first pass write all.
    synchronized(this) {
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Taking and clearing the bits together under the lock means a setter called during the
      // writes below leaves a fresh bit for the next pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String secondLabel = this.secondLabel;
    java.lang.String firstLabel = this.firstLabel;
    long dirtyFlagsAny = dirtyFlags & 0x5L;
    // Example: setFirstLabel then setProgress leaves 0x2|0x8 = 0xa. This writes firstLabelView
    // (0xa & 0x6) and progressView (0xa & 0xc), but not secondLabelView, since 0xa & 0x5 = 0.
    if ((dirtyFlags & 0x6L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firstLabelView, firstLabel);
    }
    if (dirtyFlagsAny != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondLabelView, secondLabel);
    }
    // The value is shown cast to int, which drops the fraction toward zero, and exactly 0 clears
    // the text: 12.7f shows "12", -3.5f shows "-3" and 0f shows nothing.
    if ((dirtyFlags & 0xcL) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.progressView,
          progress == 0f ? null : String.valueOf((int) progress));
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
  public void setFirstLabel(@Nullable String firstLabel) {
    this.firstLabel = firstLabel;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(4);
    super.requestRebind();
  }

  @Override
  public void setSecondLabel(@Nullable String secondLabel) {
    this.secondLabel = secondLabel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(6);
    super.requestRebind();
  }

  @Override
  public void setProgress(float progress) {
    this.progress = progress;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(8);
    super.requestRebind();
  }
}
