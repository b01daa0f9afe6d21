/*
 * Route to the line onboarding screen, with the disturbance line argument stored in its bundle
 * under "argument".
 */
package app.argument;

import androidx.core.os.BundleKt;

import app.alarm3.DisturbanceLineArgument;
import kotlin.Pair;

public final class LineOnboardingDestination extends Destination {
  public LineOnboardingDestination(DisturbanceLineArgument argument) {
    super("lantaTro/lineOnboarding", BundleKt.bundleOf(new Pair<>("argument", argument)));
  }
}
