/*
 * Resume continuation for TicketRepository.loadTicketById: invokeSuspend stores the result, marks
 * label as resumed and calls back into loadTicketById with a null argument and this continuation.
 */
package app.database4;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class ProcessContinuation extends ContinuationImpl {
    /**
     * Not set by the constructor, so it starts null.
     */
    public TicketRepository repository;
    public Object result;
    public int label;

    public final TicketRepository source;

    public ProcessContinuation(TicketRepository ticketRepository, Continuation continuation) {
        super(continuation);
        this.source = ticketRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.source.loadTicketById(null, this);
    }
}
