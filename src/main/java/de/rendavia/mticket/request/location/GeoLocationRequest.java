package de.rendavia.mticket.request.location;

import android.content.Context;
import android.location.Location;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.Locale;

/**
 * Asks the station search that a location field names (its geo_url) for the places near a fix,
 * in the same JSON list form as the text search.
 */
public class GeoLocationRequest extends LocationRequest {

    public GeoLocationRequest(Context context, URL url) {
        super(context, url);
    }

    /** The fix goes into the query as lat and lon (the field's URL may already have a query). */
    public static GeoLocationRequest create(Context context, String url, Location location) throws MalformedURLException {
        String query = String.format(Locale.US, "format=json&lat=%.6f&lon=%.6f", location.getLatitude(), location.getLongitude());
        return new GeoLocationRequest(context, new URL(url + (url.contains("?") ? "&" : "?") + query));
    }
}
