/*
 * Handles the reply to a deposit submission from PaymentDepositOptions, typed as ImageClass. When
 * response.isSuccessful() is true, it opens WalletsReport, finishes the deposit screen and shows the reply's
 * response text as a short Toast. Otherwise it shows the HTTP status message from response.message() as a long
 * Toast.
 */
package app.callbacks;

import android.content.Intent;
import android.widget.Toast;

import com.pritador.project.sm.PaymentDepositOptions;
import com.pritador.project.sm.WalletsReport;
import com.pritador.project.sm.pojo.ImageClass;

public class DepositCallback implements retrofit2.Callback<ImageClass> {

    public final PaymentDepositOptions depositActivity;

    public DepositCallback(PaymentDepositOptions depositActivity) {
        this.depositActivity = depositActivity;
    }

    @Override
    public void onResponse(retrofit2.Call<ImageClass> call, retrofit2.Response<ImageClass> response) {
        Toast toast;
        if (response.isSuccessful()) {
            ImageClass result = response.body();
            Intent walletsIntent = new Intent(depositActivity, WalletsReport.class);
            depositActivity.startActivity(walletsIntent);
            depositActivity.finish();
            toast = Toast.makeText(depositActivity, result.getResponse(), Toast.LENGTH_SHORT);
        } else {
            toast = Toast.makeText(depositActivity, response.message(), Toast.LENGTH_LONG);
        }
        toast.show();
    }

    /**
     * Call failures are ignored, and nothing is shown.
     */
    @Override
    public void onFailure(retrofit2.Call<ImageClass> call, Throwable t) {

    }
}
