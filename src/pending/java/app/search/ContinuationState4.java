/*
 * Carries a suspended SearchUseCase.search call: the query, results and localities, five int
 * slots, two flows, the resume value and the label are kept here between suspensions.
 */
package app.search;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlinx.coroutines.flow.Flow;

public final class ContinuationState4 extends ContinuationImpl {
    public Object query;
    public Object results;
    public Object localities;
    public int i1;
    public int i2;
    public int i3;
    public int i4;
    public int i5;
    public Flow flowA;
    public Flow flowB;
    public Object result;
    public int label;
    public final SearchUseCase owner;

    public ContinuationState4(SearchUseCase owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override  // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object outcome) {
        result = outcome;
        label |= 0x80000000;
        // Resuming calls search again with null arguments and this continuation, after the top bit
        // of label is set.
        return owner.search(null, null, null, ((Continuation)this));
    }
}
