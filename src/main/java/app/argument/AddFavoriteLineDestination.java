/*
 * Describes the add-favorite-line route with a fixed bundle whose "theme" key holds the status-bar
 * navigation theme.
 */
package app.argument;

import androidx.core.os.BundleKt;

import de.zenbetro.info.navigation.NavigationTheme;
import kotlin.Pair;

public final class AddFavoriteLineDestination extends Destination {
  /**
   * Shared instance, so this one bundle is reused wherever INSTANCE is used.
   */
  public static final AddFavoriteLineDestination INSTANCE = new AddFavoriteLineDestination();

  public AddFavoriteLineDestination() {
    super("favorite/add/line", BundleKt.bundleOf(new Pair<>("theme", NavigationTheme.HVV_STATUSBAR)));
  }
}
