/*
 * Coroutine body run when a picker wheel's selection changes: it may fire a haptic tick on the
 * view, then marks the wheel as no longer moving. It reads the shared isMoving state and the
 * selected-index state, and writes only isMoving.
 */
package app.ui.picker;

import android.view.View;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;

public final class HapticOnSelectionChange extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int $index;
    public final View $view;
    public final MutableState $isMoving;
    public final MutableIntState $inSelectionState$delegate;

    public HapticOnSelectionChange(int index, View view, MutableState isMoving, MutableIntState inSelectionState, Continuation continuation) {
        super(2, continuation);
        this.$index = index;
        this.$view = view;
        this.$isMoving = isMoving;
        this.$inSelectionState$delegate = inSelectionState;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new HapticOnSelectionChange(this.$index, this.$view, this.$isMoving, this.$inSelectionState$delegate, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // A fresh copy is made for each call and run at once; it never suspends.
        HapticOnSelectionChange lambda = (HapticOnSelectionChange)this.create((CoroutineScope)scope, (Continuation)continuation);
        Unit unit = Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        MutableState isMoving = this.$isMoving;
        // No haptic tick while the wheel is still moving and already rests on this index.
        if(!(Boolean)isMoving.getValue() || this.$inSelectionState$delegate.getIntValue() != this.$index) {
            this.$view.performHapticFeedback(4);
        }

        // Reset after every run, whether or not feedback fired, so the next run starts from a
        // stopped wheel.
        isMoving.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
