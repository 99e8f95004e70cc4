/*
 * Handles the server reply to a login request started by the sign-in screen. A reply with code 200
 * and message "SUCCESS!" saves the user's details to shared preferences and opens the dashboard. A
 * 400 reporting a login on another device opens a dialog whose OK button retries with forcing on.
 * A 400 for an unverified mobile opens OTP verification. Non-success HTTP replies show the
 * server's error message, and network failures show a connection toast. Each of these paths
 * dismisses the loading dialog the sign-in screen showed before the call.
 */
package com.pritador.project.sm;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.widget.Toast;


import com.pritador.project.sm.pojo.LoginResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import org.json.JSONObject;

import androidx.appcompat.app.AlertDialog;

import utils.AppUtils;

public class LoginCallback implements Callback<LoginResponse> {
   public final Sign_in signIn;
   /**
    * The entered email or mobile and the password are kept so that the force-login retry can
    * resend them unchanged.
    */
   public final String email;
   public final String password;

   public LoginCallback(Sign_in _signIn, String _email, String _password) {
      signIn = _signIn;
      email = _email;
      password = _password;
   }

   @Override
   public void onResponse(Call<LoginResponse> call, Response<LoginResponse> apiResponse) {
      if (apiResponse.isSuccessful()) {

         // Dismissed before the body is examined, so any successful HTTP reply clears the spinner
         // whatever the body holds.
         signIn.loadingDialog.dismiss();
         LoginResponse login = apiResponse.body();
         if(login != null)
         {

            // Both the code and the exact message text must match. Any other pair falls through to
            // the final branch, which only shows the message.
            if (login.getCode().equals("200") && login.getMessage().equals("SUCCESS!")) {

               //Fetch details from api response
               String dp_id = login.getDetail().getCwId();
               String name = login.getDetail().getName();
               String profile_photo = login.getDetail().getProfilePhoto();
               String mobile = login.getDetail().getMobile();
               String password1 = login.getDetail().getPassword();


               // Marks the user logged in, stores id, name and contact with status "Active", keeps
               // the typed email and drops any stored password.
               SharedPreferences.Editor editor = AppUtils.getPrefs(signIn).edit();

               editor.putString("sp_emp_id", dp_id);
               editor.putBoolean("userlogin", true);
               editor.putString("sp_emp_name",name);
               editor.putString("sp_emp_contact",mobile);
               editor.putString("sp_emp_contact_status","Active");
               editor.remove("sp_password");
               editor.putString("sp_user_pro", profile_photo);
               editor.putString("sp_empemail", email);
               editor.putBoolean("show_banner", true);

               editor.apply();
               editor.commit();

               Intent intent = new Intent(signIn, ActivityDashboard.class)
                     .putExtra("dp_id", dp_id)
                     .putExtra("name", name)
                     .putExtra("mobile", mobile);
               signIn.startActivity(intent);

               // Finishing the sign-in screen keeps Back from returning to it after the dashboard
               // opens.
               signIn.finish();

            } else if(login.getCode().equals("400") && login.getMessage().equals("You Already Login Into Another Device")){
               AlertDialog.Builder builder = new AlertDialog.Builder(signIn);
               builder.setMessage("You logged in with another device. If you want to continue press Ok.");
               builder.setTitle("Logged in with another device");

               // OK passes this callback to ForceLoginListener, which sets forceLogin to "Yes" and
               // calls login again with the stored email and password. Cancel only closes the
               // dialog.
               builder.setPositiveButton("OK", new ForceLoginListener(LoginCallback.this));
               builder.setNeutralButton("Cancel", null);


               Dialog dialog = builder.create();
               // Outside taps cannot close the dialog, so the user must choose OK or Cancel.
               dialog.setCanceledOnTouchOutside(false);
               dialog.show();
            }
            else if (login.getCode().equals("400") && login.getMessage().equals("Your Mobile Number Is Not Verified!")) {

               Toast.makeText(signIn, login.getMessage(), Toast.LENGTH_LONG).show();

               // The saved contact is preferred. When none is stored (for example, on a first
               // login on this device), the typed email or mobile is sent as "phone" instead.
               String mobile2 = AppUtils.getPrefs(signIn)
                     .getString("sp_emp_contact", null);

               Intent intent = new Intent(signIn, OtpVerfications.class)
                     .putExtra("phone",  mobile2 == null ? email : mobile2)
                     .putExtra("from", 1)
                     .putExtra("sendOtp", true);
               signIn.startActivity(intent);
            }
            else {
               Toast.makeText(signIn, login.getMessage(), Toast.LENGTH_LONG).show();

            }
            // Returning here keeps the empty-response log below for the other branches.
            return;
         }
         else
         {
            // A successful reply with an empty body still tries to show a server "message" and
            // falls back to a generic toast if reading or parsing fails.
            signIn.loadingDialog.dismiss();
            try
            {
               signIn.loadingDialog.dismiss();
               System.out.println("dsegfff");

               JSONObject obj = new JSONObject(apiResponse.errorBody().string());
               Toast.makeText(signIn,obj.getString("message"), Toast.LENGTH_LONG).show();
            }
            catch (Exception e)
            {
               e.printStackTrace();
               Toast.makeText(signIn, "Login failed. Please try again.", Toast.LENGTH_LONG).show();
            }
         }
      } else {

         signIn.loadingDialog.dismiss();

         try
         {
            signIn.loadingDialog.dismiss();
            System.out.println("dsegfff");

            // The error body is expected to be JSON with a "message" field. If it is not, the
            // failure is only logged and no toast appears.
            JSONObject obj = new JSONObject(apiResponse.errorBody().string());
            Toast.makeText(signIn,obj.getString("message"), Toast.LENGTH_LONG).show();
         }
         catch (Exception e)
         {
            e.printStackTrace();
         }
      }

      // Reached only from the empty-body branch and the non-success branch.
      Log.i("onEmptyResponse","Returned empty response");
   }

   @Override
   public void onFailure(Call<LoginResponse> call, Throwable throwable) {
      // Runs on network errors or replies that cannot be converted to LoginResponse.
      signIn.loadingDialog.dismiss();
      throwable.printStackTrace();
      Toast.makeText(signIn, "Login failed. Please check your connection and try again.", Toast.LENGTH_LONG).show();
   }
}
