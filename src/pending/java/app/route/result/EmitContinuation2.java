/*
 * Resume object for ScrollToTopCollector.emit. On resume it saves the result, sets the sign bit of
 * label, and re-enters emit with a null value and itself.
 */
package app.route.result;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitContinuation2 extends ContinuationImpl
{
    public Object result;
    public int label;
    public ScrollToTopCollector L$0;
    /**
     * The collector whose emit is called again on resume.
     */
    public final ScrollToTopCollector this$0;

    public EmitContinuation2(final ScrollToTopCollector this$0, final Continuation continuation) {
        super(continuation);
        this.this$0 = this$0;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.emit(null, this);
    }
}
