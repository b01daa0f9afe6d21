/*
 * Inside a session, submits a Gson-serialized TConnectSubmission to the URL from
 * getConnectRevokeUrl, and returns the body parsed as a TConnectResult.
 */
package de.rendavia.mticket.request.tconnect;

import android.content.Context;

import de.rendavia.mticket.backend.BackendManager;
import de.rendavia.mticket.common.GsonProvider;
import de.rendavia.mticket.model.tconnect.TConnectResult;
import de.rendavia.mticket.model.tconnect.TConnectSubmission;
import de.rendavia.mticket.request.BaseRequest;
import de.rendavia.mticket.request.HttpResponse;

public class TConnectSubmitRequest extends BaseRequest {
    /**
     * Creates an instance of this endpoint with the method defined to be used.
     *
     * @param configuration Configuration to use with this request.
     */
    public TConnectSubmitRequest(Context ctx, TConnectSubmission configuration) {
        super(ctx, BackendManager.getInstance().getConnectRevokeUrl(), GsonProvider.getGson().toJson(configuration));
    }

    @Override
    public boolean needsSession() {
        return true;
    }

    @Override
    public Object parseResponse(HttpResponse response) {
        response.getStatus().getStatusCode();

        // The result depends only on the body: Gson maps whatever matching fields it finds, and an
        // empty body gives null.
        TConnectResult tc = GsonProvider.getGson().fromJson(response.getBody(), TConnectResult.class);
        return
                tc;
    }
}
