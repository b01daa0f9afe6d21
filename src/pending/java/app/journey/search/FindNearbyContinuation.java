/*
 * Holds the suspended state of a findNearby call on PrivarelRepositoryImpl. When the awaited value
 * arrives, invokeSuspend stores it in result. It then calls findNearby again with this object,
 * which resumes from the step saved in label.
 */
package app.journey.search;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class FindNearbyContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final PrivarelRepositoryImpl this$0;

    public FindNearbyContinuation(PrivarelRepositoryImpl repository, Continuation continuation) {
        super(continuation);
        this$0 = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks the continuation as being resumed.
        this.label |= Integer.MIN_VALUE;
        return this$0.findNearby(null, null, 0, 0, this);
    }
}
