/*
 * Callback interface receiving an HTTP response status through its one method.
 */
package app.network;

import de.rendavia.mticket.request.HttpResponseStatus;

public interface StatusListener {
	void onStatus(HttpResponseStatus responseStatus);
}
