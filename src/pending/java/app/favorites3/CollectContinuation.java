/*
 * Keeps the state of a suspended PlaceRepository.loadPlaces call between suspensions; resuming
 * stores the new value and calls loadPlaces again with this object.
 */
package app.favorites3;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** State of a suspended PlaceRepository.loadPlaces call. */
public final class CollectContinuation extends ContinuationImpl {
    public final PlaceRepository outer;
    public Object first;
    public Object second;
    public Object result;
    public int label;

    /** Creates the continuation. */
    public CollectContinuation(PlaceRepository storeLoader, Continuation _continuation) {
        super(_continuation);
        this.outer = storeLoader;
    }

    /** Resumes operation. */
    @Override
    public final Object invokeSuspend(Object result_) {
        this.result = result_;
        // Sets only the top bit; the lower bits stay, so label 2 becomes Integer.MIN_VALUE + 2.
        label |= Integer.MIN_VALUE;
        // Whatever loadPlaces returns, including the suspension marker, is passed straight up.
        return PlaceRepository.loadPlaces(outer, this);
    }
}
