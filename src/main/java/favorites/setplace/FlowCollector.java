/*
 * Pairs a Boolean flag with a second value into a kotlin Pair, in the shape of a three-argument
 * suspend lambda. invoke unboxes the flag and hands both inputs to createAndInvoke, which builds a
 * fresh instance of the same variant, stores the inputs on it and runs invokeSuspend straight
 * away. Nothing suspends, so the Pair comes back from the same call and no state is kept between
 * calls.
 */
package favorites.setplace;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;

// Pairs the flag with the place search's result (PlaceRepository.searchPlaces emits Any?); both variants behave the same.
public final class FlowCollector extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    /**
     * Set on the fresh copy before its invokeSuspend reads them; the instance that receives invoke
     * never has its own fields changed.
     */
    public boolean flag;
    public Object value;
    public final int variant;

    public FlowCollector(int i, Continuation continuation) {
        super(3, continuation);
        this.variant = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // The first argument must be a Boolean, or the cast throws.
        return createAndInvoke(((Boolean) obj).booleanValue(), obj2, (Continuation) obj3);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.variant) {
            case 0:
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                // Rethrows if the resume value holds a failure; with the Unit that createAndInvoke
                // passes, it does not.
                ResultKt.throwOnFailure(obj);
                // Example: flag true and value "abc" give Pair(true, "abc").
                return new Pair(Boolean.valueOf(this.flag), this.value);
            default:
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                return new Pair(Boolean.valueOf(this.flag), this.value);
        }
    }

    public final Pair createAndInvoke(boolean z, Object searchInput, Continuation continuation) {
        switch (this.variant) {
            case 0:
                FlowCollector flowCollector = new FlowCollector(0, continuation);
                flowCollector.flag = z;
                flowCollector.value = searchInput;
                Unit unit = Unit.INSTANCE;
                // The cast holds because this invokeSuspend always returns the Pair directly,
                // never the suspended marker.
                return (Pair) flowCollector.invokeSuspend(unit);
            default:
                FlowCollector flowCollector2 = new FlowCollector(1, continuation);
                flowCollector2.flag = z;
                flowCollector2.value = searchInput;
                Unit unit2 = Unit.INSTANCE;
                return (Pair) flowCollector2.invokeSuspend(unit2);
        }
    }
}
