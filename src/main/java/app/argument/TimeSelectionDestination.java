/*
 * Route to the time selection screen with no arguments, using the shared empty Bundle.EMPTY
 * instance.
 */
package app.argument;

import android.os.Bundle;

public final class TimeSelectionDestination extends Destination {
  public static final TimeSelectionDestination INSTANCE = new TimeSelectionDestination();

  public TimeSelectionDestination() {
    super("lantaTro/timeSelection", Bundle.EMPTY);
  }
}
