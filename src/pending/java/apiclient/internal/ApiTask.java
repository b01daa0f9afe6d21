/*
 * Base for queued client tasks tagged with an integer kind; subclasses run against a client state
 * and fail with either a Status or a RuntimeException.
 */
package apiclient.internal;

import android.os.DeadObjectException;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

public abstract class ApiTask {
    public final int kind;

    public ApiTask(int i) {
        this.kind = i;
    }

    public static Status toStatus(RemoteException remoteException) {
        StringBuilder sb = new StringBuilder();
        sb.append(remoteException.getClass().getSimpleName());
        sb.append(": ");
        sb.append(remoteException.getLocalizedMessage());
        // For example, a DeadObjectException with message "gone" yields Status(19,
        // "DeadObjectException: gone").
        return new Status(19, sb.toString());
    }

    public abstract void failWith(Status status);

    public abstract void failWithException(RuntimeException runtimeException);

    public abstract void runTask(DashboardTooltipState state) throws DeadObjectException;

    public abstract void updateState(PrimitiveRegistry pending, boolean enabled);
}
