/*
 * Builds an AppUpdate from a JSON object whose keys mirror the constructor parameters. parseJson
 * reads the top-level fields itself and passes the object to parseLocalizedStrings, which calls
 * parseOptions for each entry. Optional keys become null when absent. A missing required key or a
 * value that org.json cannot convert throws JSONException, and nothing here catches it, so it
 * reaches the caller.
 */
package de.obvovan.lib.rcm.update;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class AppUpdateParser {

    private AppUpdateParser() {

    }

    /**
     * availableVersion, url and type are required; frequency and localizedStrings are optional.
     */
    public static AppUpdate parseJson(JSONObject config) throws JSONException {
        return new AppUpdate(
                config.getInt("availableVersion"),
                config.getString("url"),
                config.getString("type"),
                config.has("frequency") ? config.getString("frequency") : null,
                parseLocalizedStrings(config)
        );
    }

    @Nullable
    private static ArrayList<AppUpdate.LocalizedString> parseLocalizedStrings(JSONObject config) throws JSONException {
        // A missing array gives null, while an empty array gives an empty list; AppUpdate treats
        // both as having no translations.
        if (!config.has("localizedStrings")) {
            return null;
        }

        JSONArray array = config.getJSONArray("localizedStrings");

        ArrayList<AppUpdate.LocalizedString> list = new ArrayList<>(array.length());

        for (int i = 0, l = array.length(); i < l; i++) {
            // Each entry must carry title and text, but its language and region codes may be left
            // out. An entry without a language code can only be chosen through the first-entry
            // fallback.
            JSONObject object = array.getJSONObject(i);

            AppUpdate.LocalizedString string = new AppUpdate.LocalizedString(
                    object.has("languageCode") ? object.getString("languageCode") : null,
                    object.has("regionCode") ? object.getString("regionCode") : null,
                    object.getString("title"),
                    object.getString("text"),
                    parseOptions(object)
            );

            list.add(string);
        }

        return list;
    }

    @Nullable
    private static List<AppUpdate.LocalizedString.Option> parseOptions(JSONObject object) throws JSONException {
        if (!object.has("options")) {
            return null;
        }

        JSONArray array = object.getJSONArray("options");
        ArrayList<AppUpdate.LocalizedString.Option> list = new ArrayList<>(array.length());

        for (int i = 0, l = array.length(); i < l; i++) {
            JSONObject optionObject = array.getJSONObject(i);
            // optBoolean yields false when isUpdateAction is missing or cannot be converted, so
            // such an option counts as a cancel option.
            AppUpdate.LocalizedString.Option option = new AppUpdate.LocalizedString.Option(
                    optionObject.optBoolean("isUpdateAction"),
                    optionObject.getString("title")
            );

            list.add(option);
        }

        return list;
    }
}
