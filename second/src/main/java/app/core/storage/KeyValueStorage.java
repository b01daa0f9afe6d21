package app.core.storage;

import java.util.Set;

/**
 * A named store of string values by key that survives the app's restart.
 */
public interface KeyValueStorage {

    String get(String key);

    void put(String key, String value);

    void remove(String key);

    boolean contains(String key);

    Set<String> keys();
}
