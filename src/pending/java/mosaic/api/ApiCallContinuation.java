/*
 * Holds suspension state (result, label, failure) for SupportKt.mapToApiError. On resume,
 * invokeSuspend stores the incoming result, sets the sign bit of label, and calls mapToApiError
 * again with null and this continuation.
 */
package mosaic.api;

import app.util.SupportKt;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ApiCallContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public Throwable failure;

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        Object outcome = SupportKt.mapToApiError(null, this);
        return outcome;
    }

    protected ApiCallContinuation() {
        super(null);
    }
}
