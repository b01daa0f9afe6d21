/*
 * Coroutine body that removes one key from a back stack entry's SavedStateHandle. It takes three
 * arguments but reads only the third, the continuation. invoke hands off to startWithLabel, which
 * builds a new instance with the same entry and key and runs its invokeSuspend synchronously.
 * Every branch of every switch does the same work, so the label value never changes the result.
 */
package app.navigation;

import androidx.navigation.NavBackStackEntry;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;
import kotlin.ResultKt;

public final class RemoveSavedStateKeyLambda extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    // Selects which of the six call sites this lambda instance belongs to.
    public final int label;
    /**
     * Entry whose SavedStateHandle loses the key; shared unchanged by every copy made in
     * startWithLabel.
     */
    public final NavBackStackEntry backStackEntry;
    /**
     * Key to remove; removing an absent key leaves the handle as it was, so repeated runs end in
     * the same state.
     */
    public final String key;

    public RemoveSavedStateKeyLambda(NavBackStackEntry navBackStackEntry, String str, Continuation continuation, int i) {
        // The arity of three matches the Function3 this class implements.
        super(3, continuation);
        this.label = i;
        this.backStackEntry = navBackStackEntry;
        this.key = str;
    }

    // Runs a fresh copy of this lambda with the same variant, entry and key.
    public final Object startWithLabel(Continuation continuation) {
        Unit unit = Unit.INSTANCE;
        int i = this.label;
        NavBackStackEntry navBackStackEntry = this.backStackEntry;
        String str = this.key;
        // Labels 0 to 4 are copied as they are; any other value, negative or above 4, falls to
        // default and becomes 5, so label 9 yields a copy with label 5, with the same behaviour.
        switch (i) {
            case 0:
                // The copy runs to completion inside this call, and the method returns Unit rather
                // than whatever invokeSuspend produced.
                new RemoveSavedStateKeyLambda(navBackStackEntry, str, continuation, 0).invokeSuspend(unit);
                return unit;
            case 1:
                new RemoveSavedStateKeyLambda(navBackStackEntry, str, continuation, 1).invokeSuspend(unit);
                return unit;
            case 2:
                new RemoveSavedStateKeyLambda(navBackStackEntry, str, continuation, 2).invokeSuspend(unit);
                return unit;
            case 3:
                new RemoveSavedStateKeyLambda(navBackStackEntry, str, continuation, 3).invokeSuspend(unit);
                return unit;
            case 4:
                new RemoveSavedStateKeyLambda(navBackStackEntry, str, continuation, 4).invokeSuspend(unit);
                return unit;
            default:
                new RemoveSavedStateKeyLambda(navBackStackEntry, str, continuation, 5).invokeSuspend(unit);
                return unit;
        }
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Every label value reaches startWithLabel, so this switch selects nothing different.
        int i = this.label;
        // The first two arguments are ignored; a third argument that is not a Continuation throws
        // ClassCastException here.
        Continuation continuation = (Continuation) obj3;
        switch (i) {
            case 0:
                return startWithLabel(continuation);
            case 1:
                return startWithLabel(continuation);
            case 2:
                return startWithLabel(continuation);
            case 3:
                return startWithLabel(continuation);
            case 4:
                return startWithLabel(continuation);
            default:
                return startWithLabel(continuation);
        }
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        int i = this.label;
        NavBackStackEntry navBackStackEntry = this.backStackEntry;
        String str = this.key;
        Unit unit = Unit.INSTANCE;
        // Each branch checks the result first: a failure is rethrown before removal, so the key
        // survives; a success removes it and returns Unit.
        switch (i) {
            case 0:
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                navBackStackEntry.getSavedStateHandle().remove(str);
                return unit;
            case 1:
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                navBackStackEntry.getSavedStateHandle().remove(str);
                return unit;
            case 2:
                CoroutineSingletons coroutineSingletons3 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                navBackStackEntry.getSavedStateHandle().remove(str);
                return unit;
            case 3:
                CoroutineSingletons coroutineSingletons4 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                navBackStackEntry.getSavedStateHandle().remove(str);
                return unit;
            case 4:
                CoroutineSingletons coroutineSingletons5 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                navBackStackEntry.getSavedStateHandle().remove(str);
                return unit;
            default:
                CoroutineSingletons coroutineSingletons6 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                navBackStackEntry.getSavedStateHandle().remove(str);
                return unit;
        }
    }
}
