/*
 * Resumption record for TransformingCollector.emit. When resumed, invokeSuspend stores the result,
 * sets the top bit of label, and calls emit again with itself, passing null as the value argument.
 */
package app.tooltip2;

import app.flow.transform.TransformingCollector;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitContinuation extends ContinuationImpl {
  public Object result;
  public int label;
  public final TransformingCollector owner;

  public EmitContinuation(
      TransformingCollector owner, Continuation undispatchedCont) {
    super(undispatchedCont);
    this.owner = owner;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    this.label = this.label | Integer.MIN_VALUE;
    return owner.emit(null, this);
  }
}
