package lib.base.request;

import android.content.Context;

import app.base.net.RequestContext;

/**
 * How the app's requests to its server are made: in the app's context, cancellable as a whole.
 */
public class RequestOptions {

    public final Context context;
    public final RequestContext requestContext;

    public RequestOptions(Context context) {
        this.context = context;
        this.requestContext = new RequestContext(context);
    }
}
