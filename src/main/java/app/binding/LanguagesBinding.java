package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.e_2;

import com.game.guesswho.R;

public class LanguagesBinding extends LanguagesBindingBase {
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // The list sits in slot 1 and the root LinearLayout in slot 0, so two slots are requested
    // below.
    sViewsWithIds.put(R.id.languages_list, 1);
  }

  public long mDirtyFlags = -1L;

  public LanguagesBinding(@NonNull e_2 bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.k(bindingComponent, root, 2, sViewsWithIds));
  }
  private LanguagesBinding(e_2 bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.recyclerview.widget.RecyclerView) bindings[1]
        );
    ((android.widget.LinearLayout) bindings[0]).setTag(null);
    root.setTag(R.id.dataBinding, this);
    // With no bound values, 0x1 is the only bit and e() just clears it.
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    m();
  }

  @Override
  public void e() {
    synchronized(this) {
      mDirtyFlags = 0;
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
}
