package core.app.data.request.connection;

import app.data.DateTime;
import core.common.data.request.stationtable.StationTableRequestParams;
import de.talnolor.data.Location;

/**
 * A search for connections from the start to the target, over up to three via stops, departing
 * (or arriving) at the request time.
 */
public class ConnectionRequestParams extends StationTableRequestParams {

    public Location target;
    public Location[] vias = new Location[3];

    public ConnectionRequestParams(Location start, Location target, DateTime requestTime, boolean departure) {
        super(start, requestTime, departure);
        this.target = target;
    }
}
