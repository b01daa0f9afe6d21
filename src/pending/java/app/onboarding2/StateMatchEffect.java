/*
 * Coroutine body that writes a primary and a secondary text into an ActionBarState when the State
 * holding the current index equals the index fixed at construction; instances for other indices
 * leave the bar alone. The suspend-lambda plumbing copies the captured values for each launch and
 * runs the body at once.
 */
package app.onboarding2;

import app.ui.actionbar.ActionBarState;

import androidx.compose.runtime.State;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.Continuation;

public final class StateMatchEffect extends SuspendLambda implements Function2 {
    public final int index;
    public final ActionBarState actionBarState;
    public final String primaryText;
    public final String secondaryText;
    public final State currentIndex;

    public StateMatchEffect(int index, ActionBarState actionBarState, String primaryText, String secondaryText, State currentIndex, Continuation continuation) {
        super(2, continuation);
        this.index = index;
        this.actionBarState = actionBarState;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.currentIndex = currentIndex;
    }

    @Override
    public Continuation create(Object value, Continuation continuation) {
        // The scope argument is ignored; copies differ only in their continuation.
        return new StateMatchEffect(this.index, this.actionBarState, this.primaryText, this.secondaryText, this.currentIndex, continuation);
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        // Runs the body synchronously and returns Unit, since the body contains no suspension
        // point.
        StateMatchEffect effect = (StateMatchEffect) create((CoroutineScope) scope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        effect.invokeSuspend(unit);
        return unit;
    }

    @Override
    public Object invokeSuspend(Object result) {
        // Only update the action bar while this effect's index is the current one
        if (((Number) this.currentIndex.getValue()).intValue() == this.index) {
            // For example, with index 2 and currentIndex holding 2 the bar is updated, while
            // holding 1 it is skipped; the check repeats on every launch.
            ActionBarState.update(this.actionBarState, false, this.primaryText, this.secondaryText, null, null, 115);
        }
        return Unit.INSTANCE;
    }
}
