package de.rendavia.mticket.request.location;

import android.content.Context;

import de.rendavia.mticket.common.GsonProvider;
import de.rendavia.mticket.common.LogCat;
import de.rendavia.mticket.model.location.LocationItem;
import de.rendavia.mticket.request.HttpResponse;
import de.rendavia.mticket.request.UrlRequest;

import java.net.HttpURLConnection;
import java.net.ProtocolException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * Asks the place search that a location field names (its autocomplete_url, with the query already
 * in the URL) for places; the answer is a JSON list of places, handed on as LocationItems.
 */
public class LocationRequest extends UrlRequest {

    public LocationRequest(Context context, URL url) {
        super(context, url);
    }

    @Override
    public void configureConnection(HttpURLConnection connection) {
        try {
            connection.setRequestMethod(HttpMethod.GET.methodName);
        } catch (ProtocolException e) {
            LogCat.e(getClass().getSimpleName(), e.getMessage());
        }
    }

    @Override
    public Object parseResponse(HttpResponse response) {
        List<LocationItem> items = GsonProvider.getGson().fromJson(response.getBody(), LocationItem.LIST_TYPE);
        return items != null ? items : new ArrayList<LocationItem>();
    }
}
