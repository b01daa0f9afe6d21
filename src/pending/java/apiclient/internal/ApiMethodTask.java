/*
 * Adapts an ApiMethodInfo into a queued task that completes a ResultSource. runTask executes the
 * method against the client state's apiClient. Remote and runtime errors become failures of that
 * same source, while a DeadObjectException is passed up to the caller. updateState records the
 * source in the registry's wrappers map, and a completion listener removes it again, so the entry
 * exists only while the task is pending.
 */
package apiclient.internal;

import android.os.DeadObjectException;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

import features.ApiFeature;

import tasks.ResultSource;

import java.util.Map;

public final class ApiMethodTask extends BaseApiTask {
    public final ResultSource completer;
    public final ExceptionFactory exceptionMapper;
    public final ApiMethodInfo method;

    public ApiMethodTask(int i, ApiMethodInfo apiMethodInfo, ResultSource taskSource, ExceptionFactory exceptionFactory) {
        super(i);
        this.completer = taskSource;
        this.method = apiMethodInfo;
        this.exceptionMapper = exceptionFactory;
        boolean valid = true;
        // Kind 2 combined with an auto-resolving method is rejected at construction; any other
        // kind, or a method without auto-resolve, is accepted.
        if (i == 2 && apiMethodInfo.autoResolve) {
            valid = false;
        }
        if (!valid) {
            throw new IllegalArgumentException("Best-effort write calls cannot pass methods that should auto-resolve missing features.");
        }
    }

    @Override
    public final ApiFeature[] getFeatures(DashboardTooltipState state) {
        return this.method.features;
    }

    @Override
    public final void updateState(PrimitiveRegistry pending, boolean enabled) {
        Map map = pending.wrappers;
        Boolean valueOf = Boolean.valueOf(enabled);
        ResultSource taskSource = this.completer;
        // The Boolean is later read by PrimitiveRegistry.notifyFailure to decide whether this
        // source fails when all is false.
        map.put(taskSource, valueOf);
        taskSource.task.addOnCompleteListener(new PendingCompletionListener(pending, taskSource));
    }

    @Override
    public final void failWith(Status status) {
        // The injected factory decides which Exception type the Status becomes, unlike
        // TaskSourceCall, which uses a fixed type.
        this.completer.setException(this.exceptionMapper.getException(status));
    }

    @Override
    public final void failWithException(RuntimeException runtimeException) {
        this.completer.setException(runtimeException);
    }

    @Override
    public final boolean allowsAutoResolve(DashboardTooltipState clientState) {
        return this.method.autoResolve;
    }

    @Override
    public final void runTask(DashboardTooltipState state) throws DeadObjectException {
        ResultSource taskSource = this.completer;
        try {
            this.method.execute(state.apiClient, taskSource);
        } catch (DeadObjectException e) {
            // This is rethrown without touching the source, so the caller can react to the dead
            // remote process; other RemoteExceptions become a status-19 failure.
            throw e;
        } catch (RemoteException e2) {
            failWith(ApiTask.toStatus(e2));
        } catch (RuntimeException e3) {
            taskSource.setException(e3);
        }
    }
}
