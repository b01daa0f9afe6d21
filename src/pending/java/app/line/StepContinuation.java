/*
 * Resumes LineFetcher.fetchLines: the result is saved, Integer.MIN_VALUE is ORed into label and
 * fetchLines is called again with this continuation.
 */
package app.line;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StepContinuation extends ContinuationImpl {
    /**
     * A mutable slot kept apart from stepperRef, which is the fetcher every resume calls.
     */
    public LineFetcher stepper;
    public Object result;
    public int label;
    public final LineFetcher stepperRef;

    public StepContinuation(LineFetcher lineFetcher, Continuation continuation) {
        super(continuation);
        this.stepperRef = lineFetcher;
    }

    @Override
    public final Object invokeSuspend(Object signal) {
        this.result = signal;
        this.label |= Integer.MIN_VALUE;
        return this.stepperRef.fetchLines(this);
    }
}
