/*
 * Route to the indistinguishable station sequence screen; the bundle pairs the disturbance route
 * argument under "argument" with the status-bar theme under "theme".
 */
package app.argument;

import androidx.core.os.BundleKt;

import app.alarm3.DisturbanceRouteArgument;
import de.zenbetro.info.navigation.NavigationTheme;
import kotlin.Pair;

public final class StationSequenceIndistinguishableDestination extends Destination {
  public StationSequenceIndistinguishableDestination(DisturbanceRouteArgument argument) {
    super(
        "lantaTro/stationSequenceIndistinguishable",
        BundleKt.bundleOf(new Pair<>("argument", argument), new Pair<>("theme", NavigationTheme.HVV_STATUSBAR)));
  }
}
