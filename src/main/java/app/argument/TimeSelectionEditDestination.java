/*
 * Route to the time selection edit screen, with the subscription alarm argument stored under the
 * bundle key "argument".
 */
package app.argument;

import androidx.core.os.BundleKt;

import app.alarm3.SubscriptionAlarmArgument;
import kotlin.Pair;

public final class TimeSelectionEditDestination extends Destination {
  public TimeSelectionEditDestination(SubscriptionAlarmArgument argument) {
    super("lantaTro/timeSelection/edit", BundleKt.bundleOf(new Pair<>("argument", argument)));
  }
}
