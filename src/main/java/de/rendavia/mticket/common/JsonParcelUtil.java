package de.rendavia.mticket.common;

import android.os.Parcel;

import com.google.gson.JsonObject;

/**
 * Carries JSON objects through a Parcel as their text; a null object travels as null.
 */
public final class JsonParcelUtil {

    private JsonParcelUtil() {
    }

    public static void writeJson(JsonObject json, Parcel dest) {
        dest.writeString(json == null ? null : json.toString());
    }

    /**
     * The text written by writeJson, for GsonProvider.parseJsonObject.
     */
    public static String readJson(Parcel source) {
        return source.readString();
    }
}
