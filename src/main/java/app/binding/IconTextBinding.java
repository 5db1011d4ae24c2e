package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.e_2;

import com.unity3d.ads.R;

public class IconTextBinding extends IconTextBindingBase {
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // R here is a library's resource class and supplies the icon id; the tag key below names the
    // app's R in full. Slot 1, the label, is not mapped.
    sViewsWithIds.put(R.id.icon, 2);
  }
  @NonNull
  public final TextView labelView;

  public long mDirtyFlags = -1L;

  public IconTextBinding(@NonNull e_2 bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.k(bindingComponent, root, 3, sViewsWithIds));
  }
  private IconTextBinding(e_2 bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[2]
        , (android.widget.LinearLayout) bindings[0]
        );
    this.labelView = (android.widget.TextView) bindings[1];
    this.labelView.setTag(null);
    this.rootLayout.setTag(null);
    root.setTag(com.game.guesswho.R.id.dataBinding, this);
    // setLabel sets 0x1 and 0x2 forces the first write; the 0x3 mask in e() matches either.
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    m();
  }

  @Override
  public void e() {
    long dirtyFlags = 0;
    // Copying and clearing under the lock keeps a late setter's bit for the next pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String label = this.label;
    long dirtyFlagsAny = dirtyFlags & 0x3L;
    if (dirtyFlagsAny != 0) {
      adapters.TiltHandler.setText(this.labelView, label);
    }
  }

  @Override
  public boolean g() {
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
    c(7);
    super.m();
  }
}
