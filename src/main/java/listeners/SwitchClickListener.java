/*
 * Dispatches a click by switching_field. Mode 0 calls the game fragment's controller, mode 1 opens
 * a premium-code dialog, and mode 2 may show an ad before moving to ReadyForGameFragment. Modes 3
 * to 6 and the default pass the target and view to static methods on the target's class. Each mode
 * needs a target of the type its case casts to, or the cast throws ClassCastException.
 */
package listeners;

import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;

import app.core.PremiumPrefs;

import com.appodeal.ads.Appodeal;
import com.game.guesswho.ui.activity.GameActivity;
import com.game.guesswho.ui.activity.MainActivity;
import com.game.guesswho.util.BaseActivity;
import com.my.target.f7_2;
import com.my.target.k7_2;
import com.my.target.l4;
import com.my.target.n0_2;
import com.my.target.y5;

public final class SwitchClickListener implements View.OnClickListener {
    // Selects which handler onClick runs for target.
    public final int switching_field;
    public final Object target;

    public SwitchClickListener(Object obj, int i) {
        this.switching_field = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        switch (this.switching_field) {
            case 0: {
                GameActivity.GameFragment fragment = (GameActivity.GameFragment) this.target;
                fragment.getController().handleClick(true);
                return;
            }
            case 1: {
                MainActivity.ChooseQuestionsFragment fragment = (MainActivity.ChooseQuestionsFragment) this.target;
                AlertDialog.Builder builder = new AlertDialog.Builder(fragment.requireContext());
                builder.setTitle("Turn on the premium version");
                EditText text = new EditText(fragment.requireContext());
                text.setHint("Code");
                // Input type 1 is InputType.TYPE_CLASS_TEXT, a plain single-line text field.
                text.setInputType(1);
                builder.setView(text);
                // The dialog listener keeps the EditText so it can read the code when the positive
                // button is pressed; Cancel reuses the shared CancelDialogListener.
                builder.setPositiveButton("Turn on", new PremiumCodeDialogListener(text, fragment));
                builder.setNegativeButton("Cancel", CancelDialogListener.INSTANCE);
                builder.show();
                return;
            }
            case 2: {
                MainActivity.InstructionFragment fragment = (MainActivity.InstructionFragment) this.target;
                BaseActivity activity = fragment.getHostActivity();
                PremiumPrefs premium = activity.myPremium;
                // Show an interstitial to non-premium users before moving on.
                if (!premium.isPremium() && Appodeal.isLoaded(3)) {
                    Appodeal.show(fragment.getHostActivity(), 3);
                }
                // The next fragment is shown whether or not an ad appeared.
                fragment.getHostActivity().showFragment(new MainActivity.ReadyForGameFragment(), true);
                return;
            }
            case 3:
                f7_2.a((f7_2) this.target, view);
                return;
            case 4:
                k7_2.a((k7_2) this.target, view);
                return;
            case 5:
                l4.a((l4) this.target, view);
                return;
            case 6:
                n0_2.d((n0_2) this.target, view);
                return;
            default:
                y5.a((y5) this.target, view);
                return;
        }
    }
}
