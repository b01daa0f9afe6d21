/*
 * Runs as a foreground service while a stored active connection exists and has not arrived,
 * showing an ongoing notification titled from departure stop to arrival stop, with the arrival
 * time as text. Each start command reads the active entry again, so starting the service again
 * either refreshes the notification or ends the service.
 */
package lib.base.service;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;

import app.core.data.Connection;
import lib.base.data.active.ActiveConnectionStore;
import lib.base.data.active.ActiveConnections;
import lib.base.util.AppUtils;

import java.util.Locale;

/**
 * Accompanies the active connection: an ongoing notification with its stops and arrival while it
 * runs; it ends itself when there is none or it has arrived.
 */
public class ActiveConnectionService extends Service {

    public static final int SERVICE_ID = 4200;
    public static final String CHANNEL = "active_connection";

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        ActiveConnectionStore.Entry entry = ActiveConnections.getStore().getActiveEntry();
        Connection connection = entry != null ? entry.getData() : null;
        // With no connection or one that has arrived, the service stops itself and asks the system
        // not to recreate it after it is killed.
        if (connection == null || AppUtils.isConnectionOver(connection)) {
            stopSelf();
            return START_NOT_STICKY;
        }
        NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // Notification channels exist only from API 26; the check creates this one only when it is
        // absent.
        if (Build.VERSION.SDK_INT >= 26 && manager.getNotificationChannel(CHANNEL) == null) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL, "Active connection", NotificationManager.IMPORTANCE_LOW));
        }
        // The value is treated as minutes and wrapped to one day, e.g. 1530 gives 90, which is
        // shown as Arrival 01:30.
        int arrival = connection.getArrivalStop().getRealArrivalTime() % 1440;
        startForeground(SERVICE_ID, new NotificationCompat.Builder(this, CHANNEL)
                .setSmallIcon(de.talnolor.android.R.drawable.haf_ic_journey)
                .setOngoing(true)
                .setContentTitle(connection.getDepartureStop().getName() + " → " + connection.getArrivalStop().getName())
                .setContentText(String.format(Locale.ROOT, "Arrival %02d:%02d", arrival / 60, arrival % 60))
                .build());
        // Sticky, so the system restarts the service after killing it, and that restart checks the
        // connection again.
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
