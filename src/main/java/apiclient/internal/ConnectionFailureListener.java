/*
 * Callback contract that receives the ConnectionResult of a failed connection attempt.
 */
package apiclient.internal;

import com.google.android.gms.common.ConnectionResult;

public interface ConnectionFailureListener {
    void onConnectionFailed(ConnectionResult connectionResult);
}
