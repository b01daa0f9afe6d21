/*
 * Keeps the state of a suspended PlaceSyncImpl.syncPlaces call, including an iterator, between
 * suspensions; resuming stores the new value and re-enters syncPlaces with this object.
 */
package app.favorites3;

import java.util.Iterator;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** State of a suspended PlaceSyncImpl.syncPlaces call. */
public final class IteratorContinuation extends ContinuationImpl {
    public final PlaceSyncImpl outer;
    public PlaceSyncImpl store;
    public Iterator iterator;
    public Object result;
    public int label;

    /** Creates the continuation. */
    public IteratorContinuation(PlaceSyncImpl sync, Continuation _continuation) {
        super(_continuation);
        this.outer = sync;
    }

    /** Resumes operation. */
    @Override
    public final Object invokeSuspend(Object result_) {
        this.result = result_;
        // Sets only the top bit, so label 3 becomes Integer.MIN_VALUE + 3; the lower bits stay.
        label |= Integer.MIN_VALUE;
        // The result of syncPlaces is returned unchanged.
        return outer.syncPlaces(this);
    }
}
