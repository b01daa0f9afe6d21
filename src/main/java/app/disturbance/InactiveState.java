package app.disturbance;

import org.jetbrains.annotations.NotNull;

/**
 * Single shared instance for the inactive state.
 */
public final class InactiveState extends SubscriptionState {
  @NotNull
  public static final InactiveState INSTANCE = new InactiveState();

}
