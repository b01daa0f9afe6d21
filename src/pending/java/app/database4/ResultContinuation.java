package app.database4;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class ResultContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final TicketRepository this$0;

    public ResultContinuation(TicketRepository repository, Continuation continuation) {
        super(continuation);
        this.this$0 = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit tells loadAll it is being resumed with this continuation, not
        // called fresh.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.loadAll(this);
    }
}
