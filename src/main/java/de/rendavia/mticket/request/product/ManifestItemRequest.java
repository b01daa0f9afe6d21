/*
 * Loads a ManifestItem from the messages URL with no request body and without a session, parsing
 * the reply with the shared Gson. StaticMessagesRequest supplies this request as its fallback.
 */
package de.rendavia.mticket.request.product;

import android.content.Context;

import com.google.gson.Gson;
import de.rendavia.mticket.backend.BackendManager;
import de.rendavia.mticket.common.GsonProvider;
import de.rendavia.mticket.model.manifest.ManifestItem;
import de.rendavia.mticket.request.BaseRequest;
import de.rendavia.mticket.request.HttpResponse;

public class ManifestItemRequest extends BaseRequest {
    public ManifestItemRequest(Context context) {
        super(context, BackendManager.getInstance().getMessagesUrl());
    }

    @Override
    public boolean requiresSession() {
        // Returns false, matching StaticMessagesRequest, which hands out this request as its
        // fallback.
        return false;
    }

    @Override
    public Object parseResponse(HttpResponse response) {
        Gson gson = GsonProvider.getGson();
        return gson.fromJson(response.getBody(), ManifestItem.class);
    }
}
