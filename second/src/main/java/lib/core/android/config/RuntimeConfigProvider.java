package lib.core.android.config;

import android.content.Context;

/**
 * Supplies a configuration value that is only known at run time (e.g. from another installed app),
 * under a key. The app registers the providers named in its resources at start.
 */
public interface RuntimeConfigProvider<T> {

    String getKey();

    T getValue(Context context);
}
