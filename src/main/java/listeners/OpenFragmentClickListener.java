/*
 * On click, shows a new LanguageFragment through the host activity of the ChooseQuestionsFragment,
 * passing true to showFragment as the other fragment switches here do.
 */
package listeners;

import android.view.View;

import com.game.guesswho.ui.activity.MainActivity;

public final class OpenFragmentClickListener implements View.OnClickListener {
    public final MainActivity.ChooseQuestionsFragment fragment;

    public OpenFragmentClickListener(MainActivity.ChooseQuestionsFragment chooseQuestionsFragment) {
        this.fragment = chooseQuestionsFragment;
    }

    @Override
    public final void onClick(View view) {
        MainActivity activity = this.fragment.getHostActivity();
        MainActivity.LanguageFragment settingsFragment = new MainActivity.LanguageFragment();
        activity.showFragment(settingsFragment, true);
    }
}
