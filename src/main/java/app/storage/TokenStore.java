package app.storage;

import android.content.Context;

import android.content.SharedPreferences;
import utils.AppUtils;

public class TokenStore {

    public static TokenStore instance;
    public static Context context;
    public TokenStore(Context ctx) {
        context = ctx;

    }

  /**
   * Returns the shared instance, creating it on first use.
   *
   * @param context Context of the activity.
   * @return An instance of the TokenStore class.
   */
  public static synchronized TokenStore getInstance(Context context) {
    if (instance == null) {
      instance = new TokenStore(context);
    }
    return instance;
  }

    public String getToken()
    {
        SharedPreferences trustedPreferencesHelper = AppUtils.getPreferences(context);
        String val = trustedPreferencesHelper.getString("sp_token", null);
        return val;
    }
    public boolean saveToken(String token)
    {
        SharedPreferences trustedPreferencesHelper = AppUtils.getPreferences(context);
        SharedPreferences.Editor editor = trustedPreferencesHelper.edit();
        editor.putString("sp_token", token);
        editor.apply();
        editor.commit();
        return true;
    }
}
