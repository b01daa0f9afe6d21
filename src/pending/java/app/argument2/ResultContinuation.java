/*
 * Holds the state of a suspended RoomArgumentStore.getArgument call: the store, argument source
 * and name saved across suspension, the value it resumes with, and its label.
 */
package app.argument2;

import app.argument.ArgumentSource;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.reflect.KType;

public final class ResultContinuation extends ContinuationImpl {
    public RoomArgumentStore store;
    public Object result;
    public int label;
    public final RoomArgumentStore this$0;
    public ArgumentSource source;
    public String name;

    public ResultContinuation(RoomArgumentStore owner, Continuation completion) {
        super(completion);
        this$0 = owner;
    }

    @Override  // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object outcome) {
        result = outcome;
        // The top bit of label marks a resumption, so getArgument re-enters with this object
        // instead of starting anew.
        label |= 0x80000000;
        return this$0.getArgument(null, (KType) null, ((Continuation)this));
    }
}
