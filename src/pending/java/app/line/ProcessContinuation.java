/*
 * Resumes LineFetcher.fetchLineStations: invokeSuspend stores the result, sets label's high bit
 * and calls fetchLineStations(null, this) on the captured fetcher.
 */
package app.line;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ProcessContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    /**
     * Fixed at construction; every resume goes back to this fetcher.
     */
    public final LineFetcher stepper;

    public ProcessContinuation(LineFetcher lineFetcher, Continuation continuation) {
        super(continuation);
        this.stepper = lineFetcher;
    }

    @Override
    public final Object invokeSuspend(Object signal) {
        this.result = signal;
        this.label |= Integer.MIN_VALUE;
        return this.stepper.fetchLineStations(null, this);
    }
}
