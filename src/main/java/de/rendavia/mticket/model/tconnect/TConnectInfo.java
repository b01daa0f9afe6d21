package de.rendavia.mticket.model.tconnect;

import com.google.gson.JsonArray;

/**
 * The partner services the account is connected with, as form blocks (one switch each).
 */
public class TConnectInfo {

    private JsonArray blocks;

    public JsonArray getBlocks() {
        return blocks == null ? new JsonArray() : blocks;
    }
}
