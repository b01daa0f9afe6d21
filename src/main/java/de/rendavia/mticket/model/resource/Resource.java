package de.rendavia.mticket.model.resource;

/**
 * A loaded resource file as the screens ask for it: its id (the resource item's identifier).
 */
public class Resource {

    private final String id;

    public Resource(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
