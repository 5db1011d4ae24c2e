/*
 * Base for the questions screen binding. It keeps the app name TextView, the banner view, the main
 * flag and rate ImageViews, and the questions RecyclerView as public final fields. The
 * ConstraintLayout passed as appName, from slot 2, is not stored.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.appodeal.ads.BannerView;

public abstract class QuestionsBindingBase extends ViewDataBinding {
  public static final int NO_ID = 0;

  /**
   * Filled from slot 3, the app_name id.
   */
  @NonNull
  public final TextView appNameView;

  @NonNull
  public final BannerView bannerView;

  @NonNull
  public final ImageView mainFlagView;

  @NonNull
  public final RecyclerView questionsList;

  /**
   * Slot 5, the rate id; mainFlagView is slot 4, the main_flag id.
   */
  @NonNull
  public final ImageView rateView;

  public QuestionsBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
                                 @NonNull final TextView appNameParam,
      @NonNull final BannerView bannerViewParam, @NonNull final ConstraintLayout appName,
      @NonNull final ImageView mainFlagParam, @NonNull final RecyclerView questionsListParam,
      @NonNull final ImageView rateParam) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appNameView = appNameParam;
    this.bannerView = bannerViewParam;
    this.mainFlagView = mainFlagParam;
    this.questionsList = questionsListParam;
    this.rateView = rateParam;
  }
}
