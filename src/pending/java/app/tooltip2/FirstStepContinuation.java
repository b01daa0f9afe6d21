/*
 * Resumption state for TooltipRepositoryImpl.deleteExpiredBookmarkedTooltips. On resume,
 * invokeSuspend records the outcome in result, ORs Integer.MIN_VALUE into label, and re-enters
 * that method with this object as its continuation.
 */
package app.tooltip2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FirstStepContinuation extends ContinuationImpl {
  public TooltipRepositoryImpl source;
  public Object result;
  public int label;
  public Object savedValue;
  public final TooltipRepositoryImpl owner;

  public FirstStepContinuation(
      TooltipRepositoryImpl owner, Continuation undispatchedCont) {
    super(undispatchedCont);
    this.owner = owner;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    this.label = this.label | Integer.MIN_VALUE;
    return owner.deleteExpiredBookmarkedTooltips(this);
  }
}
