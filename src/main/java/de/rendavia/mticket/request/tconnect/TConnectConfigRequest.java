/*
 * Sends the Gson-serialized TConnectQuery, with no session, to the URL from
 * getCreateAccessTokenUrl, and reads the reply as a TConnectProfileResponse.
 */
package de.rendavia.mticket.request.tconnect;

import android.content.Context;

import de.rendavia.mticket.backend.BackendManager;
import de.rendavia.mticket.common.GsonProvider;
import de.rendavia.mticket.model.tconnect.TConnectProfileResponse;
import de.rendavia.mticket.model.tconnect.TConnectQuery;
import de.rendavia.mticket.request.BaseRequest;
import de.rendavia.mticket.request.HttpResponse;

/**
 * TConnect endpoint.
 */
public class TConnectConfigRequest extends BaseRequest {
    /**
     * Creates an instance of this endpoint with the method defined to be used.
     */
    public TConnectConfigRequest(Context ctx, TConnectQuery queryParams) {
        super(ctx, BackendManager.getInstance().getCreateAccessTokenUrl(), GsonProvider.getGson().toJson(queryParams));
    }

    @Override
    public boolean needsSession() {
        return false;
    }

    @Override
    public Object parseResponse(HttpResponse response) {
        // Gson fills a TConnectProfileResponse from the body; a null or empty body yields null
        // instead of an object.
        return GsonProvider.getGson().fromJson(response.getBody(), TConnectProfileResponse.class);
    }
}
