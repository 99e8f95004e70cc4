package dashboard;

import android.widget.TextView;

import com.pritador.project.sm.ui.home.HomeFragment;

import listener.ImageLoadListener;

public class PopupImageLoadCallback implements ImageLoadListener {
    public final TextView textView;


    public PopupImageLoadCallback(HomeFragment fragment, TextView textView) {

        this.textView = textView;
    }


}
