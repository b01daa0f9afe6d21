/*
 * Loads the manifest from a static URL that depends on the language, without a session, and parses
 * it into a Manifest with a Gson that reads yyyy-MM-dd dates. It names itself for its base class.
 * Its fallback is ManifestRequest, which reads the same Manifest type from the manifest URL.
 */
package de.rendavia.mticket.request.product;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import de.rendavia.mticket.backend.BackendManager;
import de.rendavia.mticket.model.manifest.Manifest;
import de.rendavia.mticket.request.BaseHttpRequest;
import de.rendavia.mticket.request.BaseRequest;
import de.rendavia.mticket.request.BaseStaticRequest;
import de.rendavia.mticket.request.HttpResponse;

/**
 * This request loads the manifest of the backend statically.
 */
public class StaticManifestRequest extends BaseStaticRequest {

	public StaticManifestRequest(Context context) {
		// The context's Accept-Language value is passed into getManifestStaticUrl to build the
		// address.
		super(context, BackendManager.getInstance().getManifestStaticUrl(BaseHttpRequest.getAcceptLanguage(context)));
	}

	@NonNull
	@Override
    public String getRequestName() {
	    // Returns a fixed string, the same on every call.
	    return "TICKeosStaticManifestRequest";
    }

	@Override
	public boolean requiresSession() {
		return false;
	}

	@Override
	public BaseRequest getFallbackRequest() {
		// A new ManifestRequest is built on each call; unlike this request, its requiresSession
		// may return true.
		return new ManifestRequest(getContext());
	}

	@Override
	public Object parseResponse(HttpResponse response) {
		GsonBuilder gb = new GsonBuilder();
		gb.setDateFormat("yyyy-MM-dd");
		Gson gs = gb.create();
		// Parses exactly as ManifestRequest does, so both paths return the same Manifest shape.
		return gs.fromJson(response.getBody(), Manifest.class);
	}

}
