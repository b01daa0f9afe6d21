/*
 * Coroutine body for a UI effect that, when the observed integer state equals the expected value,
 * pushes labels and two callbacks into the action bar state. All inputs are captured at
 * construction, and create copies them into a fresh instance for each run. invoke runs the body
 * once without suspending. When the value differs nothing happens, so each run acts only on the
 * value current at that moment.
 */
package alarm.ui;

import app.ui.actionbar.ActionBarState;
import androidx.compose.runtime.State;
import callbacks.IndexedCallback;
import core.UnitValue;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import functions.UnaryFunction;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;
import scopes.JobScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;

/**
 * Updates the action bar once the observed state holds the expected value.
 */
public final class StateChangeEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int expectedValue;

    public final ActionBarState stateHolder;

    public final String label;

    public final String subtitle;

    public final String detail;

    public final String footer;

    public final State state;

    public final UnaryFunction callback;

    public StateChangeEffect(int expectedValue, ActionBarState actionBarState, String label, String subtitle, String detail, String footer, State state, UnaryFunction callback, Continuation continuation) {
        super(2, continuation);
        this.expectedValue = expectedValue;
        this.stateHolder = actionBarState;
        this.label = label;
        this.subtitle = subtitle;
        this.detail = detail;
        this.footer = footer;
        this.state = state;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        StateChangeEffect effect = (StateChangeEffect) create((JobScope) o, (Continuation) o1);
        UnitValue unit = UnitValue.INSTANCE;
        // The result of invokeSuspend is dropped and UnitValue returned.
        effect.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new StateChangeEffect(this.expectedValue, this.stateHolder, this.label, this.subtitle, this.detail, this.footer, this.state, this.callback, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // The state's value must be a Number; intValue truncates non-integer types before the
        // compare.
        if (((Number) this.state.getValue()).intValue() == this.expectedValue) {
            // The same callback is wrapped twice, with indices 2 and 3; one wrapper goes before
            // the label and subtitle, the other after them.
            this.stateHolder.update(false, new IndexedCallback(this.callback, 2), this.label, this.subtitle, new IndexedCallback(this.callback, 3), this.detail, this.footer);
        }
        return UnitValue.INSTANCE;
    }
}
