/*
 * Pairs a fixed ticket's metadata with the sync status of the first row in a status list, or with
 * null when the list is empty. The list arrives through create, is stored on the new instance and
 * is read by invokeSuspend, which never suspends.
 */
package app.database4;

import kotlin.collections.CollectionsKt;
import kotlin.Unit;
import kotlin.Pair;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import ticketEntity.SelectStatusByTicketId;
import ticketEntity.TicketMetadataEntity;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import aida.SyncStatus;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import java.util.List;
import kotlin.ResultKt;

public final class FirstTicketCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Status rows for this ticket; only the first one is used.
     */
    public Object colorCodes;
    public final TicketMetadataEntity ticket;

    public FirstTicketCoroutine(TicketMetadataEntity ticketMetadataEntity, Continuation continuation) {
        super(2, continuation);
        this.ticket = ticketMetadataEntity;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        return ((FirstTicketCoroutine) create((List) o, (Continuation) o1)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        FirstTicketCoroutine ticketRepository = new FirstTicketCoroutine(this.ticket, continuation);
        ticketRepository.colorCodes = obj;
        return ticketRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        SyncStatus ticketDataStatus;
        ResultKt.throwOnFailure(obj);
        // firstOrNull gives null for an empty list, which leads to a null status below.
        SelectStatusByTicketId description = (SelectStatusByTicketId) CollectionsKt.firstOrNull((List) colorCodes);
        if (description != null) {
            ticketDataStatus = description.ticketDataStatus;
        } else {
            ticketDataStatus = null;
        }
        // Example: rows [A with status S1, B with status S2] give Pair(ticket, S1); no rows give
        // Pair(ticket, null).
        return new Pair(this.ticket, ticketDataStatus);
    }
}
