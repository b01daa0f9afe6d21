/*
 * Reads the stored subscriber reference from the repository's local preferences as a two-argument
 * suspend lambda. Each invocation goes through create, which builds a fresh lambda bound to the
 * new continuation, and then runs invokeSuspend once.
 */
package app.disturbance;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.ResultKt;

public final class SubscriberReferenceLambda extends SuspendLambda implements Function2<Object, Object, Object> {
  public final LantaTroRepositoryImpl repository;

  public SubscriberReferenceLambda(final LantaTroRepositoryImpl repository, final Continuation continuation) {
    super(2, continuation);
    this.repository = repository;
  }

  @NotNull
  @Override
  public final Continuation create(@Nullable final Object value, @NotNull final Continuation continuation) {
    // The first argument is ignored; only the repository is carried over, because the lambda keeps
    // no other state.
    return new SubscriberReferenceLambda(this.repository, continuation);
  }

  @Nullable
  @Override
  public final Object invoke(final Object scope, final Object continuation) {
    // Passes Unit as the resume value because the body needs no input from a previous suspension.
    return ((SubscriberReferenceLambda)this.create(scope, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
  }

  @Nullable
  @Override
  public final Object invokeSuspend(@NotNull final Object input) {
    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
    // If the input is a failed result, its exception is rethrown here before preferences are
    // touched.
    ResultKt.throwOnFailure(input);
    // Never suspends; it returns the string saved under this key, or null when nothing has been
    // saved.
    return this.repository.localStore.getSharedPreferences().getString("key_subscriber_reference", null);
  }
}
