/*
 * On click, opens this game's store page with an ACTION_VIEW intent started from the host activity
 * of the ChooseQuestionsFragment. No other state is touched.
 */
package listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.game.guesswho.ui.activity.MainActivity;

public final class RateAppClickListener implements View.OnClickListener {
    public final MainActivity.ChooseQuestionsFragment fragment;

    public RateAppClickListener(MainActivity.ChooseQuestionsFragment chooseQuestionsFragment) {
        this.fragment = chooseQuestionsFragment;
    }

    @Override
    public final void onClick(View view) {
        Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=com.game.guesswho");
        this.fragment.getHostActivity().startActivity(new Intent("android.intent.action.VIEW", uri));
    }
}
