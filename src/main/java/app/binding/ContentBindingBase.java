/*
 * Base for the content binding. It stores the root LinearLayout as contentLayout, and its
 * inflate() builds the binding from the activity_game layout without a parent view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

public abstract class ContentBindingBase extends ViewDataBinding {
  public static final int NO_ID = 0;

  @NonNull
  public final LinearLayout contentLayout;

  public ContentBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
                               @NonNull final FragmentContainerView contentParam,
      @NonNull final LinearLayout contentLayoutParam) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayoutParam;
  }

  @NonNull
  public static ContentBindingBase inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToParent false returns an unattached root for the caller to add.
    // The generic result is cast to ContentBindingBase, so the layout must produce a binding of
    // this type.
    return DataBindingUtil.inflate(inflater, com.game.guesswho.R.layout.activity_game, null, false);
  }
}
