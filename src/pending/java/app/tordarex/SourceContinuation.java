/*
 * Keeps the state of a suspended SmexRepository.findMatchingLocality call, including a
 * LocationSource, and re-enters that method with this object when resumed.
 */
package app.tordarex;

import app.places.LocationSource;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SourceContinuation extends ContinuationImpl {
    public final SmexRepository outer;
    public LocationSource source;
    public Object result;
    public Object state;
    public int label;

    public SourceContinuation(SmexRepository smexRepositoryDevice, Continuation continuation) {
        super(continuation);
        this.outer = smexRepositoryDevice;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets only the top bit of label, so 1 becomes Integer.MIN_VALUE + 1.
        this.label |= Integer.MIN_VALUE;
        // null is passed on resume, and the result goes straight to the caller.
        return this.outer.findMatchingLocality(null, this);
    }
}
