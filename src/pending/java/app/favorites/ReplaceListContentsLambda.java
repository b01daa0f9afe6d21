package app.favorites;

import androidx.compose.runtime.snapshots.SnapshotStateList;

import kotlin.coroutines.Continuation;

import java.util.Collection;
import java.util.List;

/**
 * Coroutine body that replaces the contents of a snapshot list with two lists joined together.
 */
public final class ReplaceListContentsLambda extends wf.h implements dg.n_2 {
    public final SnapshotStateList targetList;
    public final List firstSource;
    public final List secondSource;

    public ReplaceListContentsLambda(SnapshotStateList targetList, List firstSource, List secondSource, Continuation continuation) {
        super(2, continuation);
        this.targetList = targetList;
        this.firstSource = firstSource;
        this.secondSource = secondSource;
    }

    public final Continuation create(Object obj, Continuation continuation) {
        // Copies share the same source lists; they are not copied.
        List first = this.firstSource;
        List second = this.secondSource;
        return new ReplaceListContentsLambda(this.targetList, first, second, continuation);
    }

    public final Object invoke(Object obj, Object obj2) {
        ReplaceListContentsLambda replaceListContentsLambda = (ReplaceListContentsLambda) create((aj.d0_2) obj, (Continuation) obj2);
        qf.z_2 unit = qf.z_2.a;
        replaceListContentsLambda.invokeSuspend(unit);
        return unit;
    }

    public final Object invokeSuspend(Object result) {
        vf.a_2 coroutineSingletons = vf.a_2.COROUTINE_SUSPENDED;
        if_.j_2.R(result);
        SnapshotStateList list = this.targetList;
        // Clearing first drops old entries; a reader of the list between these two calls can see
        // it empty.
        list.clear();
        // the list afterwards holds the first source followed by the second
        list.addAll((Collection) rf.y_2.r1((Iterable) this.firstSource, (Iterable) this.secondSource));
        return qf.z_2.a;
    }
}
