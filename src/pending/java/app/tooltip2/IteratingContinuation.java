package app.tooltip2;

import java.util.Iterator;
import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Resumption state for TooltipRepositoryImpl.syncReleaseNotesTooltips, including iterator and
 * items slots. invokeSuspend stores the resumed value in result, sets label's top bit, and calls
 * syncReleaseNotesTooltips again with this object.
 */
public final class IteratingContinuation extends ContinuationImpl {
  public Iterator iterator;
  public TooltipRepositoryImpl source;
  public int label;
  public Object result;
  public List items;
  public final TooltipRepositoryImpl owner;

  public IteratingContinuation(
      TooltipRepositoryImpl owner, Continuation undispatchedCont) {
    super(undispatchedCont);
    this.owner = owner;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    // The OR keeps the low bits and flags the continuation; for example, label 2 becomes
    // -2147483646.
    this.label = this.label | Integer.MIN_VALUE;
    return owner.syncReleaseNotesTooltips(this);
  }
}
