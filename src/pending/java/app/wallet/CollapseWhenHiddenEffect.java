package app.wallet;

import androidx.compose.runtime.MutableState;

import kotlin.coroutines.Continuation;

import ui.component.SheetValue;

/**
 * Side effect that calls onCollapse when the sheet is visible but has collapsed.
 */
public final class CollapseWhenHiddenEffect extends wf.h implements dg.n_2 {
    public final SheetValue sheetState;
    public final dg.a_2 onCollapse;
    public final MutableState isVisible;

    public CollapseWhenHiddenEffect(SheetValue sheetValue, dg.a_2 function0, MutableState mutableState, Continuation continuation) {
        super(2, continuation);
        this.sheetState = sheetValue;
        this.onCollapse = function0;
        this.isVisible = mutableState;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        // Each run gets a fresh instance from create, so effect state is never shared between
        // launches.
        return ((CollapseWhenHiddenEffect) create((aj.d0_2) coroutineScope, (Continuation) continuation)).invokeSuspend(qf.z_2.a);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        final dg.a_2 function0 = this.onCollapse;
        final MutableState mutableState = this.isVisible;
        return new CollapseWhenHiddenEffect(this.sheetState, function0, mutableState, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        vf.a_2 coroutineSingletons = vf.a_2.COROUTINE_SUSPENDED;
        if_.j_2.R(obj);
        // Both conditions must hold; a hidden sheet never triggers the callback even when
        // collapsed.
        if (((Boolean) this.isVisible.getValue()).booleanValue() && this.sheetState == SheetValue.Collapsed) {
            dg.a_2 function0 = this.onCollapse;
            function0.invoke();
        }
        return qf.z_2.a;
    }
}
