package de.rendavia.mticket.cache;

import android.content.Context;

import java.io.File;

/**
 * The shop's image caches (payment logos, icons of its pages): set up once with the app, they keep
 * the images they load in memory and in the app's cache folder.
 */
public final class CacheManager {

    private static File cacheDir;
    private static Context appContext;

    private CacheManager() {
    }

    public static void init(Context context) {
        appContext = context.getApplicationContext();
        cacheDir = new File(appContext.getCacheDir(), "tickeos_images");
        if (!cacheDir.isDirectory() && !cacheDir.mkdirs()) {
            cacheDir = appContext.getCacheDir();
        }
    }

    public static Context getContext() {
        return appContext;
    }

    /**
     * The file an image of the key is kept in; null before init.
     */
    static File fileFor(String key) {
        if (cacheDir == null) {
            return null;
        }
        return new File(cacheDir, Integer.toHexString(key.hashCode()) + "_" + key.length());
    }
}
