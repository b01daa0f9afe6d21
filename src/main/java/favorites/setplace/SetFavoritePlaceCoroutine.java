/*
 * Start-up block for the set-favorite-place screen. It calls searchLocalities with null and then
 * loadCurrentLocation on the view model, and then launches three coroutines. LoadSelectedPlace
 * goes into the view model's scope, so it follows the view model's lifetime. CollectPlacesJob and
 * EventCollector go into the scope this block runs in, so they stop when that scope ends. It
 * returns Unit without waiting for any of them.
 */
package favorites.setplace;

import android.content.Context;
import androidx.compose.material.SnackbarHostState;
import androidx.lifecycle.ViewModelKt;
import kotlin.jvm.internal.Intrinsics;
import app.places.FavoriteBase;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import de.zenbetro.info.feature.favorites.screen.setplace.SetFavoritePlaceViewModel;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

public final class SetFavoritePlaceCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context context;
    /**
     * Holds the CoroutineScope passed to create; invokeSuspend casts it back to launch the
     * collectors.
     */
    public Object label;
    public final Function0 onConfirm;
    public final Function0 onDismiss;
    public final SetFavoritePlaceViewModel viewModel;
    public final FavoriteBase stage;
    public final SnackbarHostState snackbarState;

    public SetFavoritePlaceCoroutine(SetFavoritePlaceViewModel viewModel, FavoriteBase favoriteBase, Function0 function0, Function0 function02, SnackbarHostState snackbarState, Context context, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.stage = favoriteBase;
        this.onConfirm = function0;
        this.onDismiss = function02;
        this.snackbarState = snackbarState;
        this.context = context;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        SetFavoritePlaceCoroutine setFavoritePlaceCoroutine = new SetFavoritePlaceCoroutine(this.viewModel, this.stage, this.onConfirm, this.onDismiss, this.snackbarState, this.context, continuation);
        setFavoritePlaceCoroutine.label = obj;
        return setFavoritePlaceCoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SetFavoritePlaceCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.label;
        SetFavoritePlaceViewModel setFavoritePlaceViewModel = this.viewModel;
        // Both view-model calls finish before any of the launches below start.
        setFavoritePlaceViewModel.searchLocalities(null);
        setFavoritePlaceViewModel.loadCurrentLocation();
        // The view model's scope is used here, so cancelling the calling scope does not cancel
        // this load.
        BuildersKt.launch(ViewModelKt.getViewModelScope(setFavoritePlaceViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadSelectedPlace(this.stage, setFavoritePlaceViewModel));
        // Both collectors get the same snackbar state and context and are cancelled together with
        // the calling scope.
        BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CollectPlacesJob(this.viewModel, this.onConfirm, this.onDismiss, this.snackbarState, this.context));
        BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new EventCollector(setFavoritePlaceViewModel, this.snackbarState, this.context));
        return Unit.INSTANCE;
    }
}
