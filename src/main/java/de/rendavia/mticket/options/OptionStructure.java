/*
 * Turns an option file's JSON into groups of typed option items. parse walks the groups array and
 * builds a Group for each entry with its optional title. For each item it looks up the "type" in
 * TYPES and lets Gson fill an instance of the mapped class from the whole item object. Groups are
 * only built by parse and read through getGroups, whose lists are returned as they are, not
 * copied.
 */
package de.rendavia.mticket.options;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import de.rendavia.mticket.common.GsonProvider;
import de.rendavia.mticket.common.LogCat;
import de.rendavia.mticket.options.items.BackendOptionItem;
import de.rendavia.mticket.options.items.BaseOptionItem;
import de.rendavia.mticket.options.items.BrowserOptionItem;
import de.rendavia.mticket.options.items.CredentialsChangeOptionItem;
import de.rendavia.mticket.options.items.CustomerCreditOptionItem;
import de.rendavia.mticket.options.items.CustomerDataOptionItem;
import de.rendavia.mticket.options.items.FingerprintOptionItem;
import de.rendavia.mticket.options.items.GeolocationOptionItem;
import de.rendavia.mticket.options.items.LinkExternalEntitlementOptionItem;
import de.rendavia.mticket.options.items.LoginOptionItem;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The entries of an options screen, read from an option file (raw/info_options): groups with a
 * title, each a list of items whose "type" names the entry (login, browser, ...). Entries of an
 * unknown type are left out.
 */
public class OptionStructure {

    /**
     * Maps each "type" string to the item class Gson fills; the match is exact and case-sensitive,
     * and a type must be listed here to be parsed at all.
     */
    private static final Map<String, Class<? extends BaseOptionItem>> TYPES = new LinkedHashMap<>();

    static {
        TYPES.put("login", LoginOptionItem.class);
        TYPES.put("browser", BrowserOptionItem.class);
        TYPES.put("backend", BackendOptionItem.class);
        TYPES.put("credentials", CredentialsChangeOptionItem.class);
        TYPES.put("credit", CustomerCreditOptionItem.class);
        TYPES.put("customerdata", CustomerDataOptionItem.class);
        TYPES.put("fingerprint", FingerprintOptionItem.class);
        TYPES.put("geolocation", GeolocationOptionItem.class);
        TYPES.put("linkexternal", LinkExternalEntitlementOptionItem.class);
    }

    /** A titled group of entries. */
    public static class Group {
        private final String title;
        private final List<BaseOptionItem> items = new ArrayList<>();

        Group(String title) {
            this.title = title;
        }

        public String getTitle() {
            return title;
        }

        public List<BaseOptionItem> getItems() {
            return items;
        }
    }

    private final List<Group> groups = new ArrayList<>();

    /**
     * Expects a JSON object whose groups array holds objects with an items array, each item
     * carrying a string type; malformed JSON makes JsonParser throw. Groups keep the file's order,
     * a group without a title gets a null title, and a group whose items are all unknown is still
     * added, empty.
     */
    public static OptionStructure parse(String json) {
        OptionStructure structure = new OptionStructure();
        JsonObject root = JsonParser.parseString(json).getAsJsonObject();
        JsonArray groups = root.getAsJsonArray("groups");
        for (JsonElement g : groups) {
            JsonObject group = g.getAsJsonObject();
            Group parsed = new Group(group.has("title") ? group.get("title").getAsString() : null);
            for (JsonElement i : group.getAsJsonArray("items")) {
                String type = i.getAsJsonObject().get("type").getAsString();
                Class<? extends BaseOptionItem> cls = TYPES.get(type);
                // Example: an item with type "Login" is not found because the keys are lower case,
                // so it is logged and skipped while the rest of the group is still read.
                if (cls == null) {
                    LogCat.w("OptionStructure", "unknown option type " + type);
                    continue;
                }
                parsed.items.add(GsonProvider.getGson().fromJson(i, cls));
            }
            structure.groups.add(parsed);
        }
        return structure;
    }

    public List<Group> getGroups() {
        return groups;
    }
}
