/*
 * Fetches the storable products from the backend's storable-product URL and parses the body into a
 * ProductCatalog. The callback gets only the catalogue's product list, or the request's error
 * status.
 */
package de.rendavia.mticket.peer.product;

import android.content.Context;

import de.rendavia.mticket.backend.BackendManager;
import de.rendavia.mticket.common.GsonProvider;
import de.rendavia.mticket.model.product.BaseProduct;
import de.rendavia.mticket.request.BaseRequest;
import de.rendavia.mticket.request.ErrorListener;
import de.rendavia.mticket.request.HttpResponse;
import de.rendavia.mticket.request.HttpResponseStatus;
import de.rendavia.mticket.request.RequestTask;
import de.rendavia.mticket.request.product.ProductCatalog;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads the products a customer can keep as season tickets (the shop's storable products).
 */
public class SeasonTicketListLoader {

    private final Context context;

    public SeasonTicketListLoader(Context context) {
        this.context = context;
    }

    public void load(final ProductCallback callback) {
        // The request is built on each call, so a change of backend between calls is picked up.
        BaseRequest request = new BaseRequest(context, BackendManager.getBackend().getProductStorableUrl()) {
            @Override
            public Object parseResponse(HttpResponse response) {
                return GsonProvider.getGson().fromJson(response.getBody(), ProductCatalog.class);
            }
        };
        new RequestTask<ProductCatalog>(new ErrorListener() {
            @Override
            public void onError(HttpResponseStatus status) {
                // Errors go straight through with the status the request task reported.
                callback.onError(status);
            }
        }) {
            @Override
            public void onSuccess(ProductCatalog catalog) {
                // A missing catalogue or product list becomes an empty list, so onSuccess always
                // gets a List, unlike ProductLoader, which passes the catalogue itself.
                List<BaseProduct> products = catalog == null || catalog.getProducts() == null
                        ? new ArrayList<BaseProduct>() : catalog.getProducts();
                callback.onSuccess(products);
            }
        }.execute(request);
    }
}
