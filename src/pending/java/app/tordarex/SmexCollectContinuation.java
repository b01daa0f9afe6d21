/*
 * Keeps the state of a suspended SmexRepository.collect call, including three values and an
 * iterator, and re-enters collect with this object when resumed.
 */
package app.tordarex;

import java.util.Iterator;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SmexCollectContinuation extends ContinuationImpl {
    public final SmexRepository outer;
    public SmexRepository repository;
    public Object first;
    public Object second;
    public Object third;
    public Iterator iterator;
    public Object result;
    public int label;

    public SmexCollectContinuation(SmexRepository smexRepository, Continuation continuation) {
        super(continuation);
        this.outer = smexRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only the top bit is set, so label 3 becomes Integer.MIN_VALUE + 3.
        this.label |= Integer.MIN_VALUE;
        // collect's result is returned unchanged.
        return this.outer.collect(this);
    }
}
