/*
 * Route for the general announcements dialog; each construction builds a new bundle holding the
 * caller's argument under the "argument" key.
 */
package app.argument;

import androidx.core.os.BundleKt;

import de.zenbetro.info.navigation.argument.GeneralAnnouncementsDialogArgument;
import kotlin.Pair;

public final class GeneralAnnouncementsDialogDestination extends Destination {
  public GeneralAnnouncementsDialogDestination(GeneralAnnouncementsDialogArgument argument) {
    super("dialog/generalAnnouncements", BundleKt.bundleOf(new Pair<>("argument", argument)));
  }
}
