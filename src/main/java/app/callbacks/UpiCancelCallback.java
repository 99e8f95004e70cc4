package app.callbacks;

import com.pritador.game.ten.R;
import com.pritador.project.sm.OurUpiActivity;

import helpers.Helpers;

public class UpiCancelCallback implements retrofit2.Callback<String> {

    public final OurUpiActivity activity;

    public UpiCancelCallback(OurUpiActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(retrofit2.Call<String> call, retrofit2.Response<String> response) {
        this.activity.loader.dismiss();

        if (response.isSuccessful()) {
            n5.b al = new n5.b(this.activity);
            al.a_4.n = false;
            al.a_4.d = activity.getResources().getDrawable(R.drawable.ic_warning_20);
            al.a_4.e = "Deposit";
            al.a_4.g = "Your transaction is cancelled";
            al.a_4.h = "Ok";
            al.a_4.i = new UpiOkListener(UpiCancelCallback.this);
            al.a().show();
        }
    }

    @Override
    public void onFailure(retrofit2.Call<String> call, Throwable t) {
        Helpers.logError(t, Helpers.stringBuilder("onFailure "), "OurUpiActivity");
    }
}
