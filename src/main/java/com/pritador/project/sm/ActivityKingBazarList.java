package com.pritador.project.sm;

import a8.c_2;
import a8.e_2;
import a8.x_2;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import app.api.ApiService;
import callbacks.KingBazarListCallback;
import callbacks.LoadingDialog;
import callbacks.WalletCallback;

import c8.o_2;

import com.pritador.game.ten.R;

import helpers.Helpers;

import ia.k_2;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import l9.e0_2;

import model.GameItem;

import org.json.JSONException;
import org.json.JSONObject;

import u.f_2;

import utils.AppUtils;

/**
 * Activity to display the list of King Bazar games.
 */
public class ActivityKingBazarList extends f_2 {

    public ImageView imgBack;
    public ImageView imgLoader;
    public TextView txtWalletAmount;
    public RecyclerView listKingBazar;
    public LoadingDialog loadingDialog;
    public List<GameItem> bazarList = new ArrayList<>();
    public ApiService apiService;
    public String empId;
    public String currentDate = "";

    // Parses the wallet response; shows the balance on code 200, otherwise the server message.
    public static void handleWalletResponse(ActivityKingBazarList activity, String response) {
        try {
            JSONObject object = new JSONObject(response);
            if (object.optString("Code").equals("200")) {
                String data = object.optString("data");
                System.out.println(data);
                activity.showWallet(data);
            } else {
                Toast.makeText(activity, "" + object.optString("message"), Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public final void showWallet(String amount) {
        System.out.println(amount);
        txtWalletAmount.setText(amount);
        if (!AppUtils.isValid(amount)) {
            Toast.makeText(this, "Wallet Balance not Found!", Toast.LENGTH_SHORT).show();
        } else {
            r1.a.a_2 editor = (r1.a.a_2) ((r1.a) AppUtils.getPreferences(this)).edit();
            Helpers.putString(editor, "sp_wallet", amount);
        }
    }

    public final void fetchWallet(String empId) {
        if (!AppUtils.isValid(empId)) return;
        try {
            loadingDialog.dialog.show();
            try {
                apiService.getWalletBalance(empId).D(new WalletCallback(this));
            } catch (Exception e) {
                loadingDialog.dismiss();
                e.printStackTrace();
            }
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_king_bazar_list);

        y().f();

        loadingDialog = new LoadingDialog(this);

        txtWalletAmount = findViewById(R.id.txt_wallet_amount);
        imgBack = findViewById(R.id.img_back);
        imgLoader = findViewById(R.id.img_loader);
        listKingBazar = findViewById(R.id.list_king_bazar);

        r1.a preferenceStore = (r1.a) AppUtils.getPreferences(this);
        empId = preferenceStore.getString("sp_emp_id", null);
        preferenceStore.getString("sp_emp_name", null);

        z9.a bodyBuilder = new z9.a();
        e0_2.a httpClientBuilder = Helpers.newLoggingClientBuilder(bodyBuilder, z9.a.a_2.BODY, bodyBuilder);
        e0_2 httpClient = new e0_2(httpClientBuilder);

        e_2 clientConfig = new e_2(
                o_2.l,
                c_2.IDENTITY,
                new HashMap<>(),
                false,
                false,
                false,
                true,
                false,
                true,
                false,
                x_2.DEFAULT,
                Helpers.mergeLists(new ArrayList<>(),
                        new ArrayList<>()));

        ga.o_2.b builder = Helpers.newRetrofitBuilder("https://api.example/");
        k_2 headerInterceptor = new k_2();
        ha.a okHttpClient = Helpers.createConverterFactory(builder.d, headerInterceptor, clientConfig);
        apiService = (ApiService) Helpers.createService(builder.d, okHttpClient, builder, httpClient, ApiService.class);

        fetchWallet(empId);

        Date currentDateTime = Calendar.getInstance().getTime();
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        currentDate = dateFormat.format(currentDateTime);

        try {
            apiService.getKingBazarList().D(new KingBazarListCallback(this));
        } catch (Exception e) {
            loadingDialog.dismiss();
            e.printStackTrace();
        }

        imgBack.setOnClickListener((v) -> finish());
        imgLoader.setOnClickListener((v) -> fetchWallet(empId));
    }
}
