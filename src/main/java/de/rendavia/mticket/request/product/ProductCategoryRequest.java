/*
 * Loads the product catalogue from the product URL with no body and parses it into a
 * ProductCatalog, whose keys a and b carry the products and the category tree. A session is needed
 * only under the same login conditions that ManifestRequest checks.
 */
package de.rendavia.mticket.request.product;

import android.content.Context;

import com.google.gson.Gson;
import de.rendavia.mticket.backend.BackendManager;
import de.rendavia.mticket.common.GsonProvider;
import de.rendavia.mticket.request.BaseRequest;
import de.rendavia.mticket.request.HttpResponse;
import de.rendavia.mticket.session.SessionManager;

public class ProductCategoryRequest extends BaseRequest {
    public ProductCategoryRequest(Context context) {
        super(context, BackendManager.getInstance().getProductUrl());
    }

    @Override
    public boolean requiresSession() {
        // Short-circuit order: the backend's native login flag is read first, and SessionManager
        // is asked only when that flag is true.
        return BackendManager.getInstance().hasNativeLogin() && SessionManager.hasUsername(getContext())
                && SessionManager.hasPassword(getContext()) && SessionManager.isRegistered(getContext());
    }

    @Override
    public Object parseResponse(HttpResponse response) {
        Gson gson = GsonProvider.getGson();
        return gson.fromJson(response.getBody(), ProductCatalog.class);
    }
}
