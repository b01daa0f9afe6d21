/*
 * Describes one API call: the features it needs, an auto-resolve flag, a request code, and an
 * execute step that subclasses run against a client.
 */
package apiclient.internal;

import android.os.RemoteException;

import features.ApiFeature;

import tasks.ResultSource;

public abstract class ApiMethodInfo {
    public final ApiFeature[] features;
    public final boolean autoResolve;
    public final int requestCode;

    public ApiMethodInfo() {
        this.features = null;
        this.autoResolve = false;
        this.requestCode = 0;
    }

    public ApiMethodInfo(ApiFeature[] features, boolean allowAutoResolve, int requestCode) {
        this.features = features;
        // Auto-resolve stays off whenever features is null, whatever the caller asked for.
        this.autoResolve = features != null && allowAutoResolve;
        this.requestCode = requestCode;
    }

    public abstract void execute(com.google.android.gms.common.api.c_2 client, ResultSource taskSource) throws RemoteException;
}
