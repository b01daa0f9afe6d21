/*
 * Deletes one key from a named customer storage. The path argument is built as storageName +
 * "/values/" + key; for example, storage "prefs" and key "theme" give "prefs/values/theme" for
 * getCustomerStoragesUrl. configureConnection switches the connection to DELETE, and the reply is
 * parsed into a StorageResponse.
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

public class StorageDeleteRequest extends UrlRequest {

    public StorageDeleteRequest(Context context, String storageName, String key) {
        super(context, BackendManager.getInstance().getCustomerStoragesUrl(storageName + "/values/" + key));
        // This runs after super, which must already have created connection, because the header is
        // set on it directly.
        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
    }

    @Override
    public boolean needsSession() {
        return true;
    }

    @Override
    public void configureConnection(HttpURLConnection connection) {
        try {
            connection.setRequestMethod(HttpMethod.DELETE.methodName);
        } catch (ProtocolException e) {
            LogCat.e("StorageDeleteRequest", e.getMessage());
        }
    }

    @Override
    public Object parseResponse(HttpResponse response) {
        return GsonProvider.getGson().fromJson(response.getBody(), StorageResponse.class);
    }

}
