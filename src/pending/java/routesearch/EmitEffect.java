/*
 * Continuation that resumes TransformingCollector.emit with itself, keeping the resumed result in
 * value.
 */
package routesearch;

import app.flow.transform.TransformingCollector;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitEffect extends ContinuationImpl {
    public final TransformingCollector flow;
    public Object value;
    public int label;

    public EmitEffect(TransformingCollector transformingCollector, Continuation continuation) {
        super(continuation);
        this.flow = transformingCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        // Setting the sign bit of label before calling emit again marks this as a resumption, so
        // emit can continue from its saved state instead of starting over.
        this.label |= Integer.MIN_VALUE;
        return this.flow.emit(null, this);
    }
}
