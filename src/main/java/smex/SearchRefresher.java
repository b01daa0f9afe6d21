/*
 * Coroutine body that asks the station search view model to search again with a null argument and
 * then completes without suspending. create binds the captured view model to each new
 * continuation, and invoke runs that fresh instance's body immediately with Unit as the resume
 * value.
 */
package smex;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import de.zenbetro.info.feature.station.screen.search.StationSearchViewModel;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ResultKt;

public final class SearchRefresher extends SuspendLambda implements Function2<Object, Object, Object> {
    public final StationSearchViewModel viewModel;

    public SearchRefresher(StationSearchViewModel viewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SearchRefresher(viewModel, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // The scope argument is only cast; the body uses nothing but the captured view model.
        return ((SearchRefresher) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // Passing null instead of a query leaves its meaning to StationSearchViewModel.search; a
        // failure in the resume value has already been rethrown above.
        this.viewModel.search(null);
        return Unit.INSTANCE;
    }
}
