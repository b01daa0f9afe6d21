package app.tooltip2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Resumption state for TooltipRepositoryImpl.updatePermissionTooltip. invokeSuspend stores the
 * resumed value in result, ORs Integer.MIN_VALUE into label, and re-enters updatePermissionTooltip
 * with this continuation.
 */
public final class SecondStepContinuation extends ContinuationImpl {
  public TooltipRepositoryImpl source;
  public Object result;
  public int label;
  public final TooltipRepositoryImpl owner;

  public SecondStepContinuation(
      TooltipRepositoryImpl owner, Continuation undispatchedCont) {
    super(undispatchedCont);
    this.owner = owner;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    this.label = this.label | Integer.MIN_VALUE;
    return owner.updatePermissionTooltip(this);
  }
}
