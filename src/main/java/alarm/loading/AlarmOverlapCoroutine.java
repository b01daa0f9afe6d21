/*
 * Recomputes the overlap flag for each alarm in a captured list and stores the rebuilt list in the
 * view model's time-frame state flow. The lambda holds the view model and the list, and create
 * copies both into a fresh instance for each new continuation. invoke runs the body once without
 * suspending. The body compares each alarm with every other element by reference, so two equal but
 * distinct objects still count as different alarms.
 */
package alarm.loading;

import kotlin.collections.CollectionsKt;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import de.zenbetro.info.feature.lantatro.screen.LantaTroViewModel;
import model.timeframe.Disturbance;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.jvm.functions.Function2;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;

/**
 * Marks every alarm whose time range overlaps with the range of another alarm and publishes the result.
 */
public final class AlarmOverlapCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Captured alarms; each element is cast to Disturbance, so any other element type fails with
     * ClassCastException.
     */
    public final List $alarms;
    public final LantaTroViewModel this$0;

    public AlarmOverlapCoroutine(LantaTroViewModel disturbanceViewModel, List list, Continuation continuation) {
        super(2, continuation);
        this.this$0 = disturbanceViewModel;
        this.$alarms = list;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        // The result of invokeSuspend is dropped and Unit returned, since the body never suspends.
        AlarmOverlapCoroutine coroutine = (AlarmOverlapCoroutine) create((CoroutineScope) o, (Continuation) o1);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new AlarmOverlapCoroutine(this.this$0, this.$alarms, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        MutableStateFlow alarmsState = this.this$0.getTimeFrames();
        Iterable list = (Iterable) this.$alarms;
        // Presized to the list's size when it is a Collection, otherwise 10; the output keeps the
        // input order and length.
        ArrayList arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(list, 10));
        for (Disturbance disturbance : (Iterable<Disturbance>) list) {
            Iterable all = list;
            boolean overlaps = false;
            // An empty collection skips the inner scan, leaving overlaps false.
            if (!(all instanceof Collection) || !((Collection) all).isEmpty()) {
                Iterator it = all.iterator();
                while (it.hasNext()) {
                    Disturbance next = (Disturbance) it.next();
                    // Reference comparison skips only the alarm itself, not other alarms with the
                    // same times.
                    if (next != disturbance) {
                        LocalTime start = disturbance.startTime;
                        LocalTime otherStart = next.startTime;
                        LocalTime otherEnd = next.endTime;
                        LocalTime end = disturbance.endTime;
                        // starts or ends inside the other range, or encloses it
                        if ((start.compareTo(otherStart) > 0 && start.compareTo(otherEnd) < 0)
                                || (end.compareTo(otherStart) > 0 && end.compareTo(otherEnd) < 0)
                                || (start.compareTo(otherStart) <= 0 && end.compareTo(otherEnd) >= 0)) {
                            // Example: 08:00–09:00 against 08:30–10:00 has its end strictly
                            // inside, so it overlaps; against 09:00–10:00 no condition holds
                            // because the bounds are strict, so ranges that only touch are not
                            // flagged.
                            overlaps = true;
                            // One match is enough, so the scan stops at the first overlapping
                            // alarm.
                            break;
                        }
                    }
                }
            }
            // Wraps the alarm and its computed flag in a new Disturbance through the two-argument
            // constructor.
            arrayList.add(new Disturbance(disturbance, overlaps));
        }
        // Replaces the whole state value at once, so collectors see one new list rather than
        // per-item changes.
        alarmsState.setValue(arrayList);
        return Unit.INSTANCE;
    }
}
