/*
 * Route to the station selection edit screen, bundling the sequence alarm argument under
 * "argument" with the status-bar theme under "theme".
 */
package app.argument;

import androidx.core.os.BundleKt;

import app.alarm3.SequenceAlarmArgument;
import de.zenbetro.info.navigation.NavigationTheme;
import kotlin.Pair;

public final class StationSelectionEditDestination extends Destination {
  public StationSelectionEditDestination(SequenceAlarmArgument argument) {
    super(
        "lantaTro/stationSelection/edit",
        BundleKt.bundleOf(new Pair<>("argument", argument), new Pair<>("theme", NavigationTheme.HVV_STATUSBAR)));
  }
}
