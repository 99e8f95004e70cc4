/*
 * Handles the version check that SplashScreen sends. A successful non-null body goes to
 * SplashScreen.onVersionResponse, which reads the status and download link. Error replies show the
 * message field of the JSON read from the error body as a long Toast; call failures are printed.
 */
package app.callbacks;

import com.pritador.project.sm.SplashScreen;

public class SplashCallback extends ReplyCallback {
    public final SplashScreen splashScreen;

    public SplashCallback(SplashScreen splashScreen) {
        super(splashScreen);
        this.splashScreen = splashScreen;
    }

    @Override
    protected void onReply(String body) {
        SplashScreen.onVersionResponse(splashScreen, body);
    }
}
