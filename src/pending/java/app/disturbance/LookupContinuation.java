/*
 * Holds the state of a suspended subscribe call on the repository. The public fields keep the
 * repository, alarm repository, subscription, key and incoming result across suspension points, so
 * the call can pick up where it stopped when it is resumed.
 */
package app.disturbance;

import app.alarm.LantaTroRepository;
import disturbance.LantaTroSubscription;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LookupContinuation extends ContinuationImpl {
  public final LantaTroRepositoryImpl repository;
  public LantaTroRepositoryImpl data;
  public LantaTroRepository alarmRepository;
  public LantaTroSubscription target;
  public String key;
  public Object result;
  public int resumeState;

  public LookupContinuation(final LantaTroRepositoryImpl repository, final Continuation continuation) {
    super(continuation);
    this.repository = repository;
  }

  @Override
  public final Object invokeSuspend(final Object resumeObject) {
    this.result = resumeObject;
    // sign bit marks the call as resumed
    this.resumeState |= Integer.MIN_VALUE;
    // Re-enters subscribe with this object as its continuation and null in place of the first
    // argument.
    return this.repository.subscribe(null, this);
  }
}
