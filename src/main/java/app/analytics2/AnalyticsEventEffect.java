/*
 * Records one analytics screen view when run as a coroutine, choosing the screen from an integer
 * code fixed at construction. create makes a fresh copy bound to a new continuation, and invoke
 * builds that copy from a scope and a continuation and runs its body at once. The body never
 * suspends, so each run finishes in one step and returns Unit.
 */
package app.analytics2;

import kotlinx.coroutines.CoroutineScope;

import app.ui.event.RemindersScreen;
import app.ui.event.DisturbanceAlarmsScreen;

import de.zenbetro.info.analytics.AnalyticsViewModel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ResultKt;

/** Coroutine body that reports an analytics event. */
public final class AnalyticsEventEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Code 0 reports the disturbance-alarms screen, 1 the reminders screen, and any other value
     * reports nothing.
     */
    public final int eventType;
    public final AnalyticsViewModel viewModel;

    public AnalyticsEventEffect(int eventType, AnalyticsViewModel viewModel, Continuation continuation) {
        // Arity 2 matches Function2, whose two parameters are the scope and the continuation.
        super(2, continuation);
        this.eventType = eventType;
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object result_, Continuation continuation) {
        // The first argument is ignored; each call gets a new instance with the same code and view
        // model.
        return new AnalyticsEventEffect(eventType, viewModel, continuation);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Throws ClassCastException if p1 is not a CoroutineScope or p2 not a Continuation.
        AnalyticsEventEffect instance = (AnalyticsEventEffect) create((CoroutineScope) p1, (Continuation) p2);
        Unit unit = Unit.INSTANCE;
        instance.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result_) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the coroutine was resumed with a failure, it is rethrown here, before any screen view
        // is tracked.
        ResultKt.throwOnFailure(result_);

        AnalyticsViewModel viewModel = this.viewModel;
        // For example, code 1 calls trackScreenView(RemindersScreen.INSTANCE), and code 7 falls to
        // default with no call.
        switch (this.eventType) {
            case 0:
                viewModel.trackScreenView(DisturbanceAlarmsScreen.INSTANCE);
                break;
            case 1:
                viewModel.trackScreenView(RemindersScreen.INSTANCE);
                break;

            default:
                break;
        }
        return Unit.INSTANCE;
    }
}
