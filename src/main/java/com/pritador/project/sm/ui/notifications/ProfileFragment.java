/*
 * Builds the profile screen. It fills a header with the user's name and contact number read from
 * shared preferences, and wires about a dozen rows to their activities. Two rows, share and switch
 * user, instead encrypt a value with Encoder and enqueue an API call whose callback receives this
 * fragment. Each onCreateView also shows the loading dialog and enqueues a profile-settings
 * request with a ProfileSettingsCallback. apiService is assigned near the end of onCreateView,
 * after the listeners are attached. This works because the listeners only read it when tapped, by
 * which time the assignment has run.
 */
package com.pritador.project.sm.ui.notifications;

import android.content.SharedPreferences;
import network.ApiClient;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.pritador.game.ten.R;
import com.pritador.project.sm.ActivityBankDetails;
import com.pritador.project.sm.ActivityHighestWinners;
import com.pritador.project.sm.ActivityTutorials;
import com.pritador.project.sm.ActivityWinnerOfTheDay;
import com.pritador.project.sm.ContactUs;
import com.pritador.project.sm.JodiCharts;
import com.pritador.project.sm.ActivityWebView;
import com.pritador.project.sm.DailyBhav;
import com.pritador.project.sm.HowToPlay;
import com.pritador.project.sm.WalletsReport;
import com.pritador.project.sm.paymero.LiveResultActivity;

import java.util.ArrayList;
import java.util.HashMap;



import common.Encoder;
import app.callbacks.LoadingDialog;
import app.callbacks.ProfileSettingsCallback;
import app.callbacks.ShareLinkCallback;
import app.callbacks.SwitchUserCallback;



import utils.AppUtils;
import app.api.ApiService;

public class ProfileFragment extends Fragment {

    /**
     * Public so that code receiving this fragment can reach the views. The contact-us and
     * jodi-chart rows are locals because only their listeners use them.
     */
    public LinearLayout profileLinearLayout, winnerOfTheDayLayout, privacyPolicyLayout, shareLayout,
            tutorialsLayout, bhavMoreLayout, howToPlayLayout, aboutPanelLayout, checkLiveResultLayout, switchUserLayout, bankDetailsLayout, highestWinnersLayout;
    public TextView appVersionText, mobileText, usernameText, locationText;
    public ApiService apiService;
    public LoadingDialog progressDialog;

    public View tutorialsSeparator;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_notifications, container, false);

        mobileText = root.findViewById(R.id.txt_mobile);
        winnerOfTheDayLayout = root.findViewById(R.id.layout_winner_of_the_day);

        locationText = root.findViewById(R.id.txt_location);
        appVersionText = root.findViewById(R.id.txt_app_version);
        usernameText = root.findViewById(R.id.txt_username);
        bankDetailsLayout = root.findViewById(R.id.bank_l_l);
        privacyPolicyLayout = root.findViewById(R.id.privacy_policy_l_l);
        ImageView imageView = (ImageView) root.findViewById(R.id.ivUserPhoto);
        tutorialsLayout = root.findViewById(R.id.llTutorials);
        tutorialsSeparator = root.findViewById(R.id.vSeparatorTutorials);
        // Created before any listener or the settings request needs it. The share, switch-user and
        // settings steps all show it.
        progressDialog = new LoadingDialog(getActivity());

        profileLinearLayout = root.findViewById(R.id.profile_linear_l);
        LinearLayout aboutJodiPanelLayout = root.findViewById(R.id.about_jodi_panel);
        aboutPanelLayout = root.findViewById(R.id.about_panel);
        howToPlayLayout = root.findViewById(R.id.how_tv_more);
        highestWinnersLayout = root.findViewById(R.id.llHighestWinners);
        shareLayout = root.findViewById(R.id.share_linear);
        switchUserLayout = root.findViewById(R.id.switch_user_tv);
        LinearLayout contactUsLayout = root.findViewById(R.id.contact_us_tv);
        checkLiveResultLayout = root.findViewById(R.id.llCheckLiveResult);

        bhavMoreLayout = root.findViewById(R.id.bhav_more);

        // The version label is a fixed string in code, not read from the installed package, so it
        // must be edited by hand.
        appVersionText.setText("App Version 24.3");

        bankDetailsLayout.setOnClickListener(view -> {
            Intent intent = new Intent(getContext(), ActivityBankDetails.class);
            startActivity(intent);
        });

        profileLinearLayout.setOnClickListener(view -> {
            startActivity(new Intent(getContext(), com.pritador.project.sm.MyProfileActivity.class));
        });

        privacyPolicyLayout.setOnClickListener(v -> {
            Intent intent = new Intent(getContext(), WalletsReport.class);
            startActivity(intent);
        });

        howToPlayLayout.setOnClickListener(view -> {
            Intent intent = new Intent(getContext(), HowToPlay.class);
            startActivity(intent);
        });

        winnerOfTheDayLayout.setOnClickListener(v -> {
            Intent intent = new Intent(getContext(), ActivityWinnerOfTheDay.class);
            startActivity(intent);
        });

        contactUsLayout.setOnClickListener(v -> {
            Intent intent = new Intent(getContext(), ContactUs.class);
            startActivity(intent);
        });

        aboutJodiPanelLayout.setOnClickListener(v -> {
            Intent intent = new Intent(getContext(), JodiCharts.class);
            startActivity(intent);
        });

        shareLayout.setOnClickListener(v -> {

            try {
                // The dialog is shown before encryption. If encryption or the call throws, the
                // catch closes it. Otherwise the ShareLinkCallback must close it.
                progressDialog.dialog.show();
                Encoder encoder = new Encoder();
                // The string literal is encrypted, passed through the static Encoder.encode and
                // trimmed before it is sent. The same Encoder instance is handed to
                // ShareLinkCallback along with the fragment.
                apiService.getShareLink(Encoder.encode(encoder.encrypt("sattamatkaapp")).trim()).enqueue(new ShareLinkCallback(this,encoder));
            } catch (Exception exception) {
                progressDialog.dismiss();
            }
        });


        switchUserLayout.setOnClickListener(v -> {
            // Preferences are read at tap time, not at view creation, so an id stored after the
            // screen opened is still used. If encryption of the id throws, the catch closes the
            // dialog.
            SharedPreferences preferences = (SharedPreferences) AppUtils.getPreferences(getContext());
            String empId = preferences.getString("sp_emp_id", null);

            try {
                progressDialog.dialog.show();
                Encoder encoder = new Encoder();
                // Unlike the share call, SwitchUserCallback receives only the fragment and no
                // Encoder.
                apiService.switchUser(Encoder.encode(encoder.encrypt(empId)).trim()).enqueue(new SwitchUserCallback(this));
            } catch (Exception exception) {
                progressDialog.dismiss();
            }
        });

        checkLiveResultLayout.setOnClickListener(v -> {
            Intent intent = new Intent(getContext(), LiveResultActivity.class);
            startActivity(intent);
        });

        highestWinnersLayout.setOnClickListener(v -> {
            Intent intent = new Intent(getContext(), ActivityHighestWinners.class);
            startActivity(intent);
        });

        bhavMoreLayout.setOnClickListener(v -> {
            Intent intent = new Intent(getContext(), DailyBhav.class);
            startActivity(intent);
        });

        aboutPanelLayout.setOnClickListener(v -> {
            Intent intent = new Intent(getContext(), ActivityWebView.class);
            // The same ActivityWebView is opened with the string extra "type" set to "chart".
            intent.putExtra("type", "chart");
            startActivity(intent);
        });

        tutorialsLayout.setOnClickListener(v -> {
            Intent intent = new Intent(getContext(), ActivityTutorials.class);
            startActivity(intent);
        });

        SharedPreferences preferences = (SharedPreferences) AppUtils.getPreferences(getContext());

        String empId = preferences.getString("sp_emp_id", null);

        String userName = preferences.getString("sp_emp_name", "");
        // If no name is stored, the greeting shows no name.
        usernameText.setText("Hi , " + userName);

        // The contact number defaults to null. TextView.setText(null) shows empty text, so a
        // missing number leaves the field blank.
        String number = preferences.getString("sp_emp_contact", null);
        mobileText.setText(number);

        // The location is cleared on every view creation and is not filled anywhere else in this
        // class.
        locationText.setText("");

        // Builds a separate API client for this screen
        apiService = ApiClient.getRetrofit("https://backend.example/").create(ApiService.class);

        // The dialog stays open until the ProfileSettingsCallback handles the profile settings response.
        progressDialog.dialog.show();

        // The request runs on every onCreateView. Coming back to this fragment after its view was
        // destroyed therefore fetches the settings again and shows the dialog again.
        apiService.getProfileSettings().enqueue(new ProfileSettingsCallback(this));

        return root;
    }
}
