/*
 * Runnable that performs one task chosen by switching_field. Mode 0 marks a GameFragment as ready,
 * mode 3 passes target as a Context to x8_2.a, and the other modes pass target to a static method
 * on its own class. target is an Object, so each mode needs a target of the matching type or the
 * cast throws ClassCastException.
 */
package listeners;

import android.content.Context;

import com.game.guesswho.ui.activity.GameActivity;
import com.google.android.exoplayer2.analytics.AnalyticsCollector;
import com.my.target.g5_2;
import com.my.target.x8_2;
import com.my.tracker.obfuscated.m_2;

public final class SwitchRunnable implements Runnable {
    public final Object target;
    // Selects which task run performs for target.
    public final int switching_field;

    public SwitchRunnable(Object obj, int i) {
        this.switching_field = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        switch (this.switching_field) {
            case 0: {
                GameActivity.GameFragment fragment = (GameActivity.GameFragment) this.target;
                // The flag is set only when the runnable runs, so whoever schedules it decides
                // when the fragment becomes ready.
                fragment.ready = true;
                return;
            }
            case 1:
                // The target is passed unchanged to AnalyticsCollector.p.
                AnalyticsCollector.p((AnalyticsCollector) this.target);
                return;
            case 2:
                g5_2.a((g5_2) this.target);
                return;
            case 3:
                x8_2.a((Context) this.target);
                return;
            case 4:
                com.my.tracker.obfuscated.a_2.b((com.my.tracker.obfuscated.a_2) this.target);
                return;
            default:
                m_2.v((m_2) this.target);
                return;
        }
    }
}
