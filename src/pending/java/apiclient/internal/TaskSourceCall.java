/*
 * Base for tasks whose outcome goes to one ResultSource: subclasses supply doRun, and runTask
 * turns remote and runtime errors into failures of that source.
 */
package apiclient.internal;

import android.os.DeadObjectException;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

import tasks.ResultSource;

public abstract class TaskSourceCall extends BaseApiTask {
    public final ResultSource completer;

    public TaskSourceCall(int i, ResultSource taskSource) {
        super(i);
        this.completer = taskSource;
    }

    public abstract void doRun(DashboardTooltipState clientState) throws RemoteException;

    @Override
    public final void failWith(Status status) {
        // The Status is wrapped in a fixed exception type, whereas ApiMethodTask asks its
        // ExceptionFactory.
        this.completer.setException(new com.google.android.gms.common.api.e_2(status));
    }

    @Override
    public final void failWithException(RuntimeException runtimeException) {
        this.completer.setException(runtimeException);
    }

    @Override
    public final void runTask(DashboardTooltipState dashboardTooltipState) throws DeadObjectException {
        try {
            doRun(dashboardTooltipState);
        } catch (DeadObjectException e) {
            // Unlike ApiMethodTask, this fails the source before rethrowing, so the caller sees
            // the DeadObjectException and the result is still completed.
            failWith(ApiTask.toStatus(e));
            throw e;
        } catch (RemoteException e2) {
            // Any other RemoteException becomes a status-19 failure, for example "RemoteException:
            // msg", and is not rethrown.
            failWith(ApiTask.toStatus(e2));
        } catch (RuntimeException e3) {
            this.completer.setException(e3);
        }
    }
}
