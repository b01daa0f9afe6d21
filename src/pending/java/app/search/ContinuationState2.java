/*
 * Carries a suspended SearchUseCase.fetchRemote call: the use case, query and favorites flag kept
 * between suspensions, plus the resume value and the label.
 */
package app.search;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContinuationState2 extends ContinuationImpl {
    public SearchUseCase useCase;
    public boolean includeFavorites;
    public Object result;
    public int label;
    public final SearchUseCase owner;
    public String query;

    public ContinuationState2(SearchUseCase owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override  // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object outcome) {
        result = outcome;
        label |= 0x80000000;
        // With the top bit of label set, fetchRemote is called again with this object as its
        // continuation.
        return SearchUseCase.fetchRemote(owner, null, false, ((Continuation)this));
    }
}
