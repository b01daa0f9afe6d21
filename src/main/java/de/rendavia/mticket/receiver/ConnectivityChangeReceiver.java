package de.rendavia.mticket.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import de.rendavia.mticket.internal.LibraryInternal;
import de.rendavia.mticket.session.SessionManager;

/**
 * When the device is online again, the customer's tickets are synced (quietly): purchases made
 * or tickets sent while offline arrive without a manual refresh.
 */
public class ConnectivityChangeReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = manager == null ? null : manager.getActiveNetworkInfo();
        if (network != null && network.isConnected() && SessionManager.isLoggedIn(context)) {
            LibraryInternal.startTicketSync(context, true, false, false);
        }
    }
}
