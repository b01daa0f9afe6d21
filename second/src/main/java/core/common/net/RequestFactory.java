/*
 * Central place that creates station table requests, so callers need not construct
 * StationTableRequest themselves.
 */
package core.common.net;

import android.content.Context;

import core.common.data.request.stationtable.StationTableRequest;
import core.common.data.request.stationtable.StationTableRequestParams;

/**
 * Creates the app's requests for timetable data.
 */
public final class RequestFactory {

    /**
     * Private, so no instance is made; only the static method is used.
     */
    private RequestFactory() {
    }

    public static StationTableRequest createStationTableRequest(Context context, StationTableRequestParams params) {
        return new StationTableRequest(context, params);
    }
}
