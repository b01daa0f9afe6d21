/*
 * Coroutine body that replaces the whole contents of a Compose SnapshotStateList with items built
 * from two source lists. invoke makes a fresh copy through create, carrying the same target and
 * sources, and runs invokeSuspend on it. invokeSuspend finishes without suspending.
 */
package app.favorites;

import androidx.compose.runtime.snapshots.SnapshotStateList;

import kotlin.coroutines.Continuation;

import java.util.Collection;
import java.util.List;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ResultKt;

public final class ReplaceListContentsLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SnapshotStateList targetList;
    public final List firstSource;
    public final List secondSource;

    /**
     * Only references are stored, so the sources are read when the body runs, not when it is
     * built. Changes made to them in between show up in the result.
     */
    public ReplaceListContentsLambda(SnapshotStateList targetList, List firstSource, List secondSource, Continuation continuation) {
        super(2, continuation);
        this.targetList = targetList;
        this.firstSource = firstSource;
        this.secondSource = secondSource;
    }

    public final Continuation create(Object obj, Continuation continuation) {
        List first = this.firstSource;
        List second = this.secondSource;
        return new ReplaceListContentsLambda(this.targetList, first, second, continuation);
    }

    public final Object invoke(Object obj, Object obj2) {
        ReplaceListContentsLambda replaceListContentsLambda = (ReplaceListContentsLambda) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        replaceListContentsLambda.invokeSuspend(unit);
        return unit;
    }

    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure the coroutine was resumed with is rethrown here, before the target list is
        // touched, so the list is left unchanged.
        ResultKt.throwOnFailure(result);
        SnapshotStateList list = this.targetList;
        // Clearing first means nothing from the previous contents survives, even entries that also
        // appear in a source list.
        list.clear();
        // the list afterwards holds the first source followed by the second
        list.addAll((Collection) rf.y_2.r1((Iterable) this.firstSource, (Iterable) this.secondSource));
        return Unit.INSTANCE;
    }
}
