/*
 * Base for the icon-and-label binding. It keeps the icon ImageView and root ConstraintLayout and
 * declares the bindable label that the subclass writes to its TextView.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class IconLabelBindingBase extends ViewDataBinding {
  @NonNull
  public final ImageView iconView;

  @Bindable
  public String label;

  @NonNull
  public final ConstraintLayout rootLayout;

  public IconLabelBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
                                 @NonNull final ImageView flag,
      @NonNull final ConstraintLayout root) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = flag;
    this.rootLayout = root;
  }

  public abstract void setLabel(@Nullable String label);
}
