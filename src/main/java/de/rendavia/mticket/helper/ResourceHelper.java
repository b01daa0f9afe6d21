package de.rendavia.mticket.helper;

import android.content.res.Resources;

import de.eos.uptrade.android.fahrinfo.hamburg.R;

/**
 * Looks up the shop's resources by name (layout blocks, texts the backend names).
 */
public final class ResourceHelper {

    private ResourceHelper() {
    }

    /**
     * The package the app's resources are in, for Resources.getIdentifier.
     */
    public static String getPackageName(Resources resources) {
        return resources.getResourcePackageName(R.string.mticket_backend_url);
    }

    /**
     * The string resource of that name; null when there is none.
     */
    public static String getStringByName(Resources resources, String name) {
        int id = resources.getIdentifier(name, "string", getPackageName(resources));
        return id == 0 ? null : resources.getString(id);
    }

    public static CharSequence getResourceValue(Resources resources, String name) {
        int id = resources.getIdentifier(name, "string", getPackageName(resources));
        return id == 0 ? null : resources.getText(id);
    }

    /**
     * A text given as "@string/name" becomes that resource's text (the text itself when there is
     * no such resource); other texts stay as they are.
     */
    public static String resolveString(Resources resources, String text) {
        if (text != null && text.startsWith("@string/")) {
            String resolved = getStringByName(resources, text.substring("@string/".length()));
            return resolved != null ? resolved : text;
        }
        return text;
    }
}
