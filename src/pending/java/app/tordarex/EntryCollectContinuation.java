/*
 * Keeps the state of a suspended SmexRepository.storePlaces call, including a results list and the
 * current LabeledOption, and re-enters storePlaces with this object when resumed.
 */
package app.tordarex;

import app.helpers.LabeledOption;

import java.util.ArrayList;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EntryCollectContinuation extends ContinuationImpl {
    public final SmexRepository outer;
    public SmexRepository preferences;
    public Object result;
    public ArrayList results;
    public int label;
    public LabeledOption entry;

    public EntryCollectContinuation(SmexRepository smexRepositoryDevice, Continuation continuation) {
        super(continuation);
        this.outer = smexRepositoryDevice;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets only the top bit of label; 1 becomes Integer.MIN_VALUE + 1.
        this.label |= Integer.MIN_VALUE;
        // Both nulls are passed on resume, and storePlaces' result is returned unchanged.
        return this.outer.storePlaces(null, null, this);
    }
}
