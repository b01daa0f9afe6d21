/*
 * Fetches the same product URL and parses the same ProductCatalog as ProductCategoryRequest, but
 * reaches the backend through BackendManager.getBackend instead of getInstance.
 * StaticProductRequest uses this request as its fallback.
 */
package de.rendavia.mticket.request.product;

import android.content.Context;

import com.google.gson.Gson;
import de.rendavia.mticket.backend.BackendManager;
import de.rendavia.mticket.common.GsonProvider;
import de.rendavia.mticket.request.BaseRequest;
import de.rendavia.mticket.request.HttpResponse;
import de.rendavia.mticket.session.SessionManager;

public class ProductListRequest extends BaseRequest {
    public ProductListRequest(Context context) {
        super(context, BackendManager.getBackend().getProductUrl());
    }

    @Override
    public boolean requiresSession() {
        // Needs a session only when native login is on and a username, a password and a
        // registration are all stored; otherwise it is sent without one.
        return BackendManager.getBackend().hasNativeLogin() && SessionManager.hasUsername(getContext())
                && SessionManager.hasPassword(getContext()) && SessionManager.isRegistered(getContext());
    }

    @Override
    public Object parseResponse(HttpResponse response) {
        Gson gson = GsonProvider.getGson();
        return gson.fromJson(response.getBody(), ProductCatalog.class);
    }
}
