/*
 * Mode 0 starts GameActivity from a ReadyForGameFragment. It carries the host activity's state and
 * selected time as the "state" and "timer" extras, then finishes the host activity. Any other mode
 * passes the target and view to d7_2.c.
 */
package listeners;

import android.content.Intent;
import android.view.View;

import com.game.guesswho.ui.activity.GameActivity;
import com.game.guesswho.ui.activity.MainActivity;
import com.my.target.d7_2;

public final class StartGameClickListener implements View.OnClickListener {
    // Selects which handler onClick runs for target.
    public final int switching_field;
    public final Object target;

    public StartGameClickListener(Object obj, int i) {
        this.switching_field = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        switch (this.switching_field) {
            case 0: {
                MainActivity.ReadyForGameFragment fragment = (MainActivity.ReadyForGameFragment) this.target;
                Intent intent = new Intent(fragment.requireContext(), GameActivity.class);
                // state holds the row position that ItemClickListener recorded when a list item
                // was chosen.
                intent.putExtra("state", fragment.getHostActivity().state);
                intent.putExtra("timer", fragment.getHostActivity().getSelectedTime());
                fragment.startActivity(intent);
                // The extras are read before finish, and the host is closed only after the game
                // activity has been started.
                fragment.getHostActivity().finish();
                return;
            }
            default:
                d7_2.c((d7_2) this.target, view);
                return;
        }
    }
}
