/*
 * Pairs a navigation route string with the argument bundle that may be sent along when navigating
 * to that route.
 */
package app.argument;

import android.os.Bundle;

public abstract class Destination {
  public final String route;

  public final Bundle arguments;

  public Destination(String route, Bundle arguments) {
    this.route = route;
    this.arguments = arguments;
  }
}
