/*
 * Writes customer storage data with an HTTP PUT. It sends either a whole set of storages to the
 * base storages URL, or one item to storageName + "/keys/" + key. Each constructor serializes its
 * body with Gson and passes it to setJsonBody, which sets the JSON headers and the requestBody
 * field. configureConnection switches the method to PUT, and the reply becomes a StorageResponse.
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

public class StoragePutRequest extends UrlRequest {

    public StoragePutRequest(Context context, StoragePutRequestBody storage) {
        super(context, BackendManager.getInstance().getCustomerStoragesUrl(null));
        setJsonBody(GsonProvider.getGson().toJson(storage));
    }

    public StoragePutRequest(Context context, StorageItemPutRequestBody storageItem, String storageName, String key) {
        super(context, BackendManager.getInstance().getCustomerStoragesUrl(storageName + "/keys/" + key));
        setJsonBody(GsonProvider.getGson().toJson(storageItem));
    }

    @Override
    public boolean needsSession() {
        return true;
    }

    @Override
    public void configureConnection(HttpURLConnection connection) {
        try {
            connection.setRequestMethod(HttpMethod.PUT.methodName);
        } catch (ProtocolException e) {
            LogCat.e("StoragePutRequest", e.getMessage());
        }
    }

    @Override
    public Object parseResponse(HttpResponse response) {
        return GsonProvider.getGson().fromJson(response.getBody(), StorageResponse.class);
    }

    private void setJsonBody(String postBody) {
        connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
        // Content-Length counts bytes, not chars. getBytes() uses the platform default charset,
        // which is UTF-8 on Android, so "ä" adds 2 to the length.
        connection.setRequestProperty("Content-Length", String.valueOf(postBody.getBytes().length));
        requestBody = postBody;
    }
}
