package lib.core.startup;

import android.content.Context;

import app.core.config.AppConfig;
import app.core.storage.StorageFactory;
import app.core.util.AppFlags;
import core.base.app.config.ConfigSource;
import de.talnolor.app.MainConfig;
import lib.core.location.LocationService;

/**
 * Sets up what every part of the app relies on when the app starts: the app's configuration
 * ({@link MainConfig}, read anew, keeping the user's settings the start already opened), the
 * stores, the screen flags, and no location service yet (the start creates it for this app).
 */
public final class AppInitializer {

    private AppInitializer() {
    }

    public static synchronized void init(Context context) {
        AppConfig base = AppConfig.instance;
        MainConfig config = new MainConfig(ConfigSource.load());
        config.storage = base != null ? base.storage : null;
        LocationService.instance = null;
        StorageFactory.init(context);
        AppFlags.initScreen(context);
    }
}
