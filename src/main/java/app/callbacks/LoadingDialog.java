package app.callbacks;

import android.app.Activity;
import android.app.Dialog;
import android.view.Window;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.pritador.game.ten.R;

import java.util.Objects;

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
        DrawableImageViewTarget target = new DrawableImageViewTarget(imageView_load);
        int loadingResource = R.drawable.loaders;
        // load(Integer) keys the request by the app's version code
        Glide.with(activity).load(loadingResource).into(target);
    }
    
    public void dismiss() {
        if (!activity.isDestroyed() && dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
