/*
 * Click handler for the popup's button: opens url with an ACTION_VIEW intent started from the
 * fragment, then closes the popup dialog.
 */
package dashboard;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.pritador.project.sm.ui.home.HomeFragment;

public class PopupButtonClickListener implements View.OnClickListener {
    public final HomeFragment fragment;
    public final String url;
    public final Dialog dialog;

    public PopupButtonClickListener(HomeFragment fragment, String url, Dialog dialog) {
        this.fragment = fragment;
        this.url = url;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Uri.parse does not validate the string; if no installed app handles the intent,
        // startActivity throws ActivityNotFoundException before the dismiss below runs.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        fragment.startActivity(intent);
        dialog.dismiss(); // Dismiss the dialog after clicking the button
    }
}
