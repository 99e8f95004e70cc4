/*
 * Shows the reply to bazar-days (the days the bazar of PlayGames runs) in its daysText; an error reply shows its "message".
 */
package app.callbacks;

import com.pritador.project.sm.PlayGames;

import org.json.JSONObject;

public class PlayGamesBazarCallback extends ReplyCallback {
    public final PlayGames activity;

    public PlayGamesBazarCallback(PlayGames activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    protected void onReply(String body) throws Exception {
        JSONObject days = new JSONObject(body);
        if (days.optString("Code").equals("200")) {
            activity.daysText.setText(days.optString("data"));
        }
    }
}
