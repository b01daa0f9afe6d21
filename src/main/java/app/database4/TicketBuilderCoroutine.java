/*
 * Turns one stored ticket row and its color-code rows into a ticket state chosen by the row's sync
 * status: loading, error or a full success state. The ticket row is fixed at construction, while
 * the color-code list comes in through create and is stored on the new instance. invokeSuspend
 * never suspends; a null status returns null straight away, before the state is chosen.
 */
package app.database4;

import kotlin.collections.CollectionsKt;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import ticketEntity.TicketDataColorCodeEntity;
import ticketEntity.TicketDataEntity;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import aida.AidaTicketColorCode;
import aida.SyncStatus;
import aida.TicketError;
import aida.TicketLoading;
import aida.TicketState;
import aida.TicketSuccess;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import java.util.ArrayList;
import java.util.List;
import kotlin.ResultKt;

public final class TicketBuilderCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Color-code rows for this ticket, read only in the success case.
     */
    public Object colorCodes;

    public final TicketDataEntity source;

    public TicketBuilderCoroutine(TicketDataEntity ticketDataEntity, Continuation continuation) {
        super(2, continuation);
        this.source = ticketDataEntity;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        return ((TicketBuilderCoroutine) create((List) o, (Continuation) o1)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        TicketBuilderCoroutine coroutine = new TicketBuilderCoroutine(this.source, continuation);
        coroutine.colorCodes = obj;
        return coroutine;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        List colorCodes = (List) this.colorCodes;
        TicketDataEntity source = this.source;
        TicketState ticketState = null;
        int ordinal;
        Throwable error;
        try {
            SyncStatus status = source.ticketDataStatus;
            // A null status throws here, and the catch below returns null before any state is
            // built.
            ordinal = status.ordinal();
        } catch (Throwable e) {
            error = e;
            // ticketState is still null at this point.
            return ticketState;
        }
        String ticketId = source.ticketDataId;
        // any failure while building the state yields null
        try {
            // Ordinals 0, 1 and 2 select loading, error and success; ordinals follow the
            // declaration order of SyncStatus, so reordering that enum changes which state is
            // built.
            switch (ordinal) {
                case 0:
                    ticketState = new TicketLoading(ticketId);
                    break;
                case 1:
                    ticketState = new TicketError(ticketId);
                    break;
                case 2:
                    {
                        Iterable iterable = (Iterable) colorCodes;
                        // Each color-code row becomes one AidaTicketColorCode with its color and
                        // validity bounds, in the same order.
                        ArrayList list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
                        for (TicketDataColorCodeEntity colorCode : (Iterable<TicketDataColorCodeEntity>) iterable) {
                            list.add(new AidaTicketColorCode(colorCode.ticketDataColorCodeColor, colorCode.ticketDataColorCodeValidFrom, colorCode.ticketDataColorCodeValidTo));
                        }
                        // title may be null; only the four fields below are required.
                        String title = source.ticketDataGyroscope;
                        String header = source.ticketDataHeaderBackgroundColor;
                        if (header == null) {
                            // A null required field stops the success case, and the outer catch
                            // turns it into a null result.
                            throw new IllegalStateException("Required value was null.".toString());
                        }
                        String body = source.ticketDataHeaderBulletColor;
                        if (body == null) {
                            throw new IllegalStateException("Required value was null.".toString());
                        }
                        String footer = source.ticketDataHtmlContent;
                        if (footer == null) {
                            throw new IllegalStateException("Required value was null.".toString());
                        }
                        String layout = source.ticketDataHtmlChecksum;
                        if (layout == null) {
                            throw new IllegalStateException("Required value was null.".toString());
                        }
                        ticketState = new TicketSuccess(ticketId, list, title, header, body, footer, layout);
                        break;
                    }
                default:
                    // An ordinal past 2 throws here and is also caught.
                    throw new NoWhenBranchMatchedException();
            }
        } catch (Throwable e) {
            error = e;
        }
        // Non-null only when one of the three cases finished.
        return ticketState;
    }
}
