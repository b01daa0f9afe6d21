/*
 * Suspend lambda that reads the current SectionElement from a State once and passes it to a
 * callback. A null value is skipped entirely. If the element is loading, the shared flag is first
 * set to false, and then the callback runs.
 */
package app.route.detail;

import androidx.compose.runtime.MutableState;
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

public final class StateObserverCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MutableState flagState;
    public final Function1 onValue;
    public final State<SectionElement> state;

    public StateObserverCoroutine(State state, Function1 function1, MutableState mutableState, Continuation continuation) {
        super(2, continuation);
        this.state = state;
        this.onValue = function1;
        this.flagState = mutableState;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new StateObserverCoroutine(this.state, this.onValue, this.flagState, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        StateObserverCoroutine stateObserverCoroutine = (StateObserverCoroutine) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        stateObserverCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // The value is read once, so the loading check and the callback see the same element even
        // if the state changes in between.
        SectionElement value = this.state.getValue();
        if (value != null) {
            // The flag is only cleared here and never set to true. A non-loading element leaves
            // the flag as it was.
            if (value.isLoading()) {
                this.flagState.setValue(Boolean.FALSE);
            }
            // onValue receives every non-null element, loading or not, after any flag change.
            this.onValue.invoke(value);
        }
        return Unit.INSTANCE;
    }
}
