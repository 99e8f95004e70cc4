package utils;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.provider.Settings;
import android.text.TextUtils;
import android.widget.Toast;

/** The app's shared checks and lookups: preferences, field checks, device and network state. */
public class AppUtils {

    public static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences("my_app", Context.MODE_PRIVATE);
    }

    public static SharedPreferences getPreferenceStore(Context context) {
        return getPreferences(context);
    }

    public static SharedPreferences getPrefs(Context context) {
        return getPreferences(context);
    }

    /** True when every value is non-null and not empty. */
    public static boolean isNotEmpty(String... values) {
        for (String value : values) {
            if (TextUtils.isEmpty(value)) {
                return false;
            }
        }
        return true;
    }

    public static boolean checkFields(String... values) {
        return isNotEmpty(values);
    }

    public static boolean hasValues(String... values) {
        return isNotEmpty(values);
    }

    public static boolean isValid(String... values) {
        return isNotEmpty(values);
    }

    public static boolean isValidId(String id) {
        return isNotEmpty(id);
    }

    public static boolean isValidPhone(String mobile) {
        return isValidMobile(mobile);
    }

    public static boolean isValidMobile(String mobile) {
        return mobile != null && mobile.matches("\\d{10}");
    }

    public static boolean isValidInput(String mobile) {
        return isValidMobile(mobile);
    }

    public static String getDeviceId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static boolean isOnline(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static boolean isNetworkAvailable(Context context) {
        return isOnline(context);
    }

    public static boolean isConnected(Context context) {
        return isOnline(context);
    }

    public static boolean isVpnActive(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        Network network = cm == null ? null : cm.getActiveNetwork();
        NetworkCapabilities caps = network == null ? null : cm.getNetworkCapabilities(network);
        return caps != null && caps.hasTransport(NetworkCapabilities.TRANSPORT_VPN);
    }

    public static void handleRequestFailure(Activity activity) {
        Toast.makeText(activity, "Something went wrong, please try again", Toast.LENGTH_SHORT).show();
    }
}
