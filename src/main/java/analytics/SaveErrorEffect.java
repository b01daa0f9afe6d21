/*
 * Suspend block that turns a failure into a new value for the add-line view model's lines flow.
 * create copies the captured view model and throwable into a fresh instance bound to the given
 * continuation. invoke builds that instance and runs its body straight through, and invokeSuspend
 * does the mapping. The body never suspends, so one invoke call completes the whole update.
 */
package analytics;

import app.hvv.common.AppUtilsKt;

import de.zenbetro.info.feature.favorites.screen.addline.AddFavoriteLineViewModel;

import kotlinx.coroutines.flow.MutableStateFlow;

import errors.OfflineError;
import errors.ServerError;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ResultKt;

public final class SaveErrorEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AddFavoriteLineViewModel model;
    public final Throwable throwable;

    public SaveErrorEffect(AddFavoriteLineViewModel model, Throwable throwable, Continuation continuation) {
        // Arity 2 matches Function2, whose two arguments are the scope and the continuation.
        super(2, continuation);
        this.model = model;
        this.throwable = throwable;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        return new SaveErrorEffect(this.model, this.throwable, completion);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        SaveErrorEffect effect = (SaveErrorEffect) create((CoroutineScope) obj, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        effect.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        MutableStateFlow mutableFlow = this.model.linesState;
        Throwable error = this.throwable;
        Throwable throwable = AppUtilsKt.unwrapCancellationException(error);
        // The unwrapped error picks the branch, but GeneralError wraps the original error. An
        // OfflineError sets Idle, a ServerError sets Loaded, and anything else sets
        // GeneralError(error).
        mutableFlow.setValue(throwable instanceof OfflineError ? Idle.INSTANCE : throwable instanceof ServerError ? Loaded.INSTANCE : new GeneralError(error));
        return Unit.INSTANCE;
    }
}
