/*
 * Coroutine body that reports how many alarms are shown as one analytics event. invoke clones the
 * body through create with the coroutine's continuation and runs invokeSuspend at once. The body
 * never suspends, so a single call completes the work. The list and view model are captured at
 * construction and passed unchanged to every copy.
 */
package notifications.disturbance;

import app.ui.event.AlarmCountBlock;

import de.zenbetro.info.analytics.AnalyticsViewModel;

import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class AlarmsTrackingEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    public final List alarms;
    public final AnalyticsViewModel analyticsViewModel;

    public AlarmsTrackingEffect(List list, AnalyticsViewModel analyticsViewModel, Continuation continuation) {
        super(2, continuation);
        this.alarms = list;
        this.analyticsViewModel = analyticsViewModel;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // A fresh instance per start keeps the captured list and view model fixed for that run,
        // independent of later launches.
        AlarmsTrackingEffect alarmsTrackingEffect = (AlarmsTrackingEffect) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        return alarmsTrackingEffect.invokeSuspend(unit);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        return new AlarmsTrackingEffect(this.alarms, this.analyticsViewModel, continuation);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the coroutine was resumed with a failed Result, this rethrows its exception before
        // any tracking happens.
        ResultKt.throwOnFailure(obj);
        List list = this.alarms;
        // A null list, as given when the tab state holds no alarm content, sends nothing; an empty
        // list still sends a count of zero, and three alarms send AlarmCountBlock(3).
        if (list != null) {
            this.analyticsViewModel.trackEvent(new AlarmCountBlock(list.size()));
        }
        return Unit.INSTANCE;
    }
}
