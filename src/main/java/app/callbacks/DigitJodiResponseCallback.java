/*
 * Hands the reply to games-patti (the game's numbers by digit) to ActivityDigitBasedJodi.onPattiResponse,
 * which keeps them in the screen's store.
 */
package app.callbacks;

import com.pritador.project.sm.ActivityDigitBasedJodi;

public class DigitJodiResponseCallback extends ReplyCallback {
    public final ActivityDigitBasedJodi activity;

    public DigitJodiResponseCallback(ActivityDigitBasedJodi activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    protected void onReply(String body) {
        ActivityDigitBasedJodi.onPattiResponse(activity, body);
    }
}
