package de.talnolor.notification.service;

import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import androidx.annotation.Nullable;

import app.core.push.storage.PushCounterStore;
import app.core.storage.StorageFactory;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The actions of push notifications that work without opening the app. PAUSE_NOTIFICATION_TODAY
 * (extras "sid", "notification_id"): removes the notification and keeps the day the user paused
 * the subscription's messages ("PAUSED.&lt;sid&gt;" in the "push" store, yyyy-MM-dd), which keeps
 * the day's further messages of it from being shown ({@link #isPausedToday}).
 */
public class PushNotificationService extends Service {

    public static final String ACTION_PAUSE_TODAY = "de.talnolor.notification.NotificationAction.PAUSE_NOTIFICATION_TODAY";

    @Override
    public int onStartCommand(@Nullable Intent intent, int flags, int startId) {
        if (intent != null && ACTION_PAUSE_TODAY.equals(intent.getAction())) {
            String sid = intent.getStringExtra("sid");
            NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            manager.cancel(intent.getIntExtra("notification_id", 0));
            if (sid != null) {
                synchronized (PushCounterStore.class) {
                    StorageFactory.getStorage(PushCounterStore.STORAGE).put("PAUSED." + sid, today());
                }
            }
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    /** Whether the user paused the messages of this subscription today. */
    public static boolean isPausedToday(@Nullable String sid) {
        synchronized (PushCounterStore.class) {
            return sid != null && today().equals(StorageFactory.getStorage(PushCounterStore.STORAGE).get("PAUSED." + sid));
        }
    }

    private static String today() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(new Date());
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
