/*
 * Binds a ConstraintLayout screen with a banner, a title TextView, two ImageViews and a questions
 * RecyclerView. mapBindings fills seven slots, with the root at 0 and the six mapped ids at 1 to
 * 6. The private constructor casts each slot to its view type, passes them to the base class and
 * tags the root with this binding.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.game.guesswho.R;

public class QuestionsBinding extends QuestionsBindingBase {
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.appodealBannerView, 1);
    sViewsWithIds.put(R.id.constraintLayout, 2);
    sViewsWithIds.put(R.id.app_name, 3);
    sViewsWithIds.put(R.id.main_flag, 4);
    sViewsWithIds.put(R.id.rate, 5);
    sViewsWithIds.put(R.id.questionsRecyclerView, 6);
  }

  public long mDirtyFlags = -1L;

  public QuestionsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // The 7 is the array length: the root plus the six ids in sViewsWithIds.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sViewsWithIds));
  }
  private QuestionsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[3]
        , (com.appodeal.ads.BannerView) bindings[1]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
        , (android.widget.ImageView) bindings[4]
        , (androidx.recyclerview.widget.RecyclerView) bindings[6]
        , (android.widget.ImageView) bindings[5]
        );
    ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
    // Stores the binding on its root so it can be looked up from that view.
    root.setTag(R.id.dataBinding, this);
    // No value is bound in this layout, so 0x1 is the only flag bit and executeBindings() just
    // clears it.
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
