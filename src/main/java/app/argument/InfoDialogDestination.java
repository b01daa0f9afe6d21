/*
 * Route to the info dialog, carrying the given argument under the bundle key "argument" for the
 * screen.
 */
package app.argument;

import androidx.core.os.BundleKt;

import de.zenbetro.info.navigation.argument.InfoDialogArgument;
import kotlin.Pair;

public final class InfoDialogDestination extends Destination {
  public InfoDialogDestination(InfoDialogArgument argument) {
    super("dialog/info", BundleKt.bundleOf(new Pair<>("argument", argument)));
  }
}
