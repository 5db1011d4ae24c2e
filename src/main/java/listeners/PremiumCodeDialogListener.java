/*
 * Handles the positive button of the premium-code dialog that SwitchClickListener builds.
 * Exact-match input stores true under "PREMIUM_NAME" in PremiumPrefs' preferences and shows a
 * confirmation toast. Any other input shows an error toast and changes nothing.
 */
package listeners;

import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.widget.EditText;
import android.widget.Toast;

import app.core.PremiumPrefs;

import com.game.guesswho.ui.activity.MainActivity;
import com.game.guesswho.util.BaseActivity;

public final class PremiumCodeDialogListener implements DialogInterface.OnClickListener {
    public final EditText input;
    public final MainActivity.ChooseQuestionsFragment fragment;

    public PremiumCodeDialogListener(EditText editText, MainActivity.ChooseQuestionsFragment chooseQuestionsFragment) {
        this.input = editText;
        this.fragment = chooseQuestionsFragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // The comparison is exact and case-sensitive with no trimming, so extra spaces or
        // different casing count as wrong.
        if (this.input.getText().toString().equals("no_ads_20")) {
            BaseActivity activity = this.fragment.getHostActivity();
            PremiumPrefs premium = activity.myPremium;
            SharedPreferences.Editor editor = premium.getPrefs().edit();
            editor.putBoolean("PREMIUM_NAME", true);
            // apply() updates the in-memory preferences at once and writes to disk in the
            // background.
            editor.apply();
            // Duration 1 equals Toast.LENGTH_LONG.
            Toast.makeText(this.fragment.requireContext(), "Premium has been activated", 1).show();
        } else {
            Toast.makeText(this.fragment.requireContext(), "Wrong code", 1).show();
        }
    }
}
