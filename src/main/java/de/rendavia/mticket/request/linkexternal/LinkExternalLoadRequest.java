package de.rendavia.mticket.request.linkexternal;

import android.content.Context;

import de.rendavia.mticket.backend.BackendManager;
import de.rendavia.mticket.common.GsonProvider;
import de.rendavia.mticket.model.linkexternal.LinkExternalEntitlement;
import de.rendavia.mticket.request.BaseRequest;
import de.rendavia.mticket.request.HttpResponse;

/**
 * The form for linking a ticket bought elsewhere to the customer's account
 * (customer/external_entitlement/fields): the products whose fields are filled in.
 */
public class LinkExternalLoadRequest extends BaseRequest {

    public LinkExternalLoadRequest(Context context) {
        super(context, BackendManager.getBackend().getExternalEntitlementFieldsUrl());
    }

    @Override
    public boolean requiresSession() {
        return true;
    }

    @Override
    public Object parseResponse(HttpResponse response) {
        return GsonProvider.getGson().fromJson(response.getBody(), LinkExternalEntitlement.class);
    }
}
