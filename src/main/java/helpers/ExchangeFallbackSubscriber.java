/*
 * Handles the openFalcon reply of SportsBookActivity as ExchangeSubscriber handles openJetfair's: the
 * decrypted reply's "url" opens in the screen's WebView.
 */
package helpers;

import com.pritador.project.sm.SportsBookActivity;

import common.Encoder;

public class ExchangeFallbackSubscriber extends ExchangeSubscriber {

    public ExchangeFallbackSubscriber(SportsBookActivity activity, Encoder encoder) {
        super(activity, encoder);
    }
}
