/*
 * Continuation that resumes PrivarelInitializer.updateStations after that function suspends. It
 * saves the resume result, flags label and calls updateStations again, passing itself. A
 * suspension marker is passed through unchanged, and a finished value is wrapped in a new qf.l_2.
 */
package app.privarel.init;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResultContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public PrivarelInitializer L$0;
    public final PrivarelInitializer this$0;

    public ResultContinuation(PrivarelInitializer privarelInitializer, Continuation continuation) {
        super(continuation);
        this.this$0 = privarelInitializer;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // marks the call as a resumption
        this.label |= Integer.MIN_VALUE;
        // A further suspension returns COROUTINE_SUSPENDED, which is handed up unwrapped so the
        // caller stays suspended.
        Object objUpdateStations = PrivarelInitializer.updateStations(this.this$0, null, this);
        return objUpdateStations == CoroutineSingletons.COROUTINE_SUSPENDED ? objUpdateStations : new qf.l_2(objUpdateStations);
    }
}
