/*
 * Hands the reply to jodi-date (the dates a jodi can be bid for) to ActivityDigitBasedJodi.onDatesResponse,
 * which fills the date spinner.
 */
package app.callbacks;

import com.pritador.project.sm.ActivityDigitBasedJodi;

public class DigitJodiCallback extends ReplyCallback {
    public final ActivityDigitBasedJodi activity;

    public DigitJodiCallback(ActivityDigitBasedJodi activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    protected void onReply(String body) {
        ActivityDigitBasedJodi.onDatesResponse(activity, body);
    }
}
