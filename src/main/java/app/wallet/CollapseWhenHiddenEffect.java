/*
 * Coroutine body that asks for a bottom sheet to be collapsed. create copies the captured sheet
 * value, callback and visibility state into a fresh instance bound to the given continuation; the
 * scope argument is not used. invoke builds that instance and runs invokeSuspend at once. The body
 * finishes without suspending and returns Unit.
 */
package app.wallet;

import androidx.compose.runtime.MutableState;

import kotlin.coroutines.Continuation;

import ui.component.SheetValue;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ResultKt;

public final class CollapseWhenHiddenEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SheetValue sheetState;
    public final Function0 onCollapse;
    public final MutableState isVisible;

    public CollapseWhenHiddenEffect(SheetValue sheetValue, Function0 function0, MutableState mutableState, Continuation continuation) {
        super(2, continuation);
        this.sheetState = sheetValue;
        this.onCollapse = function0;
        this.isVisible = mutableState;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        // Each invocation works on a new instance, so repeated launches never share a half-run
        // body.
        return ((CollapseWhenHiddenEffect) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        final Function0 function0 = this.onCollapse;
        final MutableState mutableState = this.isVisible;
        return new CollapseWhenHiddenEffect(this.sheetState, function0, mutableState, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the value passed in carries a failure, before any state is read.
        ResultKt.throwOnFailure(obj);
        // Calls onCollapse only when isVisible is true and the captured sheet value is the
        // Collapsed constant, compared by reference. A hidden sheet, or any other sheet value,
        // leaves everything unchanged.
        if (((Boolean) this.isVisible.getValue()).booleanValue() && this.sheetState == SheetValue.Collapsed) {
            Function0 function0 = this.onCollapse;
            function0.invoke();
        }
        return Unit.INSTANCE;
    }
}
