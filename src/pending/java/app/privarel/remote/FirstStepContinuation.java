package app.privarel.remote;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Resumable state for InitRequestFetcher.initialize; label records where suspension happened and
 * result carries the resumed value.
 */
public final class FirstStepContinuation extends ContinuationImpl {
    public int label;
    public Object result;

    public final InitRequestFetcher initializer;

    public FirstStepContinuation(InitRequestFetcher privarelInitializer, Continuation continuation) {
        super(continuation);
        initializer = privarelInitializer;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit tells initialize that this frame is being resumed, so it reads
        // label and result instead of creating a new continuation.
        this.label |= Integer.MIN_VALUE;
        return initializer.initialize(this);
    }
}
