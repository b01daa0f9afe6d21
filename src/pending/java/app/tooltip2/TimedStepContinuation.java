package app.tooltip2;

import java.time.LocalDateTime;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import tooltip.StationId;

/**
 * Resumption state for TooltipRepositoryImpl.handleBookmarkedConnectionTooltip, with slots for a
 * start time, a station id, a retry count and an expired flag. invokeSuspend stores result, sets
 * label's top bit, and calls the method again, passing null first and this last.
 */
public final class TimedStepContinuation extends ContinuationImpl {
  public TooltipRepositoryImpl source;
  public Object result;
  public int label;
  public LocalDateTime startTime;
  public StationId duration;
  public int retries;
  public boolean expired;
  public final TooltipRepositoryImpl owner;

  public TimedStepContinuation(
      TooltipRepositoryImpl owner, Continuation undispatchedCont) {
    super(undispatchedCont);
    this.owner = owner;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    this.label = this.label | Integer.MIN_VALUE;
    return owner.handleBookmarkedConnectionTooltip(null, this);
  }
}
