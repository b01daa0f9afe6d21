package de.rendavia.mticket.common;

import android.os.Parcel;
import android.os.Parcelable;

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

    /**
     * Writes a model as its JSON text (GsonProvider), for the Parcelable models of the shop.
     */
    public static void writeModel(Object model, Parcel dest) {
        dest.writeString(GsonProvider.getGson().toJson(model));
    }

    /**
     * The creator of a model written by writeModel.
     */
    public static <T> Parcelable.Creator<T> creator(final Class<T> type) {
        return new Parcelable.Creator<T>() {
            @Override
            public T createFromParcel(Parcel source) {
                return GsonProvider.getGson().fromJson(source.readString(), type);
            }

            @Override
            @SuppressWarnings("unchecked")
            public T[] newArray(int size) {
                return (T[]) java.lang.reflect.Array.newInstance(type, size);
            }
        };
    }
}
