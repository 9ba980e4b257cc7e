package app.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.ixvitia.bms_customer.utils.AppUtils;

/**
 * Registered by the screens for connectivity changes; tells their listener whether the device is
 * connected now.
 */
public class ConnectivityReceiver extends BroadcastReceiver {
    private final ConnectivityReceiverListener listener;

    /**
     * The listener must not be null; onReceive calls it without a check.
     */
    public ConnectivityReceiver(ConnectivityReceiverListener listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Reports the state read when the broadcast arrives, not anything in the intent. It fires
        // on every broadcast, even if the state is unchanged.
        listener.onNetworkConnectionChanged(AppUtils.isNetworkAvailable(context));
    }

    public interface ConnectivityReceiverListener {
        void onNetworkConnectionChanged(boolean isConnected);
    }
}
