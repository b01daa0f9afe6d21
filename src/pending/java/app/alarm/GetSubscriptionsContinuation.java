/*
 * Coroutine continuation for the repository's getSubscriptions call, holding the resume result and
 * state label between suspensions. When resumed it saves the result, sets the label's sign bit and
 * re-enters getSubscriptions with itself as the continuation.
 */
package app.alarm;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

    public final class GetSubscriptionsContinuation extends ContinuationImpl {

        public int label;
        public Object result;
        public final LantaTroRepository repository;

        public GetSubscriptionsContinuation(LantaTroRepository lantaTroRepository, Continuation continuation) {
            super(continuation);
            this.repository = lantaTroRepository;
        }

        @Override
        public final Object invokeSuspend(Object obj) {
            this.result = obj;
            this.label |= Integer.MIN_VALUE;
            return this.repository.getSubscriptions(null,  this);
        }
    }
