/*
 * Flow collector that reacts to each emitted value by launching a coroutine in the given scope to
 * show a snackbar, so emit returns without waiting for the snackbar. The kind value chosen at
 * construction fixes which snackbar every emission triggers, and the host state and context are
 * handed to the launched action.
 */
package app.favorites.ui2;

import android.content.Context;

import androidx.compose.material.SnackbarHostState;

import app.home.dashboard.ShowBookmarkClearedSnackbar;

import kotlinx.coroutines.CoroutineScope;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.coroutines.Continuation;

import kotlin.Unit;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

@SuppressWarnings("unchecked")
public final class SnackbarEffect implements FlowCollector {

	// 0: collects errors, otherwise collects "bookmarks cleared" events
	public final int kind;
	public final CoroutineScope scope;

	public final SnackbarHostState snackbarHostState;

	public final Context context;

	public SnackbarEffect(CoroutineScope coroutineScope, SnackbarHostState snackbarHostState, Context context, int n) {
		this.kind = n;
		this.scope = coroutineScope;
		this.snackbarHostState = snackbarHostState;
		this.context = context;
	}

	@Override
	public Object emit(Object object, Continuation continuation) {
		Unit unit = Unit.INSTANCE;
		CoroutineScope coroutineScope = this.scope;
		int n = this.kind;
		Context context = this.context;
		SnackbarHostState snackbarHostState = this.snackbarHostState;
		switch (n) {
			case 0: {
				// The cast makes a value that is not a Throwable fail with ClassCastException
				// before anything is launched.
				Throwable throwable = (Throwable) object;
				BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ShowErrorSnackbarAction(snackbarHostState, context, null));
				return unit;
			}
			default: {
				Unit unit2 = (Unit) object;
				// Any kind other than 0 lands here and expects Unit values; for example, kind 1
				// launches the bookmark-cleared snackbar on every emission.
				BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ShowBookmarkClearedSnackbar(snackbarHostState, context, null));
				return unit;
			}
		}
	}
}
