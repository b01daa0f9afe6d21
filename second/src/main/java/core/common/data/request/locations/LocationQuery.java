package core.common.data.request.locations;

import de.talnolor.data.Location;

/**
 * A search for locations: around a location (type 2: nearby stations) or by its name (type 1),
 * at most maxCount of them.
 */
public class LocationQuery {

    public static final int TYPE_NAME = 1;
    public static final int TYPE_NEARBY = 2;

    public Location location;
    public int type = TYPE_NAME;
    public int maxCount = 25;
}
