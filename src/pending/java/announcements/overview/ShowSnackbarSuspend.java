/*
 * Coroutine body that builds an ErrorSnackbarEffect from the captured state, context, snackbar
 * host state and result launcher, and passes it with the captured scope to a helper. create copies
 * all five captured values into a fresh instance, and invoke runs that instance's body at once and
 * returns Unit.
 */
package announcements.overview;

import android.content.Context;

import androidx.activity.compose.ManagedActivityResultLauncher;
import androidx.compose.material.SnackbarHostState;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ResultKt;

public final class ShowSnackbarSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CoroutineScope scope;
    public final AnnouncementsStateType state;
    public final Context context;
    public final SnackbarHostState snackbarHostState;
    public final ManagedActivityResultLauncher launcher;

    public ShowSnackbarSuspend(CoroutineScope scope, AnnouncementsStateType state, Context context, SnackbarHostState snackbarHostState, ManagedActivityResultLauncher launcher, Continuation continuation) {
        super(2, continuation);
        this.scope = scope;
        this.state = state;
        this.context = context;
        this.snackbarHostState = snackbarHostState;
        this.launcher = launcher;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ShowSnackbarSuspend(this.scope, this.state, this.context, this.snackbarHostState, this.launcher, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The body runs directly, and no suspension result is passed back to the caller.
        ShowSnackbarSuspend showSnackbarSuspend = (ShowSnackbarSuspend) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        showSnackbarSuspend.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure.
        ResultKt.throwOnFailure(obj);
        // The effect receives a null continuation, the helper's return value is discarded, and the
        // body returns Unit right after this call.
        db.b_2.d0(this.scope, null, 0, new ErrorSnackbarEffect(this.state, this.context, this.snackbarHostState, this.launcher, null), 3);
        return Unit.INSTANCE;
    }
}
