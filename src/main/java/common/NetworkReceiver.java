package common;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

import utils.AppUtils;

/** Tells its listeners whether the device is online, now and on each connectivity change. */
public class NetworkReceiver extends BroadcastReceiver {

    public interface Listener {
        void onNetworkAvailable();

        void onNetworkUnavailable();
    }

    public final List<Listener> listeners = new ArrayList<>();

    @Override
    public void onReceive(Context context, Intent intent) {
        notifyState(context);
    }

    public void notifyState(Context context) {
        boolean online = AppUtils.isOnline(context);
        for (Listener listener : new ArrayList<>(listeners)) {
            if (online) {
                listener.onNetworkAvailable();
            } else {
                listener.onNetworkUnavailable();
            }
        }
    }
}
