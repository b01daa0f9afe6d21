/*
 * Fetches the list of resources by sending an empty JSON object to the URL from
 * getResourceListUrl, without requiring a session. parseResponse then maps the raw body onto a
 * ResourceModel with Gson.
 */
package de.rendavia.mticket.request.resource;

import android.content.Context;

import de.rendavia.mticket.backend.BackendManager;
import de.rendavia.mticket.common.GsonProvider;
import de.rendavia.mticket.model.resource.ResourceModel;
import de.rendavia.mticket.request.BaseRequest;
import de.rendavia.mticket.request.HttpResponse;

/**
 * Request for retrieving resource information from Backend.
 */
public class ResourceRequest extends BaseRequest {

    public ResourceRequest(Context ctx) {
        super(ctx, BackendManager.getInstance().getResourceListUrl(), "{}");
    }

    @Override
    public boolean needsSession() { return false; }

    @Override
    public Object parseResponse(HttpResponse response) {
        return GsonProvider.getGson().fromJson(response.getBody(), ResourceModel.class);
    }
}
