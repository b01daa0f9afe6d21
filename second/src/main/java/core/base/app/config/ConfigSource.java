package core.base.app.config;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

/**
 * The app's configuration as key/value pairs: the properties file shipped with the app
 * (assets/config.properties on the class path), overridden by system properties named
 * "talnolor.&lt;KEY&gt;" (how a host, e.g. the start command, points the app at another server).
 */
public class ConfigSource {

    public static final String FILE = "assets/config.properties";
    public static final String OVERRIDE_PREFIX = "talnolor.";

    public final Map<String, String> values = new HashMap<>();

    public ConfigSource(Map<String, String> values) {
        this.values.putAll(values);
    }

    /** Reads the shipped file and the overrides. */
    public static ConfigSource load() {
        Map<String, String> map = new HashMap<>();
        ClassLoader loader = ConfigSource.class.getClassLoader();
        InputStream in = loader == null ? null : loader.getResourceAsStream(FILE);
        if (in != null) {
            Properties properties = new Properties();
            try (InputStreamReader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
                properties.load(reader);
            } catch (IOException e) {
                throw new IllegalStateException("Unreadable " + FILE, e);
            }
            for (String key : properties.stringPropertyNames()) {
                map.put(key, properties.getProperty(key).trim());
            }
        }
        for (String key : System.getProperties().stringPropertyNames()) {
            if (key.startsWith(OVERRIDE_PREFIX)) {
                map.put(key.substring(OVERRIDE_PREFIX.length()), System.getProperty(key));
            }
        }
        return new ConfigSource(map);
    }

    public String getString(String key, String defaultValue) {
        String value = values.get(key);
        return value != null ? value : defaultValue;
    }

    public String get(String key, String defaultValue) {
        return getString(key, defaultValue);
    }

    /** A value that is no number counts as missing. */
    public int getInt(String key, int defaultValue) {
        String value = values.get(key);
        if (value == null) {
            return defaultValue;
        }
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    /** "true" and "1" are true, any other value false. */
    public boolean getBoolean(String key, boolean defaultValue) {
        String value = values.get(key);
        if (value == null) {
            return defaultValue;
        }
        return "true".equalsIgnoreCase(value) || "1".equals(value);
    }
}
