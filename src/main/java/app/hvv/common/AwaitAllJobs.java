package app.hvv.common;

import java.util.Locale;

/**
 * R8 merge bag of small shared helpers; each member is called from its own sites.
 */
public final class AwaitAllJobs {
    private AwaitAllJobs() {
    }

    /** The locale the app currently shows its texts in (the default locale follows the app's language). */
    public static Locale currentLocale() {
        return Locale.getDefault();
    }
}
