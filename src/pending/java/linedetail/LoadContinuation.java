/*
 * Holds the suspended state of DepartureCourseCollector.loadDepartureCourse between resumptions.
 */
package linedetail;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class LoadContinuation extends ContinuationImpl {
    public DepartureCourseCollector collector;
    public Object result;
    public int label;
    public final DepartureCourseCollector owner;

    public LoadContinuation(DepartureCourseCollector departureCourseCollector, Continuation continuation) {
        super(continuation);
        this.owner = departureCourseCollector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Saves the resumed value and sets label's sign bit, keeping the low bits, before calling
        // loadDepartureCourse again with this continuation.
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.loadDepartureCourse(this);
    }
}
