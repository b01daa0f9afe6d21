/*
 * Reads the customer storages with a GET inside a session and parses the body into a
 * StorageResponse. The URL comes from getCustomerStoragesUrl with a null path argument.
 */
package de.rendavia.mticket.request.storage;

import android.content.Context;

import de.rendavia.mticket.backend.BackendManager;
import de.rendavia.mticket.common.GsonProvider;
import de.rendavia.mticket.common.LogCat;
import de.rendavia.mticket.model.storage.StorageResponse;
import de.rendavia.mticket.request.HttpResponse;
import de.rendavia.mticket.request.UrlRequest;

import java.net.HttpURLConnection;
import java.net.ProtocolException;

public class StorageGetRequest extends UrlRequest {

    public StorageGetRequest(Context context) {
        // Null is passed as the path argument, the same as in the whole-list constructor of
        // StoragePutRequest.
        super(context, BackendManager.getInstance().getCustomerStoragesUrl(null));
    }

    @Override
    public boolean needsSession() {
        return true;
    }

    @Override
    public void configureConnection(HttpURLConnection connection) {
        try {
            connection.setRequestMethod(HttpMethod.GET.methodName);
        } catch (ProtocolException e) {
            LogCat.e("StorageGetRequest", e.getMessage());
        }
    }

    @Override
    public Object parseResponse(HttpResponse response) {
        return GsonProvider.getGson().fromJson(response.getBody(), StorageResponse.class);
    }
}
