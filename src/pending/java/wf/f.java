/*
 * A base for continuations tied to the context i_2.a. The constructor rejects a parent
 * continuation with any other context, and getContext always returns i_2.a.
 */
package wf;

import kotlin.coroutines.Continuation;

import coroutine.context.i_2;

public abstract class f extends a_2 {
    public f(Continuation continuation) {
        super(continuation);
        // A null parent continuation is accepted without a check.
        if (continuation != null && continuation.getContext() != i_2.a) {
            throw new IllegalArgumentException("Coroutines with restricted suspension must have EmptyCoroutineContext".toString());
        }
    }

    @Override // kotlin.coroutines.Continuation
    public uf.h getContext() {
        return i_2.a;
    }
}
