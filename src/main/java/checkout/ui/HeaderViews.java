/*
 * Holds a toolbar together with its amount and order-ID text views, looked up once by ID in the
 * constructor. Either view is null when the toolbar's layout lacks that ID.
 */
package checkout.ui;

import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.pritador.game.ten.R;

public class HeaderViews {
    public Toolbar toolbar;
    public TextView amountView, orderIdView;

    public HeaderViews(Toolbar toolbar) {
        this.toolbar = toolbar;
        amountView = toolbar.findViewById(R.id.amountTV);
        orderIdView = toolbar.findViewById(R.id.orderIdTV);
    }
}
