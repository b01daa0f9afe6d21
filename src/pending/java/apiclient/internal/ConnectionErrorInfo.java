/*
 * Pairs a ConnectionResult with an integer error code; a null result fails at construction through
 * Preconditions.checkNotNull.
 */
package apiclient.internal;

import com.google.android.gms.common.internal.Preconditions;

import com.google.android.gms.common.ConnectionResult;

public final class ConnectionErrorInfo {
    public final ConnectionResult connectionResult;
    public final int errorCode;

    public ConnectionErrorInfo(ConnectionResult connectionResult, int i) {
        Preconditions.checkNotNull(connectionResult);
        this.connectionResult = connectionResult;
        this.errorCode = i;
    }
}
