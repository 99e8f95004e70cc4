/*
 * Drives the OTP resend countdown on OtpVerfications. Each tick writes the remaining seconds into
 * timerText. On finish, timerText is hidden, and resendText is enabled and recoloured.
 */
package app.callbacks;

import android.graphics.Color;
import android.os.CountDownTimer;
import android.view.View;

import com.pritador.project.sm.OtpVerfications;

public class OtpCountDownTimer extends CountDownTimer {
    public final OtpVerfications verifications;

    public OtpCountDownTimer(OtpVerfications verifications, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.verifications = verifications;
    }

    public void onFinish() {
        verifications.timerText.setVisibility(View.GONE);
        verifications.resendText.setEnabled(true);
        verifications.resendText.setTextColor(Color.parseColor("#007F7F"));
    }

    public void onTick(long millisUntilFinished) {
        // The seconds are truncated integer division, so 45,500 ms shows "00:45 sec" and 9,999 ms
        // shows "00:9 sec". Values of 60,000 ms or more show "00:60 sec" and up.
        String timer = "00:" + (millisUntilFinished / (long)1000) + " sec";
        verifications.timerText.setText(timer);
    }
}
