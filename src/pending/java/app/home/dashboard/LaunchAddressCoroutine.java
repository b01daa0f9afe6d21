package app.home.dashboard;

import ui.component.ExpandableSheetState;

import continuation.SuspendLambda;

import coroutines.CoroutineScope;

import dispatch.Function0;
import dispatch.Function2;

import app.flow2.Intrinsics;

import kotlin.coroutines.Continuation;

import lang.Unit;

import app.penalty.CoroutineLauncher;

import suspension.CoroutineSingletons;

/**
 * Launches a child coroutine that collects the bottom sheet state and calls the action, so the
 * collection runs in its own job under the launching scope.
 */
public final class LaunchAddressCoroutine extends SuspendLambda implements Function2 {
    public final ExpandableSheetState sheetState;
    public final Function0 onAction;
    public Object scope;

    public LaunchAddressCoroutine(Function0 function0, ExpandableSheetState expandableSheetState, Continuation continuation) {
        super(2, continuation);
        this.sheetState = expandableSheetState;
        this.onAction = function0;
    }

    public final Continuation create(Object obj, Continuation continuation) {
        LaunchAddressCoroutine launchAddressCoroutine = new LaunchAddressCoroutine(this.onAction, this.sheetState, continuation);
        // The receiver scope is kept so invokeSuspend can launch into it; a fresh instance is made
        // per start, so the prototype's scope is never used.
        launchAddressCoroutine.scope = obj;
        return launchAddressCoroutine;
    }

    public final Object invoke(Object obj, Object obj2) {
        return ((LaunchAddressCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        Intrinsics.throwOnFailure(obj);
        // Returns at once after launching; the collector runs on without this body suspending.
        CoroutineLauncher.launch((CoroutineScope) this.scope, null, 0, new BottomSheetStateCollector(this.onAction, this.sheetState, null), 3);
        return Unit.INSTANCE;
    }
}
