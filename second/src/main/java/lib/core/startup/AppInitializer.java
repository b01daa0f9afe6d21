package lib.core.startup;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import app.core.config.AppConfig;
import app.core.storage.StorageFactory;
import app.core.util.AppFlags;
import core.base.app.config.ConfigSource;
import de.talnolor.app.MainConfig;
import lib.core.location.LocationService;

/**
 * Sets up what every part of the app relies on when the app starts: the app's configuration
 * ({@link MainConfig}, read anew, keeping the user's settings the start already opened), the
 * stores, the screen flags, no location service yet (the start creates it for this app), the
 * app's context for the watch sync, and the notification channel of push messages.
 */
public final class AppInitializer {

    /** The channel of the notifications of push messages. */
    public static final String PUSH_CHANNEL = "de.talnolor.android.basis.notification.standardchannel";

    private AppInitializer() {
    }

    public static synchronized void init(Context context) {
        AppConfig base = AppConfig.instance;
        MainConfig config = new MainConfig(ConfigSource.load());
        config.storage = base != null ? base.storage : null;
        LocationService.instance = null;
        StorageFactory.init(context);
        AppFlags.initScreen(context);
        core.app.wear.WearSync.init(context);
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= 26 && manager != null && manager.getNotificationChannel(PUSH_CHANNEL) == null) {
            manager.createNotificationChannel(new NotificationChannel(PUSH_CHANNEL,
                    context.getString(de.talnolor.common.R.string.haf_push_notification_channel), NotificationManager.IMPORTANCE_DEFAULT));
        }
    }
}
