/*
 * Posted on the Sign_Up screen's CaptchaImageView when its refresh button is tapped: draws a new
 * captcha code.
 */
package callbacks;

import com.pritador.project.sm.CaptchaImageView;

public class CaptchaRefresher implements Runnable {

    public final CaptchaImageView captchaImageView;

    public CaptchaRefresher(CaptchaImageView captchaImageView) {
        this.captchaImageView = captchaImageView;
    }

    @Override
    public void run() {
        captchaImageView.regenerate();
    }
}
