package app.tooltip2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Resumption state for TooltipRepositoryImpl.shouldShowFavoriteLineTooltip. On resume,
 * invokeSuspend saves result, sets label's top bit, and re-enters that method with null as its
 * first argument and this object as the continuation.
 */
public final class ThirdStepContinuation extends ContinuationImpl {
  public TooltipRepositoryImpl source;
  public boolean flag;
  public boolean secondFlag;
  public Object result;
  public int label;
  public final TooltipRepositoryImpl owner;

  public ThirdStepContinuation(
      TooltipRepositoryImpl owner, Continuation undispatchedCont) {
    super(undispatchedCont);
    this.owner = owner;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    this.label = this.label | Integer.MIN_VALUE;
    return owner.shouldShowFavoriteLineTooltip(null, this);
  }
}
