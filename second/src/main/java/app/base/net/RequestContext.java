package app.base.net;

import android.content.Context;

/**
 * One request run: the context it runs in and whether the user cancelled it meanwhile, so that a
 * late answer is dropped.
 */
public class RequestContext {

    public final Context context;

    private volatile boolean cancelled;

    public RequestContext(Context context) {
        this.context = context;
    }

    public void cancel() {
        cancelled = true;
    }

    public boolean isCancelled() {
        return cancelled;
    }
}
