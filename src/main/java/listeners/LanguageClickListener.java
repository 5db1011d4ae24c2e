/*
 * Handles a tap on a language row by saving the chosen language and then leaving the language
 * screen.
 */
package listeners;

import android.view.View;

import app.binding2.ListBindingAdapter;

import com.game.guesswho.ui.activity.MainActivity;

public final class LanguageClickListener implements View.OnClickListener {
    public final MainActivity.LanguageFragment fragment;
    public final ListBindingAdapter.BindingViewHolder holder;

    public LanguageClickListener(MainActivity.LanguageFragment languageFragment,
                                 ListBindingAdapter.BindingViewHolder bindingViewHolder) {
        this.fragment = languageFragment;
        this.holder = bindingViewHolder;
    }

    /**
     * Stores the code of the tapped row's language, marks the first visit as done and shows the
     * categories.
     */
    @Override
    public final void onClick(View view) {
        // The fragment must be attached to a MainActivity, or requireActivity or the cast throws.
        MainActivity activity = (MainActivity) this.fragment.requireActivity();
        // The row's position indexes getLanguages(). Both values are written in one asynchronous
        // apply before the next screen is shown.
        activity.preference.getPrefs().edit()
                .putString("Languages", activity.getLanguages().get(this.holder.getLayoutPosition()))
                .putBoolean("first_visit", true)
                .apply();
        activity.showFragment(null, false);
    }
}
