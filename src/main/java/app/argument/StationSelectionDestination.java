/*
 * Route to the station selection screen; its bundle holds the disturbance route argument under
 * "argument" and the status-bar theme under "theme".
 */
package app.argument;

import androidx.core.os.BundleKt;

import app.alarm3.DisturbanceRouteArgument;
import de.zenbetro.info.navigation.NavigationTheme;
import kotlin.Pair;

public final class StationSelectionDestination extends Destination {
  public StationSelectionDestination(DisturbanceRouteArgument argument) {
    super(
        "lantaTro/stationSelection",
        BundleKt.bundleOf(new Pair<>("argument", argument), new Pair<>("theme", NavigationTheme.HVV_STATUSBAR)));
  }
}
