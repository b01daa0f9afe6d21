/*
 * Holds the suspended state of a loadRoutes call on PrivarelRepositoryImpl. When the awaited value
 * arrives, invokeSuspend stores it in result. It then re-enters loadRoutes with this object, which
 * resumes from the step saved in label.
 */
package app.journey.search;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class LoadRoutesContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final PrivarelRepositoryImpl this$0;

    public LoadRoutesContinuation(PrivarelRepositoryImpl repository, Continuation continuation) {
        super(continuation);
        this$0 = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks the continuation as being resumed.
        this.label |= Integer.MIN_VALUE;
        return this$0.loadRoutes(null, null, null, null, this);
    }
}
