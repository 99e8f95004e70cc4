/*
 * Shows a contact screen, asks the server for a contact number through ContactUsCallback, and
 * opens a WhatsApp chat link with that number when the call button is tapped. The phone field
 * starts empty, so until something sets it the link carries no number.
 */
package com.pritador.project.sm;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;
import com.pritador.game.ten.R;
import app.callbacks.ContactUsCallback;
import java.util.ArrayList;
import java.util.HashMap;
import network.ApiClient;
import app.api.ApiService;
import androidx.appcompat.app.AppCompatActivity;

public class ContactUs extends AppCompatActivity {


    public ApiService api;
    public TextView txtCall;
    public String phone = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_us);
        getSupportActionBar().hide();
        txtCall = findViewById(R.id.txt_call);

        // Builds the HTTP client with body logging, the Gson instance and the API service
        api = ApiClient.getRetrofit("https://game-server.example/").create(ApiService.class);
        // The request runs in the background and returns at once. Its reply arrives later in
        // ContactUsCallback, which holds this activity.
        api.getContactNumber("sattamatkaapp").enqueue(new ContactUsCallback(this));
    }

    public void back(View view) {
        finish();
    }

    public void call_us(View view) {
        String url = "https://api.whatsapp.com/send?phone=" + phone;
        try {
            PackageManager pm = this.getPackageManager();
            // getPackageInfo throws NameNotFoundException when the package is absent. That throw
            // is the installed check, and the returned info is discarded.
            pm.getPackageInfo("com.whatsapp", PackageManager.GET_ACTIVITIES);
            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse(url));
            startActivity(i);
        } catch (PackageManager.NameNotFoundException e) {
            Toast.makeText(this, "Whatsapp app not installed in your phone", Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }
}
