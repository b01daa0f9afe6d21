/*
 * Singleton error state for the case where there is nothing to show.
 */
package app.disturbance;

import org.jetbrains.annotations.NotNull;

public final class EmptyState extends ErrorState {
  @NotNull
  public static final EmptyState INSTANCE = new EmptyState();

}
