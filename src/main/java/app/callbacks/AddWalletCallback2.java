/*
 * Handles the reply to an add-wallet request made from ActivityAddWallet. On a successful reply it
 * opens WalletsReport, finishes the add-wallet screen and shows the server's response text in a
 * short Toast. An unsuccessful reply shows that same text in a long Toast. A transport failure
 * shows the exception message instead.
 */
package app.callbacks;

import android.content.Intent;
import android.widget.Toast;

import com.pritador.project.sm.ActivityAddWallet;
import com.pritador.project.sm.WalletsReport;
import com.pritador.project.sm.pojo.ImageClass;

import api.ApiCall;
import api.ApiCallback;
import api.ApiResponse;
import support.Helpers;

public class AddWalletCallback2 implements ApiCallback<ImageClass> {

    public final ActivityAddWallet walletActivity;


    public AddWalletCallback2(ActivityAddWallet walletActivity) {
        this.walletActivity = walletActivity;
    }

    @Override
    public void onResponse(ApiCall<ImageClass> call, ApiResponse<ImageClass> response) {
        System.out.println("dgdg" + response);
        Toast toast;
        if (response.isSuccessful()) {
            ImageClass body = response.body;
            System.out.println(Helpers.createBuilder("test").append(body.getCode()).toString());
            Intent intent = new Intent(walletActivity, WalletsReport.class);
            walletActivity.startActivity(intent);
            // startActivity runs before finish(), so the new screen is already queued when this
            // one leaves the back stack; the finished activity still serves as the Toast context
            // below.
            walletActivity.finish();
            toast=Toast.makeText(walletActivity, body.getResponse(), Toast.LENGTH_SHORT);
        } else {
            toast=Toast.makeText(walletActivity, response.body.getResponse(), Toast.LENGTH_LONG);
        }
        toast.show();
    }

    @Override
    public void onFailure(ApiCall<ImageClass> call, Throwable t) {
        System.out.println(t.getMessage());
        // Falls back to toString() when the throwable carries no message, so the Toast always has
        // some text to show.
        Toast.makeText(walletActivity, t.getMessage() != null ? t.getMessage() : t.toString(), Toast.LENGTH_LONG).show();
    }
}
