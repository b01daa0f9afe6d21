/*
 * Coroutine body that swaps the whole content of a Compose snapshot list for a given list, with no
 * suspension point, so it finishes in one call. create copies the captured target and items into a
 * fresh instance for each run, and invoke builds that instance and runs its body at once,
 * returning Unit.
 */
package app.favorites.ui2;

import kotlinx.coroutines.CoroutineScope;

import androidx.compose.runtime.snapshots.SnapshotStateList;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function2;

import java.util.Collection;
import java.util.List;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;

public final class ReplaceFavoritesEffect extends SuspendLambda implements Function2<Object, Object, Object> {

	public final List items;
	public final SnapshotStateList targetList;

	public ReplaceFavoritesEffect(SnapshotStateList snapshotStateList,
												   List list, Continuation continuation) {
		super(2, continuation);
		this.targetList = snapshotStateList;
		this.items = list;
	}

	@Override
	public final Continuation create(Object obj, Continuation continuation) {
		SnapshotStateList snapshotStateList = targetList;
		List list = items;
		return new ReplaceFavoritesEffect(snapshotStateList, list, continuation);
	}

	@Override
	public final Object invoke(Object p0, Object p1) {
		ReplaceFavoritesEffect effect = (ReplaceFavoritesEffect) create((CoroutineScope) p0, (Continuation) p1);
		effect.invokeSuspend(Unit.INSTANCE);
		return Unit.INSTANCE;
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
		ResultKt.throwOnFailure(obj);
		SnapshotStateList targetList = this.targetList;
		// Clearing before adding makes the target end up holding exactly the items rather than
		// having them appended; an empty items list leaves the target empty.
		targetList.clear();
		targetList.addAll((Collection)items);
		return Unit.INSTANCE;
	}
}
