/*
 * Base for the icon-and-text binding. It keeps the icon ImageView and root LinearLayout and
 * declares the bindable label that the subclass shows in its TextView.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class IconTextBindingBase extends ViewDataBinding {
  @NonNull
  public final ImageView iconView;

  @Bindable
  public String label;

  @NonNull
  public final LinearLayout rootLayout;

  public IconTextBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
                                @NonNull final ImageView iconParam,
      @NonNull final LinearLayout rootParam) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconParam;
    this.rootLayout = rootParam;
  }

  public abstract void setLabel(@Nullable String label);
}
