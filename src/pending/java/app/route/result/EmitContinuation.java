/*
 * Resume object for DateTimeSheetCollector.emit. When resumed, it stores the incoming result, sets
 * the sign bit of label, and calls emit again with itself and a null value, so emit works from the
 * stored state.
 */
package app.route.result;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import ui.component.HeaderState;

public final class EmitContinuation extends ContinuationImpl
{
    public Object result;
    public int label;
    public DateTimeSheetCollector L$0;
    public HeaderState L$1;
    /**
     * The collector whose emit is re-entered on every resume.
     */
    public final DateTimeSheetCollector this$0;

    public EmitContinuation(final DateTimeSheetCollector this$0, final Continuation continuation) {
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
