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

    public static boolean hasText(String... values) {
        return isNotEmpty(values);
    }

    public static boolean areNotEmpty(String... values) {
        return isNotEmpty(values);
    }

    /** The app name sent with requests is set. */
    public static boolean isNameFound(String appName) {
        return isNotEmpty(appName);
    }

    public static boolean checkAppName(String appName) {
        return isNameFound(appName);
    }

    /** A bet amount of at least 5 (false for text that is no whole number, such as "0.0"). */
    public static boolean isValidAmount(String amount) {
        try {
            return Integer.parseInt(amount.trim()) >= 5;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /** The bank form's required values (user id, bank, holder, account number, IFSC) are all set. */
    public static boolean isBankFormValid(String... values) {
        return isNotEmpty(values);
    }

    public static boolean notEmpty(String... values) {
        return isNotEmpty(values);
    }

    public static boolean isMinAmount(String amount) {
        return isValidAmount(amount);
    }

    public static boolean bothNotEmpty(String... values) {
        return isNotEmpty(values);
    }

    /** A bet amount of at least 10. */
    public static boolean isAtLeastTen(String amount) {
        return Integer.parseInt(amount.trim()) >= 10;
    }

    /** An amount rounded to two decimals. */
    public static double roundAmount(double amount) {
        return Math.round(amount * 100.0) / 100.0;
    }

    public static double roundOff(double amount) {
        return roundAmount(amount);
    }

    public static double formatAmount(double amount) {
        return roundAmount(amount);
    }

    /** Sets the field's error and returns false when it is empty. */
    public static boolean validateNotEmpty(android.widget.EditText field, String message) {
        if (TextUtils.isEmpty(field.getText().toString().trim())) {
            field.setError(message);
            return false;
        }
        field.setError(null);
        return true;
    }

    /** Sets the field's error and returns false when its text does not match the regex (or is empty while required). */
    public static boolean matchesPattern(android.widget.EditText field, String regex, String message, boolean required) {
        String text = field.getText().toString().trim();
        if ((required || !text.isEmpty()) && !text.matches(regex)) {
            field.setError(message);
            return false;
        }
        field.setError(null);
        return true;
    }

    public static boolean validatePattern(android.widget.EditText field, String regex, String message, boolean required) {
        return matchesPattern(field, regex, message, required);
    }

    /** An IFSC code: four letters, a zero, six letters or digits. */
    public static boolean isValidIfsc(android.widget.EditText field, boolean required, String message) {
        return matchesPattern(field, "^[A-Za-z]{4}0[A-Za-z0-9]{6}$", message, required);
    }

    public static boolean validateField(android.widget.EditText field, boolean required, String message) {
        return isValidIfsc(field, required, message);
    }

    public static boolean validateIfsc(android.widget.EditText field, boolean required, String message) {
        return isValidIfsc(field, required, message);
    }

    public static boolean validateRequired(android.widget.EditText field, String message) {
        return validateNotEmpty(field, message);
    }

    /** A bank account number: 9 to 18 digits. */
    public static boolean validateAccountNumber(android.widget.EditText field, boolean required, String message) {
        return matchesPattern(field, "^\\d{9,18}$", message, required);
    }

    public static boolean isPackageInstalled(String packageName, android.content.pm.PackageManager packageManager) {
        try {
            packageManager.getPackageInfo(packageName, 0);
            return true;
        } catch (android.content.pm.PackageManager.NameNotFoundException e) {
            return false;
        }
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

    /** An amount entered for the named kind of request (e.g. "Deposit"): present and a whole number. */
    public static boolean isValidInput(String kind, String amount) {
        return isNotEmpty(kind, amount) && amount.matches("\\d{1,9}");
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

    public static String getMacId(Context context) {
        return getDeviceId(context);
    }

    public static void showRequestError(Activity activity) {
        handleRequestFailure(activity);
    }

    public static void showFailureMessage(Activity activity) {
        handleRequestFailure(activity);
    }

    public static void showToast(Context context, String message, int length) {
        Toast.makeText(context, message, length).show();
    }

    /** A deposit gateway's details (name, merchant code, note, UPI id) are all given. */
    public static boolean isGatewayActive(String... details) {
        return isNotEmpty(details);
    }

    public static void handleRequestFailure(Activity activity) {
        Toast.makeText(activity, "Something went wrong, please try again", Toast.LENGTH_SHORT).show();
    }

    /** Before a bet: the wallet label must hold a balance and a date must be chosen, else a Toast says which is missing. */
    public static boolean canBet(Context context, android.widget.TextView wallet, android.widget.Spinner dates) {
        try {
            Double.parseDouble(wallet.getText().toString());
        } catch (NumberFormatException e) {
            Toast.makeText(context, "Wallet Balance not Found!", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (dates.getSelectedItem() == null) {
            Toast.makeText(context, "Date Not Found!", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }
}
