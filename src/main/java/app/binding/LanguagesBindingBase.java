/*
 * Base for the language list binding. It only holds the RecyclerView as listView for other code to
 * reach.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class LanguagesBindingBase extends ViewDataBinding {
  public static final int NO_ID = 0;

  @NonNull
  public final RecyclerView listView;

  public LanguagesBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
                                 @NonNull final RecyclerView listViewParam) {
    super(_bindingComponent, _root, _localFieldCount);
    this.listView = listViewParam;
  }
}
