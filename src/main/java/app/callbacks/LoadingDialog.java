/*
 * Builds a title-less, non-cancelable dialog with a transparent window. Its image view receives a
 * drawable loaded through Glide. Creating the dialog does not show it. dismiss() and hide() close
 * it only while the Activity is not destroyed and the dialog is showing, so they can be called
 * repeatedly or after the Activity is gone without touching a dead window.
 */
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
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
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
        // Back presses and outside touches cannot close the dialog, so code must call dismiss() or
        // hide().
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialogue_in);
        // requireNonNull fails immediately if the dialog has no window instead of failing later
        // inside the call.
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawableResource(android.R.color.transparent);
        ImageView imageView_load =  dialog.findViewById(R.id.custom_loading_imageView);
        // Glide delivers the loaded Drawable to this target, which sets it on the image view and
        // starts it if it is animatable.
        DrawableImageViewTarget target = new DrawableImageViewTarget(imageView_load);
        int loadingResource = R.drawable.loaders;
        // load(Integer) keys the request by the app's version code
        Glide.with(activity).load(loadingResource).into(target);
    }
    
    /** For callers holding a Context (a fragment's getContext()): it is the hosting Activity. */
    public LoadingDialog(Context context) {
        // The cast throws ClassCastException for a Context that is not an Activity, such as an
        // application context.
        this((Activity) context);
    }

    /**
     * Same effect as dismiss().
     */
    public void hide() {
        dismiss();
    }

    public void dismiss() {
        // The isDestroyed check skips dismissal once the owning Activity is gone. The isShowing
        // check turns repeated calls into no-ops.
        if (!activity.isDestroyed() && dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
