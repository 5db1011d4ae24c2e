/*
 * Base for the flag item binding. It holds the bindable label and progress values that the
 * subclass writes to its TextViews, keeps the root ConstraintLayout as flagLayout, and offers
 * inflate() for the fragment_game layout. The ImageView and TextView constructor arguments are not
 * stored.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class FlagItemBindingBase extends ViewDataBinding {
  public static final int NO_ID = 0;

  @Bindable
  public String firstLabel;

  @NonNull
  public final ConstraintLayout flagLayout;

  @Bindable
  public String secondLabel;

  /** Seconds of the intro gone by; 0 shows nothing. */
  @Bindable
  protected float progress;

  public FlagItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
                                @NonNull final ConstraintLayout flagLayoutParam,
      @NonNull final ImageView imageViewParam, @NonNull final TextView secondTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flagLayout = flagLayoutParam;
  }

  public abstract void setFirstLabel(@Nullable String firstLabel);

  public abstract void setSecondLabel(@Nullable String secondLabel);

  public float getProgress() {
    return progress;
  }

  public abstract void setProgress(float progress);

  @NonNull
  public static FlagItemBindingBase inflate(@NonNull LayoutInflater inflater) {
    // The null parent leaves the root unattached, and the generic result is cast to
    // FlagItemBindingBase.
    return DataBindingUtil.inflate(inflater, com.game.guesswho.R.layout.fragment_game, null, false);
  }
}
