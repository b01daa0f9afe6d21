package de.rendavia.mticket.common;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import de.rendavia.mticket.model.ticket.TicketHeaderContent;
import de.rendavia.mticket.model.ticket.action.TicketAction;

/**
 * The one Gson the library reads and writes the shop's JSON with (dates as ISO-8601 with offset),
 * and the null checks on parsed elements.
 */
public final class GsonProvider {

    private static final Gson GSON = new GsonBuilder().setDateFormat("yyyy-MM-dd'T'HH:mm:ssXXX")
            .registerTypeAdapter(TicketAction.class, new TicketAction.Deserializer())
            .registerTypeAdapter(TicketHeaderContent.class, new TicketHeaderContent.Deserializer())
            .create();

    private GsonProvider() {
    }

    public static Gson getGson() {
        return GSON;
    }

    /**
     * True for a missing element and for JSON null.
     */
    public static boolean isNull(JsonElement element) {
        return element == null || element.isJsonNull();
    }

    /**
     * True for a missing or null object and for one without members.
     */
    public static boolean isNullOrEmpty(JsonObject object) {
        return isNull(object) || object.size() == 0;
    }

    /**
     * Parses a JSON object text; null for null text.
     */
    public static JsonObject parseJsonObject(String json) {
        if (json == null) {
            return null;
        }
        return JsonParser.parseString(json).getAsJsonObject();
    }
}
