package de.rendavia.mticket.model.ticket.action;

import com.google.gson.JsonObject;

/**
 * A step the shop offers after a purchase (buy again, save as favourite, top seller): its type and
 * the name the action list groups it by.
 */
public class NextAction {

    private String type;
    private String name;
    private JsonObject parameters;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * The name personal top sellers are grouped by: the given name, else the type.
     */
    public String getActionName() {
        return name != null ? name : type;
    }

    public void setName(String name) {
        this.name = name;
    }

    public JsonObject getParameters() {
        return parameters;
    }
}
