/*
 * Runs a dialog that reads an OTP from an incoming SMS through the SMS User Consent API. Opening
 * the view starts the consent request. The consent result arrives in G, which pulls a digit run of
 * exactly otpLength from the message and shows it. A countdown of timeoutSeconds then submits the
 * OTP to the page's handleOTP script, unless the dialog was dismissed first. The receiver in
 * smsReceiver is registered in F and unregistered in both d0 and onDismiss. Each unregister
 * tolerates the other having run already. The host must be a CFPaymentActivity, because onFinish
 * casts it.
 */
package checkout.ui;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cashfree.pg.ui.web_checkout.CFPaymentActivity;
import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.pritador.game.ten.R;

import analytics.AnalyticsEvent;
import dialog.BaseDialogFragment;
import host.HostActivity;
import logging.EventLogger;
import sms.SmsRetrieverHandle;
import sms.SmsRetrieverImpl;

import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class OtpFragment extends BaseDialogFragment {

    public enum OtpState {WAITING_SMS, TIMED_OUT, SMS_RECEIVED}

    /**
     * Digit count the OTP regex requires.
     */
    public final int otpLength;
    /**
     * Seconds the filled OTP is shown before being submitted automatically.
     */
    public final int timeoutSeconds;
    /**
     * Checked by each timer tick and by onFinish. Once true, the countdown text stops updating and
     * the OTP is never submitted.
     */
    public boolean cancelled;
    public String otp;
    public TextView otpView, notificationView, topLabelView;
    public EventLogger eventLogger;
    public View loader;
    public SmsRetrieverHandle smsReceiver;
    public OtpHost host;

    public OtpFragment(int otpLength, int timeoutSeconds) {
        this.otpLength = otpLength;
        this.timeoutSeconds = timeoutSeconds;
    }

    @Override
    public void F(Bundle savedInstanceState) {
        super.F(savedInstanceState);
        SmsRetrieverHandle receiver = this.smsReceiver;
        Context con = h();
        IntentFilter filter = new IntentFilter("com.google.android.gms.auth.api.phone.SMS_RETRIEVED");
        // Registers the receiver object held by the SmsRetrieverImpl that O creates, for the
        // consent API's SMS_RETRIEVED broadcast.
        con.registerReceiver(((SmsRetrieverImpl) receiver).receiver, filter);
    }

    @Override
    public void d0() {
        super.d0();
        try {
            SmsRetrieverHandle rec = this.smsReceiver;
            Context con = this.h();
            SmsRetrieverImpl impl = (SmsRetrieverImpl) rec;
            try {
                // Failures are swallowed because onDismiss may already have unregistered the same
                // receiver.
                con.unregisterReceiver(impl.receiver);
            } catch (Exception ignored) {
                // the receiver may already be unregistered
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void G(int requestCode, int resultCode, Intent data) {
        // result of the SMS user consent prompt
        if (requestCode == 1021) {
            if (resultCode == Activity.RESULT_OK) {
                HostActivity con = h();
                // The consent request is started again, so a later SMS can also be offered.
                SmsRetriever.getClient(con).startSmsUserConsent(null);
                int otpLen = this.otpLength;
                Bundle extras = data.getExtras();
                String message = extras.getString("com.google.android.gms.auth.api.phone.EXTRA_SMS_MESSAGE");
                // With otpLength 6 the pattern is \b\d{6}\b. In "Your OTP is 482913." it matches
                // 482913. The word boundaries stop it from taking six digits out of a longer
                // number such as 12345678. Only the first match is used.
                Matcher matcher = Pattern.compile("\\b\\d{" + otpLen + "}\\b").matcher(message);
                String otp;
                if (matcher.find()) {
                    otp = message.substring(matcher.start(), matcher.end());
                } else {
                    otp = "";
                }
                this.otp = otp;
                // With no match, otp stays empty and the screen keeps waiting.
                if (!this.otp.isEmpty()) {
                    this.cancelled = false;
                    this.showState(OtpState.SMS_RECEIVED);
                }
            }
        }
    }

    @Override
    public void L(Bundle savedInstanceState) {
        super.L(savedInstanceState);
    }

    @Override
    public View O(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_cf_otp, container, false);
        this.otpView = view.findViewById(R.id.otpET);
        this.notificationView = view.findViewById(R.id.notifTV);
        this.topLabelView = view.findViewById(R.id.topLabel);
        this.loader = view.findViewById(R.id.loader);
        this.smsReceiver = new SmsRetrieverImpl();
        // Start in the waiting state, which also starts the consent request.
        this.showState(OtpState.WAITING_SMS);
        return view;
    }

    public final void showState(OtpState s) {
        switch (s) {
            case WAITING_SMS:
                eventLogger.log(AnalyticsEvent.OTP_UI_SHOWN, this.toString(), null);
                notificationView.setText(Html.fromHtml("Please click on <b>Allow</b> when prompted to share the OTP."));
                new SmsRetrieverImpl.SmsConsentHelper();
                // A null sender means SMS from any sender can be offered for consent.
                SmsRetriever.getClient(h()).startSmsUserConsent(null);
                break;
            case TIMED_OUT:
                // TIMED_OUT changes nothing on screen.
                break;
            case SMS_RECEIVED:
                eventLogger.log(AnalyticsEvent.OTP_RECEIVED, this.toString(), null);
                topLabelView.setText("OTP RECEIVED");
                otpView.setText(this.otp);
                // INVISIBLE hides the loader but keeps its layout space.
                loader.setVisibility(View.INVISIBLE);
                // Counts down timeoutSeconds * 1000 ms, ticking every 1000 ms. For example, 10
                // seconds gives 10000 ms.
                CountDownTimer timer = new CountDownTimer(timeoutSeconds * 1000, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        if (!cancelled) {
                            try {
                                // toSeconds truncates, so 4999 ms remaining is shown as 4 secs.
                                notificationView.setText(
                                        String.format(
                                                "Auto filling OTP in %s secs.",
                                                TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished)
                                        )
                                );
                            } catch (NullPointerException e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onFinish() {
                        // The OTP is submitted only if the dialog was not dismissed while
                        // counting. otp holds only matched digits, so it fits inside the
                        // single-quoted script argument.
                        if (!cancelled) {
                            CFPaymentActivity activity = (CFPaymentActivity) host;
                            activity.hideActionUI();
                            activity.D.evaluateJavascript("handleOTP('" + otp + "')", null);
                            eventLogger.log(AnalyticsEvent.OTP_UI_SUBMITTED, this.toString(), null);
                        }
                    }
                };
                timer.start();
                break;
            default:
                throw new IllegalStateException("Unexpected value: " + s);
        }
    }

    public interface OtpHost {
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (!dismissed) {
            dismissInternal(true, true);
        }
        // Setting cancelled lets a running countdown continue but stops its text updates and its
        // submission.
        this.cancelled = true;
        Context con = this.h();
        SmsRetrieverImpl impl = (SmsRetrieverImpl) this.smsReceiver;
        try {
            // Failures are ignored because d0 may have unregistered the receiver already.
            con.unregisterReceiver(impl.receiver);
        } catch (Exception ignored) {
            // the receiver may already be unregistered
        }
        // The cancelled event is logged on every dismiss.
        eventLogger.log(AnalyticsEvent.OTP_UI_CANCELLED, this.toString(), null);
    }
}
