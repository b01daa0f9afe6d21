/*
 * A two-argument suspend lambda that returns whatever the source of the clock's lazily built
 * Timestamp yields from read(). invoke casts its first argument to CoroutineScope, builds a fresh
 * copy bound to the given continuation through create, and starts it with Unit. The body has no
 * suspension point, so one call to invokeSuspend finishes it.
 */
package app.clock;

import app.timestamp.Timestamp;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;

public final class FetchTimestampCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ZonedClock clock;

    public FetchTimestampCoroutine(ZonedClock zonedClock, Continuation continuation) {
        super(2, continuation);
        this.clock = zonedClock;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new FetchTimestampCoroutine(this.clock, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((FetchTimestampCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the coroutine was resumed with a failed Result, this rethrows that failure before any
        // read happens.
        ResultKt.throwOnFailure(obj);
        // The first getValue on the lazy timestamp builds it, so the first run also pays for that
        // setup.
        return ((Timestamp) this.clock.timestamp.getValue()).source.read();
    }
}
