/*
 * Keeps the state of a suspended SmexRepository.storeContacts call, including a list, the current
 * LabeledOption and a timestamp, and re-enters storeContacts with this object when resumed.
 */
package app.tordarex;

import app.helpers.LabeledOption;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EntryLoadContinuation extends ContinuationImpl {
    public final SmexRepository outer;
    public SmexRepository preferences;
    public Object result;
    public List list;
    public int label;
    public LabeledOption entry;
    public long timestamp;

    public EntryLoadContinuation(SmexRepository smexRepositoryDevice, Continuation continuation) {
        super(continuation);
        this.outer = smexRepositoryDevice;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets only the top bit of label, so 2 becomes Integer.MIN_VALUE + 2.
        this.label |= Integer.MIN_VALUE;
        // Both nulls are passed on resume, and the result goes straight up.
        return this.outer.storeContacts(null, null, this);
    }
}
