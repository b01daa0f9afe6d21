/*
 * Fixed route to the line selection screen whose bundle holds only the status-bar theme under
 * "theme"; one shared instance serves callers.
 */
package app.argument;

import androidx.core.os.BundleKt;

import de.zenbetro.info.navigation.NavigationTheme;
import kotlin.Pair;

public final class LineSelectionDestination extends Destination {
  public static final LineSelectionDestination INSTANCE = new LineSelectionDestination();

  public LineSelectionDestination() {
    super("lantaTro/lineSelection", BundleKt.bundleOf(new Pair<>("theme", NavigationTheme.HVV_STATUSBAR)));
  }
}
