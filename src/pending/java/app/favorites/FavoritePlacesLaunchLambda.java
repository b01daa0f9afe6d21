/*
 * Coroutine body that, when run, passes three things to a helper call: the view model's scope, a
 * handler built from the view model, and a new FavoritePlacesLoadCoroutine. invoke makes a fresh
 * copy through create and runs invokeSuspend on it. That step completes without suspending and
 * returns Unit.
 */
package app.favorites;

import androidx.lifecycle.ViewModelKt;

import app.util.SupportKt;
import de.zenbetro.info.feature.favorites.screen.overview.tab.place.FavoritePlacesViewModel;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ResultKt;

public final class FavoritePlacesLaunchLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final FavoritePlacesViewModel viewModel;

    public FavoritePlacesLaunchLambda(FavoritePlacesViewModel favoritePlacesViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = favoritePlacesViewModel;
    }

    public final Continuation create(Object obj, Continuation continuation) {
        return new FavoritePlacesLaunchLambda(this.viewModel, continuation);
    }

    public final Object invoke(Object obj, Object obj2) {
        FavoritePlacesLaunchLambda favoritePlacesLaunchLambda = (FavoritePlacesLaunchLambda) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        favoritePlacesLaunchLambda.invokeSuspend(unit);
        return unit;
    }

    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the coroutine was resumed with a failure, this rethrows it before the view model is
        // touched.
        ResultKt.throwOnFailure(obj);
        FavoritePlacesViewModel favoritePlacesViewModel = this.viewModel;
        // getClass() here only forces a NullPointerException if the view model is null, before any
        // further use.
        favoritePlacesViewModel.getClass();
        // viewModelScope is cancelled when the view model is cleared. The load coroutine is
        // created with a null continuation, so it is a fresh body not yet tied to any caller.
        db.b_2.d0(ViewModelKt.getViewModelScope(favoritePlacesViewModel), SupportKt.withBlock(favoritePlacesViewModel, new PlacesActionHandler(favoritePlacesViewModel, 2)), 0, new FavoritePlacesLoadCoroutine(favoritePlacesViewModel, (Continuation) null), 2);
        return Unit.INSTANCE;
    }
}
