package de.rendavia.mticket.internal;

import android.content.Context;
import android.graphics.drawable.Drawable;

import de.rendavia.mticket.ResourceListener;

/**
 * A screen's access to the shop's resource files (images the backend syncs): it listens for files
 * that arrive and reads an image by its key.
 */
public final class ResourceManager {

    private ResourceManager() {
    }

    public static boolean register(ResourceListener listener) {
        return LibraryInternal.addResourceListener(listener);
    }

    public static boolean unregister(ResourceListener listener) {
        return LibraryInternal.removeResourceListener(listener);
    }

    /**
     * The image stored under the key; null when it isn't on this device (yet).
     */
    public static Drawable getDrawable(Context context, String key) {
        return LibraryInternal.loadDrawable(context, key);
    }
}
