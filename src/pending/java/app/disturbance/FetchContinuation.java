/*
 * Holds the suspended state of a push token fetch on the repository. When resumed, it records the
 * incoming result and hands control straight back to getPushToken with itself as the continuation.
 */
package app.disturbance;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchContinuation extends ContinuationImpl {
  public final LantaTroRepositoryImpl repository;
  public Object result;
  public int resumeState;

  public FetchContinuation(final LantaTroRepositoryImpl repository, final Continuation continuation) {
    super(continuation);
    this.repository = repository;
  }

  @Override
  public final Object invokeSuspend(final Object result) {
    this.result = result;
    // sign bit marks the call as resumed
    this.resumeState |= Integer.MIN_VALUE;
    // Re-enters getPushToken with this object, so the call sees the stored result and the marked
    // state rather than starting fresh.
    return this.repository.getPushToken(this);
  }
}
