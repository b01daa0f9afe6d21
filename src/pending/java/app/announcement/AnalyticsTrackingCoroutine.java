/*
 * Coroutine body that reports the AnnouncementScreen singleton through trackScreenView on a
 * captured AnalyticsViewModel. Running it goes through invoke, which builds a fresh copy via
 * create and calls invokeSuspend on that copy.
 */
package app.announcement;

import kotlinx.coroutines.CoroutineScope;

import de.zenbetro.info.analytics.AnalyticsViewModel;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import app.ui.event.AnnouncementScreen;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;

/**
 * Coroutine body that records a screen view with the AnnouncementScreen event.
 */
public final class AnalyticsTrackingCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Receiver captured from the enclosing call; every copy made by create shares it.
     */
    public final AnalyticsViewModel $this_RecordAnalyticsWhenSelected;

    public AnalyticsTrackingCoroutine(AnalyticsViewModel $this_RecordAnalyticsWhenSelected, Continuation completion) {
        super(2, completion);
        this.$this_RecordAnalyticsWhenSelected = $this_RecordAnalyticsWhenSelected;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new AnalyticsTrackingCoroutine(this.$this_RecordAnalyticsWhenSelected, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((AnalyticsTrackingCoroutine)this.create((CoroutineScope)p1, (Continuation)p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failure the coroutine was resumed with, before any tracking happens.
        ResultKt.throwOnFailure($result);
        AnnouncementScreen event = AnnouncementScreen.INSTANCE;
        // Reported once per run; the body never suspends, so it completes on the first call.
        $this_RecordAnalyticsWhenSelected.trackScreenView(event);
        return Unit.INSTANCE;
    }
}
