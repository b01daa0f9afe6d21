package v4;

/**
 * Where the remote config keeps its values. The config readers take this type and read through
 * {@link StringPreferenceStore}, the store the app binds.
 */
public interface PreferenceStore {

    /** The value stored under key, or defaultValue when there is none. */
    String getString(String key, String defaultValue);
}
