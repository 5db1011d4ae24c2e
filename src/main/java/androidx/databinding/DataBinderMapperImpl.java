/*
 * Picks the data binding class for an inflated layout. getDataBinder compares the layout's
 * resource id with each known layout in turn and builds that layout's binding around the root
 * view, passing the component along. The class holds no state and its constructor is private, so
 * the mapping is reached only through the static method.
 */
package androidx.databinding;

import android.view.View;

import app.binding.CardListBinding;
import app.binding.ContainerBinding;
import app.binding.ContentBinding;
import app.binding.FlagItemBinding;
import app.binding.IconLabelBinding;
import app.binding.IconTextBinding;
import app.binding.LabelsBinding;
import app.binding.LanguagesBinding;
import app.binding.QuestionsBinding;
import app.binding.SpinnerBinding;

import com.game.guesswho.R;

/**
 * The app's layout-to-binding mapping: each layout is bound by one binding class.
 */
public class DataBinderMapperImpl {
  private DataBinderMapperImpl() {
  }

  /**
   * The first matching id wins. For example, R.layout.fragment_results yields a LabelsBinding,
   * which GameRoundTest later reads back from the result screen's view tag.
   */
  public static ViewDataBinding getDataBinder(DataBindingComponent component, View root, int layoutId) {
    if (layoutId == R.layout.initial_view) return new ContainerBinding(component, root);
    if (layoutId == R.layout.activity_game) return new ContentBinding(component, root);
    if (layoutId == R.layout.fragment_language) return new LanguagesBinding(component, root);
    if (layoutId == R.layout.language_item) return new IconLabelBinding(component, root);
    if (layoutId == R.layout.fragment_choose_questions) return new QuestionsBinding(component, root);
    if (layoutId == R.layout.question_item) return new IconTextBinding(component, root);
    if (layoutId == R.layout.fragment_instruction) return new SpinnerBinding(component, root);
    if (layoutId == R.layout.fragment_ready_for_game) return new CardListBinding(component, root);
    if (layoutId == R.layout.fragment_game) return new FlagItemBinding(component, root);
    if (layoutId == R.layout.fragment_results) return new LabelsBinding(component, root);
    // An unknown id throws instead of returning null.
    throw new IllegalArgumentException("No binding for layout " + layoutId);
  }
}
