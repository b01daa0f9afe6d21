package de.rendavia.mticket.request.linkexternal;

import android.content.Context;

import com.google.gson.JsonObject;

import de.rendavia.mticket.backend.BackendManager;
import de.rendavia.mticket.common.GsonProvider;
import de.rendavia.mticket.model.linkexternal.LinkExternalSubmitResult;
import de.rendavia.mticket.request.BaseRequest;
import de.rendavia.mticket.request.HttpResponse;

/**
 * Links a ticket bought elsewhere with the values of its form (customer/external_entitlement/link);
 * the answer names the fields in error, none when it was linked.
 */
public class LinkExternalSubmitRequest extends BaseRequest {

    public LinkExternalSubmitRequest(Context context, JsonObject customerData) {
        super(context, BackendManager.getBackend().getExternalEntitlementLinkUrl(), customerData.toString());
    }

    @Override
    public boolean requiresSession() {
        return true;
    }

    @Override
    public Object parseResponse(HttpResponse response) {
        return GsonProvider.getGson().fromJson(response.getBody(), LinkExternalSubmitResult.class);
    }
}
