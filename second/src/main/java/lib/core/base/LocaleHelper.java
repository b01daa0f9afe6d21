package lib.core.base;

import android.content.Context;
import android.content.res.Configuration;

import lib.core.base.storage.SettingsStorage;

import java.util.Locale;

/**
 * Applies the language the user chose in the app's settings ("LANGUAGE", a language tag such as
 * "de"); without a choice the device's language stays.
 */
public final class LocaleHelper {

    public static final String KEY_LANGUAGE = "LANGUAGE";

    private LocaleHelper() {
    }

    /** A context with the chosen language, or the given one when there is no choice. */
    public static Context update(Context context) {
        String language = new SettingsStorage(context).get(KEY_LANGUAGE);
        if (language == null || language.isEmpty()) {
            return context;
        }
        Locale locale = Locale.forLanguageTag(language);
        Locale.setDefault(locale);
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(locale);
        return context.createConfigurationContext(configuration);
    }
}
