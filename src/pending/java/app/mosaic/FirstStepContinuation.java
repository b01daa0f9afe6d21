/*
 * Holds the resume state of AidaRepository.fetchRetrievalToken. On resume it stores the result,
 * sets the top bit of label, and calls fetchRetrievalToken again with null arguments and itself as
 * the continuation.
 */
package app.mosaic;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FirstStepContinuation extends ContinuationImpl {
    public final AidaRepository owner;
    public Object result;
    public int label;

    public FirstStepContinuation(AidaRepository mosaicApiService, Continuation continuation) {
        super(continuation);
        this.owner = mosaicApiService;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= 0x80000000;
        return this.owner.fetchRetrievalToken(null, null, this);
    }
}
