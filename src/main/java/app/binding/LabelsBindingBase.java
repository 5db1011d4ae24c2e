/*
 * Base for the three-label binding. It declares the bindable caption, subtitle and title strings
 * and their abstract setters, keeps the TextView with the home id as labelView, and drops the
 * textView3 one. It also offers inflate() for the fragment_results layout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class LabelsBindingBase extends ViewDataBinding {
  public static final int NO_ID = 0;

  @Bindable
  public String caption;

  @NonNull
  public final TextView labelView;

  @Bindable
  public String subtitle;

  @Bindable
  public String title;

  public LabelsBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
                              @NonNull final TextView home,
      @NonNull final TextView textView3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.labelView = home;
  }

  public abstract void setCaption(@Nullable String caption);

  public abstract void setTitle(@Nullable String title);

  public abstract void setSubtitle(@Nullable String subtitle);

  @NonNull
  public static LabelsBindingBase inflate(@NonNull LayoutInflater inflater) {
    // Null parent and attachToParent false return the root unattached. The generic result is cast
    // to LabelsBindingBase.
    return DataBindingUtil.inflate(inflater, com.game.guesswho.R.layout.fragment_results, null, false);
  }
}
