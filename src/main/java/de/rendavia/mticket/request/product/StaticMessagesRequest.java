/*
 * Loads a ManifestItem from a static messages URL that depends on the language, without a session,
 * using the shared Gson. It supplies ManifestItemRequest as its fallback, which reads the same
 * type from the messages URL, also without a session.
 */
package de.rendavia.mticket.request.product;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import de.rendavia.mticket.backend.BackendManager;
import de.rendavia.mticket.common.GsonProvider;
import de.rendavia.mticket.model.manifest.ManifestItem;
import de.rendavia.mticket.request.BaseHttpRequest;
import de.rendavia.mticket.request.BaseRequest;
import de.rendavia.mticket.request.BaseStaticRequest;
import de.rendavia.mticket.request.HttpResponse;

public class StaticMessagesRequest extends BaseStaticRequest {

    public StaticMessagesRequest(Context context) {
        // The context's Accept-Language value is passed into getMessagesStaticUrl to form the
        // address.
        super(context, BackendManager.getInstance().getMessagesStaticUrl(BaseHttpRequest.getAcceptLanguage(context)));
    }

    @NonNull
    @Override
    public String getRequestName() {
        return "TICKeosStaticMessagesRequest";
    }

    @Override
    public boolean requiresSession() {
        return false;
    }

    @Override
    public BaseRequest getFallbackRequest() {
        // Each call builds a new fallback request bound to this request's context.
        return new ManifestItemRequest(getContext());
    }

    @Override
    public Object parseResponse(HttpResponse response) {
        Gson gson = GsonProvider.getGson();
        // Parses exactly as ManifestItemRequest does, so callers get a ManifestItem from either
        // path.
        return gson.fromJson(response.getBody(), ManifestItem.class);
    }

}
