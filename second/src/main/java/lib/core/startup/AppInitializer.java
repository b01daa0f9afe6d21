package lib.core.startup;

import android.content.Context;

import app.core.config.AppConfig;
import app.core.storage.StorageFactory;
import app.core.util.AppFlags;
import core.base.app.config.ConfigSource;
import de.talnolor.app.MainConfig;

/**
 * Sets up what every part of the app relies on, once: the app's configuration ({@link MainConfig},
 * taking over the settings the start already read), the stores and the screen flags.
 */
public final class AppInitializer {

    private AppInitializer() {
    }

    public static synchronized void init(Context context) {
        if (MainConfig.instance == null) {
            AppConfig base = AppConfig.instance;
            MainConfig config = new MainConfig(base != null ? base.settings : ConfigSource.load());
            config.storage = base != null ? base.storage : null;
        }
        StorageFactory.init(context);
        AppFlags.initScreen(context);
    }
}
