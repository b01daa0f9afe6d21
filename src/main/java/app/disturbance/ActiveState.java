/*
 * Singleton subscription state meaning the subscription is currently active.
 */
package app.disturbance;

import org.jetbrains.annotations.NotNull;

public final class ActiveState extends SubscriptionState {
  @NotNull
  public static final ActiveState INSTANCE = new ActiveState();

}
