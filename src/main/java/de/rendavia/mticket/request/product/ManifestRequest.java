/*
 * Loads the backend manifest from the manifest URL with no body and parses it with a Gson that
 * reads dates in yyyy-MM-dd form. Whether a session is needed depends on the stored login state.
 * StaticManifestRequest falls back to this request.
 */
package de.rendavia.mticket.request.product;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import de.rendavia.mticket.backend.BackendManager;
import de.rendavia.mticket.model.manifest.Manifest;
import de.rendavia.mticket.request.BaseRequest;
import de.rendavia.mticket.request.HttpResponse;
import de.rendavia.mticket.session.SessionManager;

/**
 * This request loads the manifest of the backend.
 */
public class ManifestRequest extends BaseRequest {

	public ManifestRequest(Context context) {
		super(context, BackendManager.getInstance().getManifestUrl());
	}

	@Override
	public boolean requiresSession() {
		// True only when the backend uses native login and a username, a password and a
		// registration are all stored. The && chain stops at the first false check.
		return BackendManager.getInstance().hasNativeLogin() && SessionManager.hasUsername(getContext())
				&& SessionManager.hasPassword(getContext()) && SessionManager.isRegistered(getContext());
	}

	@Override
	public Object parseResponse(HttpResponse response) {
		// A new Gson is built on each call instead of the shared one, so only this date format
		// applies to the manifest.
		GsonBuilder gb = new GsonBuilder();
		gb.setDateFormat("yyyy-MM-dd");
		Gson gs = gb.create();
		return gs.fromJson(response.getBody(), Manifest.class);
	}
}
