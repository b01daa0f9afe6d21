package announcements.overview;

import android.content.Context;

import androidx.activity.compose.ManagedActivityResultLauncher;
import androidx.compose.material.SnackbarHostState;

import kotlin.coroutines.Continuation;

/**
 * Starts the error snackbar effect in the given scope instead of its own, so the snackbar is tied
 * to that scope.
 */
public final class ShowSnackbarSuspend extends wf.h implements dg.n_2 {
    public final aj.d0_2 scope;
    public final AnnouncementsStateType state;
    public final Context context;
    public final SnackbarHostState snackbarHostState;
    public final ManagedActivityResultLauncher launcher;

    public ShowSnackbarSuspend(aj.d0_2 scope, AnnouncementsStateType state, Context context, SnackbarHostState snackbarHostState, ManagedActivityResultLauncher launcher, Continuation continuation) {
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
        ShowSnackbarSuspend showSnackbarSuspend = (ShowSnackbarSuspend) create((aj.d0_2) obj, (Continuation) obj2);
        qf.z_2 unit = qf.z_2.a;
        showSnackbarSuspend.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        vf.a_2 coroutineSingletons = vf.a_2.COROUTINE_SUSPENDED;
        if_.j_2.R(obj);
        // The launch returns at once, so this coroutine completes without waiting for the snackbar
        // to be dismissed.
        db.b_2.d0(this.scope, null, 0, new ErrorSnackbarEffect(this.state, this.context, this.snackbarHostState, this.launcher, null), 3);
        return qf.z_2.a;
    }
}
