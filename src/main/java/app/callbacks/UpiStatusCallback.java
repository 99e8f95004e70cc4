package app.callbacks;

import com.pritador.game.ten.R;
import com.pritador.project.sm.OurUpiActivity;

import helpers.Helpers;

public class UpiStatusCallback implements retrofit2.Callback<String> {

    public final OurUpiActivity activity;
    public final String status;

    public UpiStatusCallback(OurUpiActivity activity, String status) {
        this.activity = activity;
        this.status = status;
    }

    @Override
    public void onResponse(retrofit2.Call<String> call, retrofit2.Response<String> response) {
        activity.loader.dismiss();

        if (response.isSuccessful()) {

            try {

                String msg = "Transaction status";

                if (status.equals(x8.d_2.SUCCESS.name()))
                    msg = "Your transaction is successful";
                else if (status.equals(x8.d_2.FAILURE.name()))
                    msg = "Your transaction is failed";
                else if (status.equals(x8.d_2.SUBMITTED.name()))
                    msg = "Your transaction is pending";
                else if(status.equals("Cancel"))
                    msg = "Your transaction is cancelled";

                n5.b al = new n5.b(activity);
                al.a_4.n = false;
                al.a_4.d = activity.getResources().getDrawable(R.drawable.ic_warning_20);
                al.a_4.e = "Deposit";
                al.a_4.g = msg;
                al.a_4.h = "Ok";
                al.a_4.i = new UpiStatusOkListener(UpiStatusCallback.this);
                al.a().show();

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onFailure(retrofit2.Call<String> call, Throwable t) {
        Helpers.logError(t, Helpers.stringBuilder("onFailure "), "OurUpiActivity");
    }
}
