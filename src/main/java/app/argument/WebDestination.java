/*
 * Route to the web screen, carrying the given web argument under the bundle key "argument".
 */
package app.argument;

import androidx.core.os.BundleKt;

import de.zenbetro.info.navigation.argument.WebArgument;
import kotlin.Pair;

public final class WebDestination extends Destination {
  public WebDestination(WebArgument argument) {
    super("web", BundleKt.bundleOf(new Pair<>("argument", argument)));
  }
}
