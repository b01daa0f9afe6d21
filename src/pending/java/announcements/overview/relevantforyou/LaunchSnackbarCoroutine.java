package announcements.overview.relevantforyou;

import android.content.Context;

import androidx.activity.compose.ManagedActivityResultLauncher;
import androidx.compose.material.SnackbarHostState;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

/**
 * Hands the state, context, snackbar host and result launcher to NavCallbackAction and launches it
 * in the captured scope.
 */
public final class LaunchSnackbarCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CoroutineScope scope;
    public final ResultState state;
    public final Context context;
    public final SnackbarHostState snackbarHostState;
    public final ManagedActivityResultLauncher launcher;

    public LaunchSnackbarCoroutine(CoroutineScope scope, ResultState state, Context context, SnackbarHostState snackbarHostState, ManagedActivityResultLauncher launcher, Continuation continuation) {
        super(2, continuation);
        this.scope = scope;
        this.state = state;
        this.context = context;
        this.snackbarHostState = snackbarHostState;
        this.launcher = launcher;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new LaunchSnackbarCoroutine(this.scope, this.state, this.context, this.snackbarHostState, this.launcher, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // A new instance is built for each call. The value from invokeSuspend is dropped and Unit
        // is returned.
        LaunchSnackbarCoroutine coroutine = (LaunchSnackbarCoroutine)this.create((CoroutineScope)scope, (Continuation)continuation);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(Unit.INSTANCE);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // The last argument is null, so the action starts with no parent continuation of its own.
        NavCallbackAction action = new NavCallbackAction(this.state, this.context, this.snackbarHostState, this.launcher, null);
        // The launch is started in the captured scope, not this coroutine's, so this body
        // completes and returns Unit without waiting for the action.
        BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, action);
        return Unit.INSTANCE;
    }
}
