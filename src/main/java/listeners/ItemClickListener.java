/*
 * Dispatches a click by switching_field. Mode 0 takes target as a ChooseQuestionsFragment and
 * argument as the clicked row, records the row's position and shows an InstructionFragment. Any
 * other mode passes target, argument and the view to l4.b.
 */
package listeners;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.binding2.ListBindingAdapter;

import com.game.guesswho.ui.activity.MainActivity;
import com.my.target.e2_2;
import com.my.target.l4;

public final class ItemClickListener implements View.OnClickListener {
    // Selects which handler onClick runs for target and argument.
    public final int switching_field;
    public final Object target;
    public final Object argument;

    public ItemClickListener(Object obj, Object obj2, int i) {
        this.switching_field = i;
        this.target = obj;
        this.argument = obj2;
    }

    @Override
    public final void onClick(View view) {
        switch (this.switching_field) {
            case 0: {
                // The casts throw ClassCastException if the mode and the objects don't match.
                MainActivity.ChooseQuestionsFragment fragment = (MainActivity.ChooseQuestionsFragment) this.target;
                RecyclerView.ViewHolder holder = (ListBindingAdapter.BindingViewHolder) this.argument;
                // This position becomes the host activity's state, which StartGameClickListener
                // later sends to GameActivity as the "state" extra.
                fragment.getHostActivity().state = holder.getLayoutPosition();
                fragment.getHostActivity().showFragment(new MainActivity.InstructionFragment(), true);
                return;
            }
            default:
                l4.b((l4) this.target, (e2_2) this.argument, view);
                return;
        }
    }
}
