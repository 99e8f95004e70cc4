package dashboard;

import android.util.Log;

import com.pritador.project.sm.ui.home.HomeFragment;

import ga.n_2;

import ga.b;
import ga.d_2;

import org.json.JSONObject;

import util.Validator;

public class EmployeeInfoCallback implements d_2<String> {

    public final HomeFragment fragment;
    public final String value;

    public EmployeeInfoCallback(HomeFragment fragment, String value) {
        this.fragment = fragment;
        this.value = value;
    }

    @Override
    public void b(b<String> call, n_2<String> response) {
        if (!response.b()) return;

        try {
            JSONObject responseObject = new JSONObject(response.b);
            Log.i("onSuccess cancel", responseObject.toString());
            fragment.walletBalanceText.setText("0.0");

            if (!Validator.isValid(value)) return;

            fragment.apiService.getWalletBalance(value).D(new HomeResponseCallback(fragment));

        } catch (Exception e) {

            e.printStackTrace();
        }
    }

    @Override
    public void a(b<String> call, Throwable t) {
        t.printStackTrace();
    }
}
