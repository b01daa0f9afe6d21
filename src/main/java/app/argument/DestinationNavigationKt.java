package app.argument;

import android.os.Bundle;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.NavGraph;
import androidx.navigation.NavOptions;

import app.storage.CrashReporter;
import logcat.LogPriority;
import logcat.LogcatLogger;
import logcat.ThrowablesKt;
import logcat.LogcatKt;

/**
 * Navigates to a Destination, resolving its route through the current graph's deep-link matching.
 */
public abstract class DestinationNavigationKt {
  /**
   * Flags: bit 2 sends the destination's bundle, bit 4 drops options. For example, flags 6 sends
   * the arguments without options.
   */
  public static void navigate(NavController navController, Destination navigation, NavOptions options, int flags) {
    Bundle args;

    // Bit 2 selects the destination's own arguments, bit 4 discards the given options.
    if ((flags & 2) != 0) {
      args = navigation.arguments;
    } else {
      args = null;
    }

    if ((flags & 4) != 0) {
      options = null;
    }

    NavGraph graph;
    // getGraph throws when no graph is set yet; that is logged and reported, and navigation is
    // skipped.
    try {
      graph = navController.getGraph();
    } catch (Throwable e) {
      LogPriority level = LogPriority.ERROR;
      LogcatLogger.Companion.getClass();
      LogcatLogger logger = LogcatLogger.Companion.getLogger();
      if (logger.isLoggable(level)) {
        logger.log(level, LogcatKt.outerClassSimpleNameInternalOnlyDoNotUseKThxBye(navController), ThrowablesKt.asLog(e));
      }

      CrashReporter.report(e);
      graph = null;
    }

    if (graph != null) {
      String route = navigation.route;
      // A matched route navigates by id so the bundle can be passed; otherwise navigation goes by
      // route string, and args are not passed. (Navigation 2.8 matches routes, in the graph's children
      // too, with matchRouteComprehensive; its matchDeepLink no longer sees them.)
      NavGraph navGraph = navController.getGraph();
      NavDestination.DeepLinkMatch match = navGraph.matchRouteComprehensive(route, true, false, navGraph);
      if (match != null) {
        navController.navigate(match.getDestination().getId(), args, options, null);
      } else {
        navController.navigate(route, options, null);
      }
    }
  }
}
