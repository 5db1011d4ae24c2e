/*
 * Base for the spinner screen binding. It keeps the TextView and the Spinner as fields and does
 * not store the ScrollView argument.
 */
package app.binding;

import android.view.View;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class SpinnerBindingBase extends ViewDataBinding {
  public static final int NO_ID = 0;

  /**
   * Filled from the view with the next id, slot 3.
   */
  @NonNull
  public final TextView titleView;

  @NonNull
  public final Spinner spinner;

  public SpinnerBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
                               @NonNull final TextView titleViewParam,
      @NonNull final ScrollView scrollView, @NonNull final Spinner spinnerParam) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleViewParam;
    this.spinner = spinnerParam;
  }
}
