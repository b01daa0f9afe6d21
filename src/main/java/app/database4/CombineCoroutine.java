/*
 * Pairs a fixed subscription with each status list passed in, giving Pair(subscription, list).
 * create stores the incoming list on a new instance, and invokeSuspend reads it back, so the list
 * must arrive through create before the body runs. The body never suspends.
 */
package app.database4;

import kotlin.Unit;
import kotlin.Pair;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import ticketEntity.SubscriptionEntity;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import java.util.List;
import kotlin.ResultKt;

/**
 * Combine the {@link SubscriptionEntity} with the list of ticket statuses.
 */
public final class CombineCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Holds the list handed to create; it becomes the second element of the pair.
     */
    public Object colorCodes;
    public final SubscriptionEntity source;

    public CombineCoroutine(SubscriptionEntity subscriptionEntity, Continuation continuation) {
        super(2, continuation);
        this.source = subscriptionEntity;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        // Each call builds a fresh instance and runs its body at once.
        return ((CombineCoroutine) create((List) o, (Continuation) o1)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        CombineCoroutine ticketRepository = new CombineCoroutine(this.source, continuation);
        ticketRepository.colorCodes = obj;
        return ticketRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // The list is passed through as given, with no filtering.
        List statuses = (List) colorCodes;
        return new Pair(this.source, statuses);
    }
}
