package app.callbacks;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.view.Window;
import android.widget.ImageView;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.signature.ApplicationVersionSignature;
import com.bumptech.glide.signature.ObjectKey;
import com.pritador.game.ten.R;

import java.util.Objects;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class LoadingDialog {

    public Activity activity;
    public Dialog dialog;


    public LoadingDialog(Activity activity) {
        this.activity = activity;
        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialogue_in);
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawableResource(android.R.color.transparent);
        ImageView imageView_load =  dialog.findViewById(R.id.custom_loading_imageView);
        m3.b target = new m3.b(imageView_load);
        RequestManager requestManager = h3.j_2.e.a(activity);
        int loadingResource = R.drawable.loaders;
        RequestBuilder<Integer> requestBuilder = requestManager.d(Integer.class);

        // Signature keyed by the app's version code
        Context context = requestManager.context;
        ConcurrentHashMap<String, Key> stringEngineKeyMap = ApplicationVersionSignature.PACKAGE_NAME_TO_KEY;
        String packageName = context.getPackageName();
        Key signature = ApplicationVersionSignature.PACKAGE_NAME_TO_KEY.get(packageName);
        if (signature == null) {
            PackageInfo packageInfo;
            try {
                packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
                packageInfo = null;
            }

            String versionCode = packageInfo != null ? String.valueOf(packageInfo.versionCode) : UUID.randomUUID().toString();
            signature = new ObjectKey(versionCode);
            Key existingSignature = ApplicationVersionSignature.PACKAGE_NAME_TO_KEY.putIfAbsent(packageName, signature);
            if (existingSignature != null) {
                signature = existingSignature;
            }
        }
        requestBuilder.q = signature;
        requestBuilder.p = loadingResource;
        requestBuilder.r = true;
        requestBuilder.s = R.drawable.loaders;

        requestBuilder.i();
        requestBuilder.x = new l3.a();
        requestBuilder.d(target);
    }
    
    public void dismiss() {
        if (!activity.isDestroyed() && dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
