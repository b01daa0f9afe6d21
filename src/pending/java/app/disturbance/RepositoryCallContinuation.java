/*
 * Holds the state of a suspended buildSubscriptionRequest call. Its fields keep the pending,
 * reference and subscriber lists, a Line handle and a retry flag alive between suspension points.
 * Resuming the call stores the result and hands control straight back to the repository method.
 */
package app.disturbance;

import java.util.List;

import app.parcel.Line;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RepositoryCallContinuation extends ContinuationImpl {
  public final LantaTroRepositoryImpl repository;
  public LantaTroRepositoryImpl source;
  public List pendingList;
  public List referenceList;
  public Line handle;
  public List subscriberList;
  public Object result;
  public int resumeState;
  public boolean retry;

  public RepositoryCallContinuation(
      final LantaTroRepositoryImpl repository,
      final Continuation continuation) {
    super(continuation);
    this.repository = repository;
  }

  @Override
  public final Object invokeSuspend(final Object result) {
    this.result = result;
    // sign bit marks the call as resumed
    this.resumeState |= Integer.MIN_VALUE;
    // Re-enters buildSubscriptionRequest with this object as its continuation, passing null for
    // each object argument and false for the flag.
    return this.repository.buildSubscriptionRequest(null, null, null, null, this, false);
  }
}
