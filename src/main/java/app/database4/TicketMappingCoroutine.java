/*
 * Receives its Pair input through create, stores it on a fresh instance, and builds the domain
 * subscription in invokeSuspend without suspending. Subscription fields are copied across one to
 * one, and each inner pair becomes one ticket metadata entry carrying its status, in list order.
 */
package app.database4;

import kotlin.collections.CollectionsKt;
import kotlin.Unit;
import kotlin.Pair;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import ticketEntity.SubscriptionEntity;
import ticketEntity.TicketMetadataEntity;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import aida.AidaSubscription;
import aida.AidaTicketMetadata;
import aida.SubscriptionState;
import aida.SubscriptionType;
import aida.SyncStatus;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.datetime.Instant;

import java.util.ArrayList;
import java.util.List;
import kotlin.ResultKt;

/**
 * Maps a pair of a {@link SubscriptionEntity} and its list of ticket metadata with sync status to an {@link AidaSubscription}.
 */
public final class TicketMappingCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Input pair: first is the subscription row, second a list of Pair(metadata, status).
     */
    public Object pair;

    public TicketMappingCoroutine(Continuation continuation) {
        super(2, continuation);
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        return ((TicketMappingCoroutine) create((Pair) o, (Continuation) o1)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        TicketMappingCoroutine ticketRepository = new TicketMappingCoroutine(continuation);
        ticketRepository.pair = obj;
        return ticketRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        Pair pair = (Pair) this.pair;
        SubscriptionEntity subscription = (SubscriptionEntity) pair.getFirst();
        // Elements must be Pairs with TicketMetadataEntity first and SyncStatus second, or the
        // casts below throw; a null second element passes the cast and is stored as is.
        List tickets = (List) pair.getSecond();
        String id = subscription.subscriptionExternalSubscriptionId;
        // Local names do not follow the source fields: createdAt holds the delivery-until instant,
        // title and subtitle the first and last name, description the organization, holderName and
        // reference the product area and product name.
        Instant createdAt = subscription.subscriptionDeliveryUntil;
        String title = subscription.subscriptionFirstName;
        String subtitle = subscription.subscriptionLastName;
        String description = subscription.subscriptionOrganization;
        String holderName = subscription.subscriptionProductAreaName;
        String reference = subscription.subscriptionProductName;
        SubscriptionType type = subscription.subscriptionType;
        Iterable iterable = (Iterable) tickets;
        // Presized to the ticket count when tickets is a Collection, otherwise 10.
        ArrayList list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        for (Pair ticket : (Iterable<Pair>) iterable) {
            TicketMetadataEntity metadata = (TicketMetadataEntity) ticket.getFirst();
            SyncStatus status = (SyncStatus) ticket.getSecond();
            // Constructor order here is created-at, id, status, updated-at, valid-from, valid-to.
            list.add(new AidaTicketMetadata(metadata.ticketMetadataCreatedAt, metadata.ticketMetadataId, status, metadata.ticketMetadataUpdatedAt, metadata.ticketMetadataValidFrom, metadata.ticketMetadataValidTo));
        }
        SubscriptionState state = subscription.subscriptionStatus;
        Instant validFrom = subscription.subscriptionValidFrom;
        Instant validUntil = subscription.subscriptionValidTo;
        // Argument order must match the constructor; state sits before the ticket list, type after
        // it.
        return new AidaSubscription(id, createdAt, title, subtitle, description, holderName, reference, state, list, type, validFrom, validUntil);
    }
}
