package app.wallet;

import kotlin.coroutines.Continuation;

import app.ui.state.LoadingState;
import app.ui.state.UiState;

/**
 * Predicate that passes every UI state except loading.
 */
public final class NonLoadingFilter extends wf.h implements dg.n_2 {
    public Object value;

    public NonLoadingFilter(Continuation continuation) {
        super(2, continuation);
    }

    @Override
    public final Object invoke(Object uiState, Object continuation) {
        return ((NonLoadingFilter) create((UiState) uiState, (Continuation) continuation)).invokeSuspend(qf.z_2.a);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        NonLoadingFilter nonLoadingFilter = new NonLoadingFilter(continuation);
        // The state under test is kept on the fresh copy created for each invocation.
        nonLoadingFilter.value = obj;
        return nonLoadingFilter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        vf.a_2 coroutineSingletons = vf.a_2.COROUTINE_SUSPENDED;
        if_.j_2.R(obj);
        return !((UiState) this.value instanceof LoadingState);
    }
}
