/*
 * Route to the ticket overview screen, bundling the caller's ticket overview argument under
 * "argument" and the status-bar theme under "theme".
 */
package app.argument;

import androidx.core.os.BundleKt;

import de.zenbetro.info.navigation.NavigationTheme;
import de.zenbetro.info.navigation.argument.TicketOverviewArgument;
import kotlin.Pair;

public final class TicketOverviewDestination extends Destination {
  public TicketOverviewDestination(TicketOverviewArgument argument) {
    super(
        "ticket/overview",
        BundleKt.bundleOf(new Pair<>("argument", argument), new Pair<>("theme", NavigationTheme.HVV_STATUSBAR)));
  }
}
