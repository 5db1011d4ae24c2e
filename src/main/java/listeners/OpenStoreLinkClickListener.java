/*
 * Dispatches a click by switching_field. Mode 0 maps the clicked row of a ReadyForGameFragment to
 * a store-page address and opens it with an ACTION_VIEW intent from the host activity. Any other
 * mode passes target, argument and the view to n0_2.c.
 */
package listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.binding2.ListBindingAdapter;

import com.game.guesswho.ui.activity.MainActivity;
import com.my.target.j2_2;
import com.my.target.n0_2;

public final class OpenStoreLinkClickListener implements View.OnClickListener {
    // Selects which handler onClick runs for target and argument.
    public final int switching_field;
    public final Object target;
    public final Object argument;

    public OpenStoreLinkClickListener(Object obj, Object obj2, int i) {
        this.switching_field = i;
        this.target = obj;
        this.argument = obj2;
    }

    @Override
    public final void onClick(View view) {
        switch (this.switching_field) {
            case 0: {
                MainActivity.ReadyForGameFragment fragment = (MainActivity.ReadyForGameFragment) this.target;
                RecyclerView.ViewHolder holder = (ListBindingAdapter.BindingViewHolder) this.argument;
                // Each list position opens the store page of another app.
                String s;
                // The position is read at click time. Rows 1 to 6 each get their own address, and
                // any other position, including 0, gets the default.
                switch (holder.getLayoutPosition()) {
                    case 1:
                        s = "https://play.google.com/store/apps/details?id=com.truthOrDare.truthortask";
                        break;
                    case 2:
                        s = "https://play.google.com/store/apps/details?id=com.drink.neverever";
                        break;
                    case 3:
                        s = "https://play.google.com/store/apps/details?id=com.game.guesswho";
                        break;
                    case 4:
                        s = "https://play.google.com/store/apps/details?id=com.game.howwellknowme";
                        break;
                    case 5:
                        s = "https://play.google.com/store/apps/details?id=com.drink.wheelgame";
                        break;
                    case 6:
                        s = "https://play.google.com/store/apps/details?id=com.game.wouldyourather";
                        break;
                    default:
                        s = "https://play.google.com/store/apps/details?id=com.ed.universe";
                        break;
                }
                // The address is fixed per row; nothing at runtime changes it.
                Uri uri = Uri.parse(s);
                // The system picks the app that handles the address; if none can, startActivity
                // throws ActivityNotFoundException.
                fragment.getHostActivity().startActivity(new Intent("android.intent.action.VIEW", uri));
                return;
            }
            default:
                n0_2.c((n0_2) this.target, (j2_2) this.argument, view);
                return;
        }
    }
}
