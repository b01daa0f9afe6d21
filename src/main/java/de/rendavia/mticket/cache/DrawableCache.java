/*
 * Caches drawables by key in a small in-memory LRU cache backed by files in the cache folder, and
 * downloads missing images from their URL on one shared background thread. loadDrawable returns
 * what is cached now and, on a miss, queues a download. After a successful download the image is
 * read back through get and passed to onLoaded, which subclasses override to tell their listeners.
 */
package de.rendavia.mticket.cache;

import android.graphics.drawable.Drawable;
import android.util.LruCache;

import de.rendavia.mticket.common.LogCat;
import de.rendavia.mticket.services.resources.FileUtils;

import java.io.File;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Images the shop names by URL (payment logos): from memory, else from the cache folder; an image
 * not cached yet is loaded in the background and is there the next time it is asked for.
 */
public class DrawableCache {

    private static final DrawableCache INSTANCE = new DrawableCache();
    /**
     * A single thread runs the downloads one after another; because it is static, LogoCache and
     * ResourceCache share it.
     */
    static final ExecutorService LOADER = Executors.newSingleThreadExecutor();

    /**
     * Holds up to 32 drawables, since LruCache counts entries when sizeOf is not overridden.
     */
    private final LruCache<String, Drawable> memory = new LruCache<>(32);

    DrawableCache() {
    }

    public static DrawableCache getInstance() {
        return INSTANCE;
    }

    public Drawable get(String key) {
        Drawable drawable = memory.get(key);
        if (drawable == null) {
            File file = CacheManager.fileFor(key);
            if (file != null && file.isFile()) {
                drawable = Drawable.createFromPath(file.getPath());
                if (drawable != null) {
                    memory.put(key, drawable);
                }
            }
        }
        return drawable;
    }

    /**
     * The cached image; null while it is being loaded.
     */
    public Drawable loadDrawable(final String url) {
        Drawable drawable = get(url);
        if (drawable == null) {
            // Two calls for the same missing URL queue two tasks; the second task finds the file
            // already present, so download returns true without fetching it again.
            LOADER.execute(new Runnable() {
                @Override
                public void run() {
                    if (download(url)) {
                        onLoaded(url, get(url));
                    }
                }
            });
        }
        return drawable;
    }

    /**
     * Told when an image arrived.
     */
    void onLoaded(String url, Drawable drawable) {
    }

    static boolean download(String url) {
        File file = CacheManager.fileFor(url);
        // Before CacheManager.init there is no folder, which gives false; an existing file counts
        // as already downloaded and gives true.
        if (file == null || file.isFile()) {
            return file != null;
        }
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return false;
            }
            FileUtils.writeStreamToFile(connection.getInputStream(), file, true);
            return true;
        } catch (IOException e) {
            LogCat.w("DrawableCache", "loading " + url + " failed: " + e.getMessage());
            // A partly written file is removed, so a later get doesn't read a broken image.
            file.delete();
            return false;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
