/*
 * Coroutine body that starts the special-favorites load on the view model's own scope.
 * invokeSuspend launches LoadFavoritesJob in viewModelScope, with a context built by
 * SupportKt.withBlock from the model and a ViewModelActionLambda of variant 1. It then returns
 * Unit at once, without waiting for the launched work.
 */
package app.favorites2;

import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.BuildersKt;
import androidx.lifecycle.ViewModelKt;

import app.util.SupportKt;

import de.zenbetro.info.feature.favorites.screen.setspecialfavorites.SetSpecialFavoritesViewModel;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ResultKt;

public final class LoadSpecialFavoritesJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SetSpecialFavoritesViewModel viewModel;

    public LoadSpecialFavoritesJob(SetSpecialFavoritesViewModel setspecialfavoritesviewmodel, Continuation continuation) {
        super(2, continuation);
        viewModel = setspecialfavoritesviewmodel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return (new LoadSpecialFavoritesJob(viewModel, continuation));
    }

    @Override
    public final Object invoke(Object obj, Object completion) {
        obj = ((LoadSpecialFavoritesJob)create((CoroutineScope)obj, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
        return ((Object) (obj));
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        SetSpecialFavoritesViewModel model = viewModel;
        // The launch runs on viewModelScope, not on the scope this body runs in, and is not
        // awaited, so this body completes as soon as the load is scheduled with
        // CoroutineStart.DEFAULT.
        BuildersKt.launch(ViewModelKt.getViewModelScope(model), SupportKt.withBlock(model, new ViewModelActionLambda(model, 1)), CoroutineStart.DEFAULT, new LoadFavoritesJob(model));
        return Unit.INSTANCE;
    }
}
