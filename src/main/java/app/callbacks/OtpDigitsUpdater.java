/*
 * Copies the characters of verification.otpCode into the four one-character OTP fields, one per
 * field, then shows the screen's progressDialog. Fields beyond the code's length are left
 * untouched, and characters after the fourth are ignored.
 */
package app.callbacks;

import com.pritador.project.sm.OtpVerification;

public class OtpDigitsUpdater implements Runnable {
    public final OtpVerification verification;

    public OtpDigitsUpdater(OtpVerification verification) {
        this.verification = verification;
    }

    @Override
    public void run() {
        final OtpVerification verification = this.verification;
        // For example, an otpCode of 123 becomes "123" and fills only the first three fields.
        String otpAuto = String.valueOf(verification.otpCode);

        if (otpAuto.length()>=4) {
            verification.otpOneField.setText(String.valueOf(otpAuto.charAt(0)));
            verification.otpTwoField.setText(String.valueOf(otpAuto.charAt(1)));
            verification.otpThreeField.setText(String.valueOf(otpAuto.charAt(2)));
            verification.otpFourField.setText(String.valueOf(otpAuto.charAt(3)));
        } else if (otpAuto.length() == 3) {
            verification.otpOneField.setText(String.valueOf(otpAuto.charAt(0)));
            verification.otpTwoField.setText(String.valueOf(otpAuto.charAt(1)));
            verification.otpThreeField.setText(String.valueOf(otpAuto.charAt(2)));
        } else if (otpAuto.length() == 2) {
            verification.otpOneField.setText(String.valueOf(otpAuto.charAt(0)));
            verification.otpTwoField.setText(String.valueOf(otpAuto.charAt(1)));
        } else {
            // Reached for a one-character code; it is also the branch taken when the string is
            // empty.
            verification.otpOneField.setText(String.valueOf(otpAuto.charAt(0)));
        }
        verification.progressDialog.show();
    }
}
