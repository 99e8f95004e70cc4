/*
 * Glide request listener attached to the popup image load; both callbacks return false, so Glide
 * keeps its own handling of the result.
 */
package dashboard;

import android.graphics.drawable.Drawable;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import com.pritador.project.sm.ui.home.HomeFragment;


public class PopupImageLoadCallback implements RequestListener<Drawable> {
    public final TextView textView;


    public PopupImageLoadCallback(HomeFragment fragment, TextView textView) {

        this.textView = textView;
    }

    // the popup shows the image as it comes; nothing more happens on load or failure
    @Override
    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        // Returning false lets Glide carry on with its error handling for the target, such as
        // showing any error drawable set on the request.
        return false;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        // Returning false lets Glide set the loaded drawable on the target itself; true would mean
        // the listener had already done so.
        return false;
    }


}
