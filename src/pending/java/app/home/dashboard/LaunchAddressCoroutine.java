/*
 * Suspend block that, when run with a receiver scope, launches a BottomSheetStateCollector built
 * from the action callback and the expandable sheet state, then returns without suspending. The
 * coroutine framework calls invoke, which goes through create to copy both captured values and the
 * receiver into a fresh instance before invokeSuspend runs.
 */
package app.home.dashboard;

import ui.component.ExpandableSheetState;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import kotlin.coroutines.Continuation;

import kotlin.Unit;


import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

public final class LaunchAddressCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ExpandableSheetState sheetState;
    public final Function0 onAction;
    public Object scope;

    /**
     * Takes the callback before the sheet state, the reverse of the field order.
     */
    public LaunchAddressCoroutine(Function0 function0, ExpandableSheetState expandableSheetState, Continuation continuation) {
        super(2, continuation);
        this.sheetState = expandableSheetState;
        this.onAction = function0;
    }

    public final Continuation create(Object obj, Continuation continuation) {
        LaunchAddressCoroutine launchAddressCoroutine = new LaunchAddressCoroutine(this.onAction, this.sheetState, continuation);
        launchAddressCoroutine.scope = obj;
        return launchAddressCoroutine;
    }

    public final Object invoke(Object obj, Object obj2) {
        return ((LaunchAddressCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failure result passed in on resumption, before anything is launched.
        ResultKt.throwOnFailure(obj);
        // The launched coroutine is a child of the receiver scope and ends when that scope is
        // cancelled.
        BuildersKt.launch((CoroutineScope) this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new BottomSheetStateCollector(this.onAction, this.sheetState, null));
        return Unit.INSTANCE;
    }
}
