/*
 * Holds the continuation state for a suspended AppUtils.updateAllInTransaction call on the DAO
 * captured at construction.
 */
package app.helpers;

import java.util.List;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DaoSuspendContinuation extends ContinuationImpl {
   public AppUtils L$0;
   public List L$1;
   public Object result;
   public int label;
   public final AppUtils this$0;

   public DaoSuspendContinuation(AppUtils dao, Continuation continuation) {
      super(continuation);
      this.this$0 = dao;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // the sign bit marks this continuation as being resumed
      this.label |= Integer.MIN_VALUE;
      // On resume it calls that method again with null for both lists and itself as the
      // continuation, after storing the incoming result in the result field above.
      return AppUtils.updateAllInTransaction(this.this$0, null, null, this);
   }
}
