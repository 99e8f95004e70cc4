package app.callbacks;

import com.pritador.game.ten.R;
import com.pritador.project.sm.OurUpiActivity;

import helpers.Helpers;

public class UpiCancelCallback implements ga.d_2<String> {

    public final OurUpiActivity activity;

    public UpiCancelCallback(OurUpiActivity activity) {
        this.activity = activity;
    }

    @Override
    public void b(ga.b<String> call, ga.n_2<String> response) {
        this.activity.loader.a();

        if (response.b()) {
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
    public void a(ga.b<String> call, Throwable t) {
        Helpers.logError(t, Helpers.stringBuilder("onFailure "), "OurUpiActivity");
    }
}
