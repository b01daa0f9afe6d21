package de.rendavia.mticket.model.location;

/**
 * A place a customer picked for a product (a stop or address): its type, id, names, region,
 * coordinates, and when it was used last (the location list sorts by that).
 */
public class LocationItem {

    /** Type of the entries of the recently used list. */
    public static final int LIST_TYPE = 1;

    private int type;
    private String id;
    private String name;
    private String region;
    private String completeName;
    private float lat;
    private float lon;
    private long time;

    public LocationItem(int type, String id, String name, String region, String completeName, float lat, float lon) {
        this.type = type;
        this.id = id;
        this.name = name;
        this.region = region;
        this.completeName = completeName;
        this.lat = lat;
        this.lon = lon;
    }

    public int getType() {
        return type;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getRegion() {
        return region;
    }

    public String getCompleteName() {
        return completeName != null ? completeName : name;
    }

    public float getLat() {
        return lat;
    }

    public float getLon() {
        return lon;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    @Override
    public String toString() {
        return getCompleteName();
    }
}
