/*
 * Carries a suspended ListStationsCleaner.cleanStaleStations call: the cleaner and the list named
 * all are kept across suspension, along with the resume value and the label.
 */
package app.search;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContinuationState3 extends ContinuationImpl {
    public ListStationsCleaner cleaner;
    public List all;
    public Object result;
    public int label;
    public final ListStationsCleaner owner;

    public ContinuationState3(ListStationsCleaner owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override  // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object outcome) {
        result = outcome;
        label |= 0x80000000;
        // Resuming re-enters cleanStaleStations with this continuation once the top bit of label
        // is set.
        return owner.cleanStaleStations(((Continuation)this));
    }
}
