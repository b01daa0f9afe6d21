package core.app.data.util;

import app.data.DateTime;
import core.common.data.request.stationtable.StationTableRequestParams;

/**
 * Completes request parameters before they are passed on: a request without a time is for now.
 */
public final class RequestParamsHelper {

    private RequestParamsHelper() {
    }

    public static void prepare(StationTableRequestParams params) {
        if (params.requestTime == null) {
            params.requestTime = new DateTime();
        }
    }
}
