/*
 * Inside a session, sends a prebuilt JsonObject to the URL from getAuthorizeUrl and reads the
 * reply as a TConnectAccount.
 */
package de.rendavia.mticket.request.tconnect;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.gson.JsonObject;
import de.rendavia.mticket.backend.BackendManager;
import de.rendavia.mticket.common.GsonProvider;
import de.rendavia.mticket.model.tconnect.TConnectAccount;
import de.rendavia.mticket.request.BaseRequest;
import de.rendavia.mticket.request.HttpResponse;

public class TConnectProfileRequest extends BaseRequest {
    /**
     * Creates an instance of this endpoint.
     *
     * @param ctx        Context
     * @param jsonObject the request body
     */
    public TConnectProfileRequest(Context ctx, @NonNull JsonObject jsonObject) {
        // jsonObject.toString() produces its compact JSON text. A null argument would throw a
        // NullPointerException here, which matches the @NonNull marking.
        super(ctx, BackendManager.getInstance().getAuthorizeUrl(), jsonObject.toString());
    }

    @Override
    public boolean needsSession() {
        return true;
    }

    @Override
    public Object parseResponse(HttpResponse response) {
        return GsonProvider.getGson().fromJson(response.getBody(), TConnectAccount.class);
    }
}
