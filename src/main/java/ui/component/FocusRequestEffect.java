/*
 * Coroutine body that asks one FocusRequester for focus and completes without ever suspending.
 */
package ui.component;

import androidx.compose.ui.focus.FocusRequester;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class FocusRequestEffect extends SuspendLambda implements Function2<Object, Object, Object> {
	public final FocusRequester focusRequester;

    public FocusRequestEffect(FocusRequester focusRequester, Continuation continuation) {
        super(2, continuation);
        this.focusRequester = focusRequester;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each launch gets a fresh instance that shares the same requester; the scope argument is
        // not stored.
        return new FocusRequestEffect(this.focusRequester, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // Creates the instance for this scope and continuation and runs its body at once,
        // returning Unit whatever the body returns.
        FocusRequestEffect focusRequestEffect = (FocusRequestEffect) create((CoroutineScope) obj, (Continuation) continuation);
        focusRequestEffect.invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failed resume result, so focus is requested only on a normal start.
        ResultKt.throwOnFailure(obj);
        this.focusRequester.requestFocus();
        return Unit.INSTANCE;
    }
}
