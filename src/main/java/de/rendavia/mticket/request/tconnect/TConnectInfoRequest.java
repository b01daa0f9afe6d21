/*
 * Inside a session, asks for the connect list by sending an empty JSON object to the URL from
 * getConnectListUrl, and parses the reply into a TConnectInfo.
 */
package de.rendavia.mticket.request.tconnect;

import android.content.Context;

import de.rendavia.mticket.backend.BackendManager;
import de.rendavia.mticket.common.GsonProvider;
import de.rendavia.mticket.model.tconnect.TConnectInfo;
import de.rendavia.mticket.request.BaseRequest;
import de.rendavia.mticket.request.HttpResponse;

/**
 * TConnect endpoint.
 */
public class TConnectInfoRequest extends BaseRequest {
    /**
     * Creates an instance of this endpoint with the method defined to be used.
     *
     */
    public TConnectInfoRequest(Context ctx) {
        // The body is the fixed string "{}", so no parameters are serialized.
        super(ctx, BackendManager.getInstance().getConnectListUrl(), "{}");
    }

    @Override
    public boolean needsSession() {
        return true;
    }

    @Override
    public Object parseResponse(HttpResponse response) {
        return GsonProvider.getGson().fromJson(response.getBody(), TConnectInfo.class);
    }

}
