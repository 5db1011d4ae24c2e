/*
 * Binds a card layout whose five views are all found by id: mapBindings fills a six-slot array
 * with the root at slot 0 and each mapped id at its slot, and the private constructor casts slots
 * 1 to 5 and hands them to the base class. It then registers itself on the root and sets a dirty
 * bit, so a first pass is scheduled.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.game.guesswho.R;

public class CardListBinding extends CardListBindingBase {
  /**
   * Maps each layout id to its slot in the array that mapBindings fills. The casts in the private
   * constructor depend on these exact slot numbers.
   */
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.cardView, 1);
    sViewsWithIds.put(R.id.ready, 2);
    sViewsWithIds.put(R.id.linearLayout, 3);
    sViewsWithIds.put(R.id.textView2, 4);
    sViewsWithIds.put(R.id.recycler_view_ads, 5);
  }

  public long mDirtyFlags = -1L;

  public CardListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sViewsWithIds));
  }
  private CardListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.cardview.widget.CardView) bindings[1]
        , (android.widget.LinearLayout) bindings[3]
        , (android.widget.TextView) bindings[2]
        , (androidx.recyclerview.widget.RecyclerView) bindings[5]
        , (android.widget.TextView) bindings[4]
        );
    ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
    // Stores this binding on the root view so it can be found from that view again, as
    // DataBindingUtil.getBinding does.
    root.setTag(R.id.dataBinding, this);
    // Only flag bit; executeBindings() just clears it because nothing here is bound.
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
