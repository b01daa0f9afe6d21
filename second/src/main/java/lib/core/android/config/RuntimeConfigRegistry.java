package lib.core.android.config;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * The registered {@link RuntimeConfigProvider}s by key; a later provider replaces an earlier one
 * with the same key.
 */
public final class RuntimeConfigRegistry {

    private RuntimeConfigRegistry() {
    }

    public static final Map<String, RuntimeConfigProvider<?>> providers = new HashMap<>();

    /** The value of the provider registered under the key, or null without one. */
    public static Object get(Context context, String key) {
        RuntimeConfigProvider<?> provider = providers.get(key);
        return provider == null ? null : provider.getValue(context);
    }
}
