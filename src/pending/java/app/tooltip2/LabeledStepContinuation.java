package app.tooltip2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Resumption state for TooltipRepositoryImpl.shouldShowNearbyTooltip. On resume, invokeSuspend
 * saves the incoming result, sets the top bit of label, and calls shouldShowNearbyTooltip again,
 * passing this object.
 */
public final class LabeledStepContinuation extends ContinuationImpl {
  public TooltipRepositoryImpl source;
  public int index;
  public int count;
  public Object result;
  public int label;
  public boolean done;
  public final TooltipRepositoryImpl owner;

  public LabeledStepContinuation(
      TooltipRepositoryImpl owner, Continuation repo) {
    super(repo);
    this.owner = owner;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    this.label = this.label | Integer.MIN_VALUE;
    return owner.shouldShowNearbyTooltip(this);
  }
}
