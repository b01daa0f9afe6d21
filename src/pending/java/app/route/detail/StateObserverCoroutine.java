package app.route.detail;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import kotlin.coroutines.Continuation;

/**
 * Passes the current section element to a callback, first clearing the flag while the element is
 * loading.
 */
public final class StateObserverCoroutine extends wf.h implements dg.n_2 {
    public final MutableState flagState;
    public final dg.k_2 onValue;
    public final State<SectionElement> state;

    public StateObserverCoroutine(State state, dg.k_2 function1, MutableState mutableState, Continuation continuation) {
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
        StateObserverCoroutine stateObserverCoroutine = (StateObserverCoroutine) create((aj.d0_2) scope, (Continuation) continuation);
        qf.z_2 unit = qf.z_2.a;
        stateObserverCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        vf.a_2 coroutineSingletons = vf.a_2.COROUTINE_SUSPENDED;
        if_.j_2.R(result);
        SectionElement value = this.state.getValue();
        // A null element is ignored, so the callback never receives null.
        if (value != null) {
            if (value.isLoading) {
                // The flag is cleared before the callback runs, so the callback sees the updated
                // flag.
                this.flagState.setValue(Boolean.FALSE);
            }
            this.onValue.invoke(value);
        }
        return qf.z_2.a;
    }
}
