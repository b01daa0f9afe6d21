/*
 * Coroutine body that checks a loaded AidaSubscription and resolves it against the current time
 * into a (TicketValidity, AidaTicketMetadata) pair. The checks run in order: a null subscription,
 * an INCOMPLETE status, then an empty ticket list. Each throws its own IllegalStateException
 * subtype, so callers can tell the cases apart. create stores the subscription in a field, and
 * invoke runs create and then invokeSuspend, which returns without suspending.
 */
package app.aida.detail;

import aida.AidaSubscription;
import aida.AidaTicketMetadata;
import aida.SubscriptionState;
import aida.TicketValidity;


import app.clock.TimestampSource;
import kotlin.jvm.internal.Intrinsics;

import de.zenbetro.info.feature.aida.screen.detail.AidaSubscriptionDetailViewModel;

import kotlin.jvm.functions.Function2;

import java.time.Instant;
import java.time.OffsetDateTime;


import kotlin.coroutines.Continuation;

import kotlin.Pair;
import kotlin.Unit;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;

public final class LoadSubscriptionDetailsAction extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * Set by create from the first argument of invoke. It may be null, which invokeSuspend
     * rejects.
     */
    public Object subscription;

    /**
     * Used only in the error message for a null subscription.
     */
    public final String subscriptionId;

    public final AidaSubscriptionDetailViewModel viewModel;

    public LoadSubscriptionDetailsAction(final AidaSubscriptionDetailViewModel viewModel, final String subscriptionId, final Continuation continuation) {
        super(2, continuation);

        this.viewModel = viewModel;
        this.subscriptionId = subscriptionId;
    }

    @Override
    public final Continuation create(final Object subscription, final Continuation continuation) {
        LoadSubscriptionDetailsAction action = new LoadSubscriptionDetailsAction(this.viewModel, this.subscriptionId, continuation);

        action.subscription = subscription;
        return action;
    }

    @Override
    public final Object invoke(final Object object1, final Object object2) {
        return ((LoadSubscriptionDetailsAction) create((AidaSubscription) object1, (Continuation) object2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        AidaSubscription subscription = (AidaSubscription) this.subscription;

        if (subscription == null) {
            String message = new StringBuilder("Subscription for ").append(this.subscriptionId).append(" is null").toString();
            throw new IllegalStateException(message.toString());
        }

        // Status is checked before tickets. An incomplete subscription with no tickets therefore
        // raises IncompleteSubscriptionException, not NoMetadataException.
        if (subscription.status == SubscriptionState.INCOMPLETE) {
            throw new IncompleteSubscriptionException();
        }

        if (subscription.tickets.isEmpty()) {
            throw new NoMetadataException();
        }

        // The current time comes from the view model's getNtpTimeRepository() through
        // TimestampSource and is converted to a kotlinx Instant.
        OffsetDateTime now = TimestampSource.toZonedDateTime(this.viewModel.getNtpTimeRepository()).toOffsetDateTime();
        Intrinsics.checkNotNullExpressionValue(now, "toOffsetDateTime(...)");

        Instant at = now.toInstant();
        Intrinsics.checkNotNullExpressionValue(at, "toInstant(...)");

        kotlinx.datetime.Instant timestamp = new kotlinx.datetime.Instant(at);

        // Validity and ticket lookup use the same timestamp, so both halves of the pair describe
        // the same moment.
        TicketValidity validity = subscription.validityAt(timestamp);

        AidaTicketMetadata metadata = subscription.findTicket(timestamp);
        Pair pair2 = new Pair(validity, metadata);

        return pair2;
    }
}
