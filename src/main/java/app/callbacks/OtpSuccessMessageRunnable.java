/*
 * Changes the OtpVerification progress dialog's message to report a successful OTP check, without
 * dismissing the dialog.
 */
package app.callbacks;

import com.pritador.project.sm.OtpVerification;

public class OtpSuccessMessageRunnable implements Runnable {
    public final OtpVerification verification;

    public OtpSuccessMessageRunnable(OtpVerification verification) {
        this.verification = verification;
    }

    @Override
    public void run() {
        verification.progressDialog.setMessage("Otp Validate successfully...");
    }
}
