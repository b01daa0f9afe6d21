/*
 * Sends a ProductInput, serialised by the shared Gson, to the external product URL and reads the
 * reply as ProductDetails. It requires a session whenever credentials are stored, which is a
 * looser condition than the catalogue requests use.
 */
package de.rendavia.mticket.request.product;

import android.content.Context;

import com.google.gson.Gson;
import de.rendavia.mticket.backend.BackendManager;
import de.rendavia.mticket.common.GsonProvider;
import de.rendavia.mticket.model.product.ProductDetails;
import de.rendavia.mticket.model.product.ProductInput;
import de.rendavia.mticket.request.BaseRequest;
import de.rendavia.mticket.request.HttpResponse;
import de.rendavia.mticket.session.SessionManager;

public class ProductSubmitRequest extends BaseRequest {


    public ProductSubmitRequest(Context context, ProductInput product) {
        // The body is Gson's JSON form of the product; a null product serialises to the text null.
        super(context, BackendManager.getInstance().getExternalProductUrl(), GsonProvider.getGson().toJson(product));
    }

    @Override
    public boolean requiresSession() {
        // Only a stored username and password are checked; unlike the catalogue requests, native
        // login and registration state are not.
        return SessionManager.hasUsername(getContext()) && SessionManager.hasPassword(getContext());
    }


    @Override
    public Object parseResponse(HttpResponse response) {
        // A null response yields null before Gson is touched.
        if (response == null) {
            return null;
        }
        Gson gson = GsonProvider.getGson();
        return gson.fromJson(response.getBody(), ProductDetails.class);
    }
}
