/*
 * Suspend lambda that writes the result of the view model's time repository toLocalDateTime() into
 * the state returned by getUrlState(). create makes a new instance tied to the given completion,
 * and invoke runs its body once. No suspension happens, so it returns Unit right away.
 */
package app.web;

import kotlinx.coroutines.CoroutineScope;

import de.zenbetro.info.feature.web.screen.WebViewViewModel;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.jvm.internal.Intrinsics;
import kotlin.ResultKt;

public final class LoadWebViewCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final WebViewViewModel viewModel;

    public LoadWebViewCoroutine(WebViewViewModel viewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        WebViewViewModel model = this.viewModel;
        Continuation create = new LoadWebViewCoroutine(model, completion);
        return create;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((LoadWebViewCoroutine) this.create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume result is rethrown before the state is touched.
        ResultKt.throwOnFailure(obj);
        WebViewViewModel model = this.viewModel;
        // Setting the state replaces its previous value, and observers of that state see the new
        // one.
        model.getUrlState().setValue(model.getNtpTimeRepository().toLocalDateTime());
        return Unit.INSTANCE;
    }
}
