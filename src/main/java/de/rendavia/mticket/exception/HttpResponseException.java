/*
 * Checked exception wrapping an HttpResponse. Its message is built from the status as code, " - ",
 * text; for example, 404 and "Not Found" give "404 - Not Found".
 */
package de.rendavia.mticket.exception;

import de.rendavia.mticket.request.HttpResponse;
import de.rendavia.mticket.request.HttpResponseStatus;

public class HttpResponseException extends Exception {
	private HttpResponse response;
	
	public HttpResponseException(HttpResponse response) {
		super(response.getStatus().getStatusCode() + " - " + response.getStatus().getStatusCodeMessage());
		this.response = response;
	}
	
	public HttpResponse getResponse() {
	  return response;
	}
	
	
	public HttpResponseStatus getStatus() {
	  return response.getStatus();
	}
}
