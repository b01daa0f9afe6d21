package de.rendavia.mticket.model.manifest;

/**
 * A button of a shop message: its label and what it does ("link" opens url, "close" closes the
 * message, "never" closes it for good).
 */
public class MessageAction {

    private String type;
    private String label;
    private String url;

    public String getType() {
        return type;
    }

    public String getLabel() {
        return label;
    }

    public String getUrl() {
        return url;
    }
}
