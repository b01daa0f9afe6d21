package de.rendavia.mticket.cache;

import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.CopyOnWriteArraySet;

/**
 * The payment logos of the merchants: a screen listening here is told on the main thread when a
 * logo it waited for arrived.
 */
public class LogoCache extends DrawableCache {

    /** Told that the logo of a merchant arrived. */
    public interface CacheListener {
        void onLogoLoaded(String merchantId, Drawable paymentLogoDrawable);
    }

    private static final LogoCache INSTANCE = new LogoCache();

    private final CopyOnWriteArraySet<CacheListener> listeners = new CopyOnWriteArraySet<>();
    private final Handler main = new Handler(Looper.getMainLooper());

    public static LogoCache getInstance() {
        return INSTANCE;
    }

    public void addListener(CacheListener listener) {
        listeners.add(listener);
    }

    public void removeListener(CacheListener listener) {
        listeners.remove(listener);
    }

    @Override
    void onLoaded(final String url, final Drawable drawable) {
        main.post(new Runnable() {
            @Override
            public void run() {
                for (CacheListener listener : listeners) {
                    listener.onLogoLoaded(url, drawable);
                }
            }
        });
    }
}
