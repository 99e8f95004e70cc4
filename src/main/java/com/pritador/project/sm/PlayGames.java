/*
 * Hub screen for one game market. The name, open and close times and the result come from Intent
 * extras and fill the header texts. loadPlayerData requests the wallet balance,
 * parseGameWalletResponse reads the JSON reply and updateWalletBalance shows and stores it. The
 * balance is loaded in onCreate when the saved employee id is not empty, again in every onResume,
 * and on demand through update. The bazar days are requested by game name and handled by
 * PlayGamesBazarCallback. Every game entry, whether a click listener or a public View method,
 * opens a bet screen with the same four extras: bid (the trimmed name text), open, close and a
 * fixed display name.
 */
package com.pritador.project.sm;

import android.content.SharedPreferences;
import network.ApiClient;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.LongSerializationPolicy;
import com.google.gson.internal.Excluder;
import com.pritador.game.ten.R;

import app.api.ApiService;
import app.callbacks.LoadingDialog;
import app.callbacks.PlayGamesBazarCallback;

import helpers.Helpers;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

import utils.AppUtils;

public class PlayGames extends AppCompatActivity {
    /**
     * Read from the "open" and "close" extras and forwarded unchanged to every bet screen.
     */
    public String openTime;
    public String closeTime;
    public String gameName;
    /**
     * Read from preferences once in onCreate and reused by onResume and update without rereading.
     */
    public String employeeId;
    public TextView gameNameText;
    public TextView walletText;
    public TextView closeText;
    public TextView openText;
    public TextView resultText;
    public TextView daysText;
    /**
     * These five tiles get click listeners in onCreate. The remaining game types are opened by the
     * public View-taking methods further down.
     */
    public LinearLayout redBracketLayout;
    public LinearLayout digitBasedJodiLayout;
    public LinearLayout spMotorLayout;
    public LinearLayout dpMotorLayout;
    public LinearLayout choicePannaLayout;
    public ApiService apiService;
    public LoadingDialog loadingDialog;

    /**
     * Same Code "200" check as the wallet screen: {"Code":"200","data":"75"} shows 75, any other
     * Code toasts message. A body that is not JSON is only printed, with no toast.
     */
    public static void parseGameWalletResponse(PlayGames playGames, String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            if (jsonObject.optString("Code").equals("200")) {
                String wallet = jsonObject.optString("data");
                System.out.println(wallet);
                playGames.updateWalletBalance(wallet);
                return;
            }
            Toast.makeText(playGames, "" + jsonObject.optString("message"), Toast.LENGTH_SHORT).show();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public final void loadPlayerData(String employeeId) {
        try{
            // onCreate has already shown the dialog before its first call here, so it is shown a
            // second time. The failure path and the start of onResponse both dismiss it.
            loadingDialog.dialog.show();
            // The anonymous Callback holds this activity, so the parsing and toasts below run
            // against this screen.
            apiService.getWalletBalance(employeeId).enqueue(new Callback<String>() {
                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    t.printStackTrace();
                    PlayGames.this.loadingDialog.dismiss();
                }

                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    // Only filled in the branch where the request succeeded but the body is null,
                    // from the parsed error body.
                    JSONObject error = null;
                    System.out.println(response);
                    // Dismissed before any branch, so every outcome below leaves the dialog
                    // closed.
                    PlayGames.this.loadingDialog.dismiss();
                    if (response.isSuccessful()) {
                        // A successful status with a null body: if an error body exists, its
                        // message field is toasted; otherwise the method returns silently.
                        if (response.body() == null) {
                            PlayGames.this.loadingDialog.dismiss();
                            System.out.println("dsegfff");
                            if (response.errorBody() == null) return;
                            try {
                                error = new JSONObject(response.errorBody().string());
                            } catch (JSONException e2) {
                                e2.printStackTrace();
                            } catch (IOException e3) {
                                e3.printStackTrace();
                            }
                            try {
                                Toast.makeText(PlayGames.this, error.getString("message"), Toast.LENGTH_LONG).show();
                            } catch (JSONException e4) {
                                e4.printStackTrace();
                            }
                        } else {
                            Log.i("onSuccess", response.body());
                            try {
                                // Both the normal path and the catch return, so the empty-response
                                // log below is never written for a non-null body.
                                PlayGames.parseGameWalletResponse(PlayGames.this,  response.body());
                                return;
                            } catch (Exception e) {
                                e.printStackTrace();
                                return;
                            }
                        }
                    } else {
                        PlayGames.this.loadingDialog.dismiss();
                        try {
                            PlayGames.this.loadingDialog.dismiss();
                            Toast.makeText(PlayGames.this, new JSONObject(response.errorBody().string()).getString("message"), Toast.LENGTH_LONG).show();
                        } catch (Exception e5) {
                            e5.printStackTrace();
                        }
                    }
                    // Reached only after a non-2xx reply, or after a null body that came with an
                    // error body.
                    Log.i("onEmptyResponse", "Returned empty response");
                }
            });
        } catch (Exception e) {
            // Catches exceptions thrown synchronously while building or enqueuing the call, and
            // closes the dialog the method opened.
            loadingDialog.dismiss();
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.play_games_act);
        getSupportActionBar().hide();
        loadingDialog = new LoadingDialog(this);
        redBracketLayout = (LinearLayout) findViewById(R.id.layout_red_bracket);
        digitBasedJodiLayout = (LinearLayout) findViewById(R.id.layout_digit_based_jodi);
        spMotorLayout = (LinearLayout) findViewById(R.id.layout_sp_motor);
        dpMotorLayout = (LinearLayout) findViewById(R.id.layout_dp_motor);
        choicePannaLayout = (LinearLayout) findViewById(R.id.layout_choice_panna);
        Intent intent = getIntent();
        gameName = intent.getStringExtra("name");
        openTime = intent.getStringExtra("open");
        closeTime = intent.getStringExtra("close");
        String result = intent.getStringExtra("result");
        gameNameText = (TextView) findViewById(R.id.game_name_tv);
        openText = (TextView) findViewById(R.id.open_tv);
        closeText = (TextView) findViewById(R.id.close_tv);
        walletText = (TextView) findViewById(R.id.text_v_wallet_play);
        resultText = (TextView) findViewById(R.id.result_tv_play);
        daysText = (TextView) findViewById(R.id.lblDays);
        // Labels keep their leading space and double space. For example, open "10:00" is shown as
        // " Open  10:00".
        openText.setText(Helpers.builderOf(" Open  ").append(openTime).toString());
        closeText.setText(Helpers.builderOf(" Close  ").append(closeTime).toString());
        resultText.setText(result);
        gameNameText.setText(gameName);

        SharedPreferences sp = (SharedPreferences) AppUtils.getPreferences(this);
        employeeId = sp.getString("sp_emp_id", null);
        // The name is read and discarded.
        sp.getString("sp_emp_name", null);

        // Retrofit client with body logging, a scalar converter and a lenient Gson converter
        apiService = ApiClient.getRetrofit("https://app-server.example/").create(ApiService.class);
        // The initial load only runs for a non-empty id. onResume runs after onCreate and calls
        // loadPlayerData again, so the first appearance sends two balance requests.
        if(AppUtils.isNotEmpty(employeeId))
        {
            try
            {
                loadingDialog.dialog.show();
                loadPlayerData(employeeId);
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }

        }

        Log.e("DAYS", Helpers.builderOf("name: ").append(gameName).toString());
        // Uses the raw gameName extra. The reply goes to PlayGamesBazarCallback, which receives
        // this activity.
        apiService.getBazarDays(gameName).enqueue(new PlayGamesBazarCallback(this));
        redBracketLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick( View v) {
                Intent intent = new Intent(PlayGames.this, ActivityRedBracket.class);

                // bid is taken from the displayed text, not from gameName. Since that text was set
                // from gameName, the two differ only by surrounding whitespace.
                intent.putExtra("bid", gameNameText.getText().toString().trim());
                intent.putExtra("open", openTime);
                intent.putExtra("close", closeTime);

                // Fixed label telling the next screen which game type it serves.
                intent.putExtra("name", "Red Bracket");
                PlayGames.this.startActivity(intent);
            }
        });
        digitBasedJodiLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick( View v) {
                Intent intent = new Intent(PlayGames.this, ActivityDigitBasedJodi.class);
                intent.putExtra("bid", PlayGames.this.gameNameText.getText().toString().trim());
                intent.putExtra("open", PlayGames.this.openTime);
                intent.putExtra("close", PlayGames.this.closeTime);
                intent.putExtra("name", "Digit Based Jodi");
                PlayGames.this.startActivity(intent);
            }
        });
        spMotorLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick( View v) {
                Intent intent = new Intent(PlayGames.this, ActivitySPMotor.class);
                intent.putExtra("bid", PlayGames.this.gameNameText.getText().toString().trim());
                intent.putExtra("open", PlayGames.this.openTime);
                intent.putExtra("close", PlayGames.this.closeTime);
                intent.putExtra("name", "SP Motor");
                PlayGames.this.startActivity(intent);
            }
        });
        dpMotorLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick( View v) {
                    Intent intent = new Intent(PlayGames.this, ActivityDPMotor.class);
                    intent.putExtra("bid", PlayGames.this.gameNameText.getText().toString().trim());
                    intent.putExtra("open", PlayGames.this.openTime);
                    intent.putExtra("close", PlayGames.this.closeTime);
                    intent.putExtra("name", "DP Motor");
                    PlayGames.this.startActivity(intent);
            }
        });
        choicePannaLayout.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View v) {
                Intent intent = new Intent(PlayGames.this, ActivityChoicePanna.class);
                intent.putExtra("bid", PlayGames.this.gameNameText.getText().toString().trim());
                intent.putExtra("open", PlayGames.this.openTime);
                intent.putExtra("close", PlayGames.this.closeTime);
                intent.putExtra("name", "Choice Panna");
                PlayGames.this.startActivity(intent);
            }
        });
    }

    public final void updateWalletBalance(String wallet) {
        System.out.println(wallet);
        // The text is set before the emptiness check, so an empty value blanks the display and
        // also raises the toast. Only accepted values are saved under sp_wallet.
        walletText.setText(wallet);
        if (AppUtils.isNotEmpty(wallet)) {

            SharedPreferences sp = (SharedPreferences) AppUtils.getPreferences(this);
            Helpers.putStringAndApply((SharedPreferences.Editor) sp.edit(), "sp_wallet", wallet);
        } else {
            Toast.makeText(this, "Wallet Balance not Found!", Toast.LENGTH_SHORT).show();
        }


    }

    public void back(View view) {
        finish();
    }

    /**
     * Opens the same SinglePattiGamesEX screen as singlepatti. The two are told apart only by the
     * name extra, "Double Patti" versus "Single Patti".
     */
    public void doublepatti(View view) {
        Intent intent = new Intent(this, SinglePattiGamesEX.class);
        intent.putExtra("bid", this.gameNameText.getText().toString().trim());
        intent.putExtra("open", this.openTime);
        intent.putExtra("close", this.closeTime);
        intent.putExtra("name", "Double Patti");
        startActivity(intent);
    }

    public void jodi(View view) {
        Intent intent = new Intent(this, JodiGamesEX.class);
        intent.putExtra("bid", this.gameNameText.getText().toString().trim());
        intent.putExtra("open", this.openTime);
        intent.putExtra("close", this.closeTime);
        intent.putExtra("name", "Jodi");
        startActivity(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return to this screen, including returns from any bet screen. It uses the
        // employeeId stored in onCreate without an emptiness check.
        loadPlayerData(employeeId);
    }

    public void sangam(View view) {
        Intent intent = new Intent(this, SangamGame.class);
        intent.putExtra("bid", this.gameNameText.getText().toString().trim());
        intent.putExtra("open", this.openTime);
        intent.putExtra("close", this.closeTime);
        intent.putExtra("name", "Sangam");
        startActivity(intent);
    }

    public void singledigit(View view) {
        // Single Digits goes to GameAppC with the same four extras as the other games.
        Intent intent = new Intent(this, GameAppC.class);
        intent.putExtra("bid", this.gameNameText.getText().toString().trim());
        intent.putExtra("open", this.openTime);
        intent.putExtra("close", this.closeTime);
        intent.putExtra("name", "Single Digits");
        startActivity(intent);
    }

    public void singlepatti(View view) {
        Intent intent = new Intent(this, SinglePattiGamesEX.class);
        intent.putExtra("bid", this.gameNameText.getText().toString().trim());
        intent.putExtra("open", this.openTime);
        intent.putExtra("close", this.closeTime);
        intent.putExtra("name", "Single Patti");
        startActivity(intent);
    }

    public void triplePatti(View view) {
        Intent intent = new Intent(this, TriplePattiGame.class);
        intent.putExtra("bid", this.gameNameText.getText().toString().trim());
        intent.putExtra("open", this.openTime);
        intent.putExtra("close", this.closeTime);
        intent.putExtra("name", "Triple Patti");
        startActivity(intent);
    }

    public void update(View view) {
        // Manual refresh using the same stored id as onResume.
        loadPlayerData(employeeId);
    }
}
