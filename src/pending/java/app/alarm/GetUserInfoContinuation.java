/*
 * Coroutine continuation for the repository's getUserInfo call, keeping the resume result and
 * state label across suspensions. On resume it stores the result, sets the label's sign bit and
 * calls getUserInfo again, passing itself as the continuation.
 */
package app.alarm;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

    public final class GetUserInfoContinuation extends ContinuationImpl {

        public int label;
        public Object result;
        public final LantaTroRepository repository;

        public GetUserInfoContinuation(LantaTroRepository lantaTroRepository, Continuation continuation) {
            super(continuation);
            this.repository = lantaTroRepository;
        }

        @Override
        public final Object invokeSuspend(Object obj) {
            this.result = obj;
            this.label |= Integer.MIN_VALUE;
            return this.repository.getUserInfo(null,  this);
        }
    }
