/*
 * Completes OTP verification for OtpVerification. It updates the dialog message, calls
 * navigateAfterVerify when AppUtils.isValid accepts the mobile number and OTP, and then dismisses
 * the dialog.
 */
package app.callbacks;

import com.pritador.project.sm.OtpVerification;

import utils.AppUtils;

public class OtpVerifyRunnable implements Runnable {
    public final OtpVerification verification;
    public final String mobile;
    public final String otp;

    public OtpVerifyRunnable(OtpVerification verification, String mobile, String otp) {
        this.verification = verification;
        this.mobile = mobile;
        this.otp = otp;
    }

    @Override
    public void run() {
        this.verification.progressDialog.setMessage("Otp Validate successfully...");
        OtpVerification otpVerification = this.verification;
        String mobile = this.mobile;
        String otp = this.otp;
        if (AppUtils.isValid(mobile, otp)) {
            try {
                otpVerification.navigateAfterVerify(mobile, otp);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Reached whether the check failed or navigateAfterVerify threw, because exceptions are
        // caught above, so run always ends by dismissing the dialog.
        this.verification.progressDialog.dismiss();
    }
}
