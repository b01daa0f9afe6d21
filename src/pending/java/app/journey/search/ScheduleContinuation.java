/*
 * Holds the suspended state of a schedule call on PrivarelRepositoryImpl. On resume, invokeSuspend
 * stores the value in result and re-enters schedule with this object, which continues from the
 * step in label.
 */
package app.journey.search;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.time.LocalDateTime;

import kotlin.coroutines.Continuation;

public final class ScheduleContinuation extends ContinuationImpl {
    /**
     * The L$ fields, departure and I$0 keep values of the schedule call across a suspension point.
     */
    public Object L$0;
    public Object L$1;
    public Object L$2;
    public LocalDateTime departure;
    public int I$0;
    public Object result;
    public int label;
    public final PrivarelRepositoryImpl outer;

    public ScheduleContinuation(PrivarelRepositoryImpl privarelRepositoryImpl, Continuation continuation) {
        super(continuation);
        this.outer = privarelRepositoryImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks the continuation as being resumed.
        this.label |= Integer.MIN_VALUE;
        return this.outer.schedule(null, this);
    }
}
