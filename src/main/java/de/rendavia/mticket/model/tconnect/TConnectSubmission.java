package de.rendavia.mticket.model.tconnect;

import com.google.gson.JsonObject;

/**
 * The body of a change of the account's connections: the switches as set.
 */
public class TConnectSubmission {

    private final JsonObject values;

    public TConnectSubmission(JsonObject values) {
        this.values = values;
    }

    public JsonObject getValues() {
        return values;
    }
}
