package app.favorites;

import androidx.compose.runtime.State;

import kotlin.coroutines.Continuation;

/**
 * Coroutine body that reads a boolean Compose state once and passes its value to a callback.
 */
public final class ObserveBooleanStateLambda extends wf.h implements dg.n_2 {
    public final dg.k_2 onChanged;
    public final State state;

    public ObserveBooleanStateLambda(State state, Continuation continuation, dg.k_2 onChanged) {
        super(2, continuation);
        this.onChanged = onChanged;
        this.state = state;
    }

    public final Continuation create(Object obj, Continuation continuation) {
        dg.k_2 callback = this.onChanged;
        return new ObserveBooleanStateLambda(this.state, continuation, callback);
    }

    public final Object invoke(Object obj, Object obj2) {
        ObserveBooleanStateLambda observeBooleanStateLambda = (ObserveBooleanStateLambda) create((aj.d0_2) obj, (Continuation) obj2);
        qf.z_2 unit = qf.z_2.a;
        observeBooleanStateLambda.invokeSuspend(unit);
        return unit;
    }

    public final Object invokeSuspend(Object result) {
        vf.a_2 coroutineSingletons = vf.a_2.COROUTINE_SUSPENDED;
        if_.j_2.R(result);
        // Reads the value at run time, not at construction; a null value here would throw on
        // unboxing.
        Boolean value = ((Boolean) this.state.getValue()).booleanValue();
        // The callback runs once per launch; it is not invoked again when the state changes later.
        this.onChanged.invoke(value);
        return qf.z_2.a;
    }
}
