/*
 * Loads the product catalogue from a static product URL that depends on the language, without a
 * session, and parses it into a ProductCatalog. Its fallback, ProductListRequest, parses the same
 * type but may need a session.
 */
package de.rendavia.mticket.request.product;

import android.content.Context;

import androidx.annotation.NonNull;

import de.rendavia.mticket.backend.BackendManager;
import de.rendavia.mticket.common.GsonProvider;
import de.rendavia.mticket.request.BaseHttpRequest;
import de.rendavia.mticket.request.BaseRequest;
import de.rendavia.mticket.request.BaseStaticRequest;
import de.rendavia.mticket.request.HttpResponse;

public class StaticProductRequest extends BaseStaticRequest {

    public StaticProductRequest(Context context) {
        // getAcceptLanguage(context) is passed into getProductStaticUrl, so the address is chosen
        // per language value.
        super(context, BackendManager.getInstance().getProductStaticUrl(BaseHttpRequest.getAcceptLanguage(context)));
    }

    @NonNull
    @Override
    public String getRequestName() {
        return "TICKeosStaticProductRequest";
    }

    @Override
    public boolean requiresSession() {
        return false;
    }

    @Override
    public BaseRequest getFallbackRequest() {
        // Builds a fresh ProductListRequest on each call, using this request's context.
        return new ProductListRequest(getContext());
    }

    @Override
    public Object parseResponse(HttpResponse response) {
        // Parses the same ProductCatalog as the fallback, so either source gives the products
        // under key a and the tree under key b.
        return GsonProvider.getGson().fromJson(response.getBody(), ProductCatalog.class);
    }
}
