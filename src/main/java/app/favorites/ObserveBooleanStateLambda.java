/*
 * Coroutine body that reads a Compose State once, unboxes its value as a Boolean and hands it to a
 * callback. The coroutine machinery calls invoke with a scope and a continuation. invoke builds a
 * fresh copy through create and runs invokeSuspend on it, which finishes without suspending.
 */
package app.favorites;

import androidx.compose.runtime.State;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ResultKt;

public final class ObserveBooleanStateLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function1 onChanged;
    public final State state;

    public ObserveBooleanStateLambda(State state, Continuation continuation, Function1 onChanged) {
        super(2, continuation);
        this.onChanged = onChanged;
        this.state = state;
    }

    public final Continuation create(Object obj, Continuation continuation) {
        Function1 callback = this.onChanged;
        return new ObserveBooleanStateLambda(this.state, continuation, callback);
    }

    public final Object invoke(Object obj, Object obj2) {
        // A new instance per call binds each run to its own continuation, while the state and the
        // callback are shared.
        ObserveBooleanStateLambda observeBooleanStateLambda = (ObserveBooleanStateLambda) create((CoroutineScope) obj, (Continuation) obj2);
        observeBooleanStateLambda.invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the coroutine was resumed with a failure, this rethrows it before the state is read.
        ResultKt.throwOnFailure(result);
        // The cast and unboxing throw ClassCastException for a non-Boolean value and
        // NullPointerException for a null value.
        Boolean value = ((Boolean) this.state.getValue()).booleanValue();
        this.onChanged.invoke(value);
        return Unit.INSTANCE;
    }
}
