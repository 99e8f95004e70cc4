/*
 * Handles the first step of sign-up on the Sign_Up screen, with the form values captured at
 * construction. When the reply's status is 0, the device's ANDROID_ID is read. If that id exists,
 * it is sent to apiService.blockDeviceId with a SignUpResponseCallback carrying the same values;
 * if it is null, registerUser is called directly. Any other status calls
 * activity.loadingDialog.dismiss() and shows the message field in a long toast.
 */
package app.callbacks;

import android.provider.Settings;
import android.widget.Toast;

import com.pritador.project.sm.Sign_Up;

import org.json.JSONObject;

public class SignUpCallback3 implements retrofit2.Callback<String> {
   public final Sign_Up activity;

   /**
    * These values are kept so the reply handler can pass them unchanged to registerUser or to
    * SignUpResponseCallback.
    */
   public final String firstName;

   public final String lastName;

   public final String email;

   public final String postcode;

   public final String city;

   public final String address;

   public final String mobile;

   public final String password;

   @Override
   public void onResponse(retrofit2.Call<String> call, retrofit2.Response<String> response) {
      if (!response.isSuccessful()) {
         activity.loadingDialog.dismiss();
         // shows a generic error instead of crashing
         Toast.makeText(activity, "Something went wrong. Please try again.", Toast.LENGTH_LONG).show();
      }
      else
      {
         if (response.body() != null)
         {
            String res = response.body();
            try {
               JSONObject jObject = new JSONObject(res);
               // getInt throws when status is missing or not numeric; the outer catch prints
               // it, dismisses loadingDialog and shows a generic error.
               int status = jObject.getInt("status");
               if (status == 0)
               {
                  // The locals only rename the fields for the calls below.
                  Sign_Up resp= activity;
                  String firstNam= firstName;
                  String lastNam= lastName;
                  String emai= email;
                  String post= postcode;
                  String citi= city;
                  String addres= address;
                  String mobil= mobile;
                  String passwor= password;
                  try {
                     String android_id = Settings.Secure.getString(resp.getContentResolver(),
                             Settings.Secure.ANDROID_ID);
                     // A null id skips the device check and registers at once.
                     if (android_id == null)
                     {
                        resp.registerUser(firstNam, lastNam, emai, post, citi, addres, mobil, passwor);
                     }
                     else

                        resp.apiService.blockDeviceId(android_id).enqueue(new SignUpResponseCallback(resp,firstNam, lastNam, emai, post, citi, addres, mobil, passwor));
                  } catch (Exception e) {
                     // Exceptions from the Settings lookup, from registerUser or from the
                     // blockDeviceId chain are only printed.
                     e.printStackTrace();
                  }
               }
               else
               {
                  this.activity.loadingDialog.dismiss();
                  String toastMessage =jObject.getString("message");
                  Toast.makeText(this.activity, toastMessage, Toast.LENGTH_LONG).show();
               }
            }
            catch (Exception e) {
               e.printStackTrace();
               activity.loadingDialog.dismiss();
               Toast.makeText(activity, "Something went wrong. Please try again.", Toast.LENGTH_LONG).show();
            }
         }
         else
         {
            activity.loadingDialog.dismiss();
            // shows a generic error instead of crashing
            Toast.makeText(activity, "Something went wrong. Please try again.", Toast.LENGTH_LONG).show();
         }
      }
   }

   @Override
   public void onFailure(retrofit2.Call<String> call, Throwable t) {
      t.printStackTrace();
      activity.loadingDialog.dismiss();
      Toast.makeText(activity, "Something went wrong. Please try again.", Toast.LENGTH_LONG).show();
   }

   public SignUpCallback3(Sign_Up activity, String firstName, String lastName, String email, String postcode, String city, String address, String mobile, String password) {
      this.activity = activity;
      this.firstName = firstName;
      this.lastName = lastName;
      this.email = email;
      this.postcode = postcode;
      this.city = city;
      this.address = address;
      this.mobile = mobile;
      this.password = password;
   }
}
