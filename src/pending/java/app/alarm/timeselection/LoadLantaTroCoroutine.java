/*
 * Coroutine body that starts the time selection navigator as a separate job in a stored scope.
 * invoke uses create to build a fresh copy and runs it at once. create ignores its scope argument
 * and reuses the stored scope, view model and callback.
 */
package app.alarm.timeselection;

import de.zenbetro.info.feature.lantatro.screen.LantaTroViewModel;

import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.internal.Intrinsics;


import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

public final class LoadLantaTroCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

	/**
	 * The navigator's job belongs to this scope, so it keeps running after this body returns and
	 * is cancelled only when this scope is.
	 */
	public final CoroutineScope scope;

	public final LantaTroViewModel viewModel;

	public final Function1 onAction;

	public LoadLantaTroCoroutine(CoroutineScope coroutineScope, LantaTroViewModel lantaTroViewModel, Function1 onAction, Continuation continuation) {
		super(2, continuation);
		this.scope = coroutineScope;
		this.viewModel = lantaTroViewModel;
		this.onAction = onAction;
	}

	@Override
	public final Continuation create(Object object, Continuation continuation) {
		return new LoadLantaTroCoroutine(scope, viewModel, onAction, continuation);
	}

	@Override
	public final Object invoke(Object object, Object continuation) {
		LoadLantaTroCoroutine coroutine = (LoadLantaTroCoroutine) create((CoroutineScope) object, (Continuation) continuation);
		Unit unit = Unit.INSTANCE;
		coroutine.invokeSuspend(unit);
		return unit;
	}

	@Override
	public final Object invokeSuspend(Object object) {
		CoroutineSingletons result = CoroutineSingletons.COROUTINE_SUSPENDED;
		ResultKt.throwOnFailure(object);
		TimeSelectionNavigator navigator = new TimeSelectionNavigator(viewModel, onAction, null);
		// launch returns without waiting. The empty context adds nothing to the scope's own
		// context, and DEFAULT schedules the navigator right away.
		BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, navigator);
		return Unit.INSTANCE;
	}
}
