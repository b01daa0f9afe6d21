/*
 * Keeps the state of a suspended SmexRepository.storeSmexPlaces call, including a list of entries
 * and a timestamp, and re-enters storeSmexPlaces with this object when resumed.
 */
package app.tordarex;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EntriesContinuation extends ContinuationImpl {
    public final SmexRepository outer;
    public SmexRepository preferences;
    public List entries;
    public Object result;
    public int label;
    public Object state;
    public long timestamp;

    public EntriesContinuation(SmexRepository smexRepositoryDevice, Continuation continuation) {
        super(continuation);
        this.outer = smexRepositoryDevice;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets only the top bit, so label 2 becomes Integer.MIN_VALUE + 2.
        this.label |= Integer.MIN_VALUE;
        // Both nulls are passed on resume; the return value goes straight to the caller.
        return this.outer.storeSmexPlaces(null, null, this);
    }
}
