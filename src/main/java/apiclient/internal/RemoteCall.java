/*
 * One remote operation invoked with a client and a result source; it may throw RemoteException.
 */
package apiclient.internal;

import android.os.RemoteException;

public interface RemoteCall {
    void invoke(Object obj, Object obj2) throws RemoteException;
}
