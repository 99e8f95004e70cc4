/*
 * Looks up the string resource named "com.google.firebase.crashlytics.unity_version" on the first
 * call and caches it. Later calls return the cached value, or null when the resource does not
 * exist. A found value is logged once through LogWriter.
 */
package app.unity;

import android.content.Context;

import app.common.ResourceUtils;
import app.logging.LogWriter;

public class UnityVersion {
    public final Context context;
    public String unityVersion;
    /**
     * Set after the first lookup whatever its result, so the resource is searched only once.
     */
    public boolean versionLoaded = false;

    public UnityVersion(Context context) {
        this.context = context;
    }

    public String getUnityVersion() {
        // A missing resource also sets the flag, so later calls return null without repeating the
        // lookup.
        if (!this.versionLoaded) {
            int stringId = ResourceUtils.getResourceId(this.context, "com.google.firebase.crashlytics.unity_version", "string");
            String str = null;
            // The code treats an id of 0 as meaning that no such string resource exists, and in
            // that case it leaves the version null.
            if (stringId != 0) {
                str = this.context.getResources().getString(stringId);
                LogWriter.INSTANCE.log("Unity Editor version is: " + str);
            }
            this.unityVersion = str;
            this.versionLoaded = true;
        }
        String str2 = this.unityVersion;
        // Null is returned only when no matching string resource was found.
        if (str2 != null) {
            return str2;
        }
        return null;
    }
}
