/*
 * Base for the card list binding. Of the five views passed in, it keeps only two as public fields:
 * the TextView from slot 2 as titleView and the RecyclerView from slot 5 as listView.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class CardListBindingBase extends ViewDataBinding {
  public static final int NO_ID = 0;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final RecyclerView listView;

  public CardListBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
                                @NonNull final CardView cardViewParam,
      @NonNull final android.widget.LinearLayout linearLayoutParam,
      @NonNull final TextView title, @NonNull final RecyclerView recyclerViewAdsParam,
      @NonNull final TextView textView2Param) {
    // The subclass passes zero local fields, so no observable values are tracked.
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = title;
    this.listView = recyclerViewAdsParam;
  }
}
